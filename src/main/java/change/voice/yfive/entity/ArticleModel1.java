package change.voice.yfive.entity;

import java.io.Serializable;

/**
 * An article with an image; url holds the body text.
 */
public class ArticleModel1 implements Serializable {
    public String name;
    public String url;
    public String img;

    public ArticleModel1(String name, String url, String img) {
        this.name = name;
        this.url = url;
        this.img = img;
    }
}
