/*
 * Shows a single non-cancelable update dialog kept in a static field so hideUpdateDlg can dismiss
 * it later, and builds plain AlertDialog builders for titled messages.
 */
package code.forceupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import code.forceupdate.view.AutoUpdateDialog;

public class DialogHelper {
    static private AutoUpdateDialog dlg;
    /**
     * 显示更新弹框（只使用消息和确定回调）
     *
     * @param ctx
     * @param title
     * @param message
     */
    public static void Confirm(Context ctx, final CharSequence title,final CharSequence message,final CharSequence okButton, View.OnClickListener okHandler, final CharSequence cancelButton, View.OnClickListener cancelHandle) {
        // Each call replaces the stored dialog, so hideUpdateDlg dismisses only the most recently
        // shown one.
        dlg = new AutoUpdateDialog(ctx);
        // Touches outside the dialog and the back key do not close it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        dlg.setClickListener(okHandler);       
        dlg.setMessage(message);
        dlg.show();
    }
    
    public static void hideUpdateDlg(){
    	// Null until Confirm has run; the field is not cleared after dismissing, so later calls
    	// dismiss the same dialog again.
    	if(dlg != null){
    		dlg.dismiss();
    	}

    }

    private static AlertDialog.Builder createDialog(Context ctx, final CharSequence title, final CharSequence message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(message);
        // A null title leaves the dialog without a title bar text; the int overload always sets
        // one.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder;
    }

    private static AlertDialog.Builder createDialog(Context ctx, final int title, final int message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(message);
        builder.setTitle(title);
        return builder;
    }

}
