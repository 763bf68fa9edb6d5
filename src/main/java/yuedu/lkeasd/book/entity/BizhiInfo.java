package yuedu.lkeasd.book.entity;

import j.b0.d.g_2;
import j.b0.d.j_2;

public final class BizhiInfo {
    private String url;

    /**
     * Mask 1 sets bit 1, so url becomes "" and the null argument is never used.
     */
    public BizhiInfo() {
        this(null, 1, null);
    }

    /**
     * j_2.e runs on url before it is stored.
     */
    public BizhiInfo(String url) {
        j_2.e(url, "url");
        this.url = url;
    }

    // Kotlin default-argument constructor: unset bits in mask fall back to ""
    public BizhiInfo(String url, int mask, g_2 marker) {
        this((mask & 1) != 0 ? "" : url);
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        j_2.e(url, "<set-?>");
        this.url = url;
    }

}
