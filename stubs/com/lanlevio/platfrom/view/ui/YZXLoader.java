/* Stand-in for the YZX platform SDK and its server. */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;

public class YZXLoader {
    private static ProgressDialog dialog;

    public static void showLoading(Activity activity) {
        dialog = ProgressDialog.show(activity, null, "Loading...");
    }

    public static void stopLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
