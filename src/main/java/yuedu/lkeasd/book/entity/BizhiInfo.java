package yuedu.lkeasd.book.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BizhiInfo {
    private String url;

    /**
     * Mask 1 sets bit 1, so url becomes "" and the null argument is never used.
     */
    public BizhiInfo() {
        this(null, 1, null);
    }

    /**
     * Intrinsics.checkNotNullParameter runs on url before it is stored.
     */
    public BizhiInfo(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    // Kotlin default-argument constructor: unset bits in mask fall back to ""
    public BizhiInfo(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url);
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

}
