package change.voice.yfive.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileUtils {

    /**
     * A file name made of the time and a random part, so no two saves share a name.
     */
    public static String getRandomFileName() {
        // The time to the second, then the first 8 hex digits of a random UUID. There is no
        // extension.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + "_"
                + UUID.randomUUID().toString().substring(0, 8);
    }
}
