/*
 * Handles the com.hy.firebase.token.action broadcast, with the action compared case-insensitively,
 * by reading the push token string stored in the extras under token.
 */
package com.gh.sdk.test.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FirebaseTokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.hy.firebase.token.action")) {
            Bundle bundle = intent.getExtras();
            String token=bundle.getString("token");
            //接收到token，可在此上传到自己服务器
        }
    }
}
