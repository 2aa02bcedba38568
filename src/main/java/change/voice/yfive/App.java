package change.voice.yfive;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this runs, so the static helpers that use it need the app
        // to have started first.
        context = this;
    }

    public static App getContext() {
        return context;
    }

    /**
     * The app's own folder under the system Music folder, where recordings and saved voices go.
     */
    public String getAudioPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                + File.separator + getString(R.string.app_name);
    }
}
