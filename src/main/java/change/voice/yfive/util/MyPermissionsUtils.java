/*
 * Asks for runtime permissions without a result callback in the calling activity. Missing
 * permissions are collected and requested through a launcher registered at call time on the
 * activity's result registry. The listener runs only when all of them are granted; a denial ends
 * with no call.
 */
package change.voice.yfive.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MyPermissionsUtils {
    /**
     * Gives each registration its own key, so two requests in flight do not share a launcher.
     */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Calls the listener at once when every permission is granted; otherwise asks for the missing
     * ones and calls it only if the user grants them all.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.havePermission();
            return;
        }
        // A one-element array lets the result lambda reach the launcher, which is only assigned
        // after register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The activity must be a ComponentActivity, or the cast fails.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    // An empty result map counts as not granted, as does any false entry.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        listener.havePermission();
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
