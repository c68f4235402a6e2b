/*
 * Bound to one dialog for its whole life; a click on whatever view it is set on closes that
 * dialog.
 */
package j5;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog's tvNo: a click closes the card screen's dialog.
 */
public class DialogNoListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogNoListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.cancel();
    }
}
