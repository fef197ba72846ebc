package com.gh.sdk.test.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.sdk.test.GameActivity;

public class GameReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // On the session action, opens GameActivity with the boolean extra "test" set to true.
        if (intent.getAction().equalsIgnoreCase("com.hy.session.action")) {
            Intent intent1 = new Intent(context, GameActivity.class);
            intent1.putExtra("test",true);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
