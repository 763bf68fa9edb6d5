package yuedu.lkeasd.book.entity;

import j.b0.d.g_2;
import j.b0.d.j_2;

public final class ImgTextInfo {
    private String title;
    private String desc;
    private String url;
    private String imgUrl;

    public ImgTextInfo() {
        // Mask 15 covers all four bits, so every field becomes "" and the null arguments are never
        // used.
        this(null, null, null, null, 15, null);
    }

    /**
     * Each of the four Strings goes through j_2.e before assignment.
     */
    public ImgTextInfo(String title, String desc, String url, String imgUrl) {
        j_2.e(title, "title");
        j_2.e(desc, "desc");
        j_2.e(url, "url");
        j_2.e(imgUrl, "imgUrl");
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    // Kotlin default-argument constructor: each set bit in mask selects ""
    public ImgTextInfo(String title, String desc, String url, String imgUrl, int mask, g_2 marker) {
        // Example: mask 12 keeps title and desc and sets url and imgUrl to "".
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : desc, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? "" : imgUrl);
    }

    public final String getDesc() {
        return desc;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setDesc(String desc) {
        j_2.e(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setImgUrl(String imgUrl) {
        j_2.e(imgUrl, "<set-?>");
        this.imgUrl = imgUrl;
    }

    public final void setTitle(String title) {
        j_2.e(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        j_2.e(url, "<set-?>");
        this.url = url;
    }

}
