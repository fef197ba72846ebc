/*
 * On the com.hy.session.action broadcast, launches GameActivity with the boolean extra test set to
 * true.
 */
package com.gh.sdk.test.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.sdk.test.GameActivity;

public class GameReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.hy.session.action")) {
            Intent gameIntent = new Intent(context, GameActivity.class);
            gameIntent.putExtra("test",true);
            // A receiver's context is not an activity, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK to launch from it.
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(gameIntent);
        }
    }
}
