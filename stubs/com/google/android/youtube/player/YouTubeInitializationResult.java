// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served here):
// why the stand-in player could not start. Without a network the user can recover by turning it
// on: the error dialog opens the wireless settings for the given request code.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public enum YouTubeInitializationResult {
    NETWORK_ERROR(true, "The video needs a network connection.");

    private final boolean userRecoverable;
    private final String message;

    YouTubeInitializationResult(boolean userRecoverable, String message) {
        this.userRecoverable = userRecoverable;
        this.message = message;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), requestCode);
                    }
                })
                .create();
    }
}
