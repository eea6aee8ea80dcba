/*
 * Wraps an AppCompat alert that shows a fixed message and an OK button; the button has no
 * listener, so it only dismisses the dialog.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a text with an OK button.
 */
public class MessageDialog {

    public Context context;
    public String text;

    public MessageDialog(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
