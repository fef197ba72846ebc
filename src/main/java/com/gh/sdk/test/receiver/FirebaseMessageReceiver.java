/*
 * Handles the com.hy.firebase.message.action broadcast, with the action compared
 * case-insensitively, by reading the RemoteMessage parcelable stored in the extras under
 * remoteMessage.
 */
package com.gh.sdk.test.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.hy.firebase.message.action")) {
            Bundle bundle = intent.getExtras();
            RemoteMessage remoteMessage=bundle.getParcelable("remoteMessage");
            //接收到消息，可在此处理自己的业务逻辑
        }
    }
}
