package change.voice.yfive.entity;

import java.io.Serializable;

/**
 * An article with an image and its body text.
 */
public class ArticleModel1 implements Serializable {
    /**
     * Serializable, so an article can be put in an Intent or a Bundle.
     */
    public String name;
    public String content;
    public String img;

    public ArticleModel1(String name, String content, String img) {
        this.name = name;
        this.content = content;
        this.img = img;
    }
}
