package change.voice.yfive.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A voice pack: its title, cover image URL and audio URL. content is the URL of an article page,
 * for packs shown as articles.
 */
public class DataModel implements Serializable {
    public String title;
    public String img;
    public String url;
    /**
     * The constructor leaves this null, so it is null for every built-in pack.
     */
    public String content;

    public DataModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /** 热门 */
    public static List<DataModel> getRemendata() {
        // Indexes into PianDuanModel.getshiping(). The four categories together use clips 0 to 15,
        // each once.
        return fromClips(0, 1, 4, 15);
    }

    /** 游戏 */
    public static List<DataModel> getYouxidata() {
        return fromClips(2, 3, 9, 11);
    }

    /** 动漫 */
    public static List<DataModel> getDongmandata() {
        return fromClips(8, 10, 12, 13);
    }

    /** 日常 */
    public static List<DataModel> getRichangdata() {
        return fromClips(5, 6, 7, 14);
    }

    /**
     * The built-in packs are the voices of the built-in clips: each pack takes a clip's title,
     * cover and media, whose sound track is what plays. A new list on each call.
     */
    private static List<DataModel> fromClips(int... positions) {
        // Every position must be below the clip count, or get throws.
        List<PianDuanModel> clips = PianDuanModel.getshiping();
        List<DataModel> list = new ArrayList<>();
        for (int position : positions) {
            PianDuanModel clip = clips.get(position);
            list.add(new DataModel(clip.title, clip.img, clip.url));
        }
        return list;
    }
}
