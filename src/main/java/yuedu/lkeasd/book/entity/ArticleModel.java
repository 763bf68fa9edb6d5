/*
 * Serializable holder for an article entry, with public url, title, image and description fields.
 */
package yuedu.lkeasd.book.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String url;
    public String title;
    public String img1;
    public String des;

    /**
     * des stays null when this three-argument form is used.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des,String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
