package code.sys.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where the player manages its permissions.
 */
public class PermissionPageManagement {
    public static void goToSetting(Context context) {
        // Pass an activity. The intent carries no FLAG_ACTIVITY_NEW_TASK, which startActivity
        // needs from other contexts.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
