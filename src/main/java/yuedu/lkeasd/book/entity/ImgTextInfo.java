/*
 * Holder of four Strings: title, description, link url and image url. The no-argument constructor
 * passes mask 15, so each null it passes becomes "" before the checked four-argument constructor
 * runs. Every setter applies the same null check, so the fields stay non-null along every path
 * shown here.
 */
package yuedu.lkeasd.book.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImgTextInfo {
    private String title;
    private String desc;
    private String url;
    private String imgUrl;

    public ImgTextInfo() {
        // Mask 15 sets bits 1, 2, 4 and 8, which cover all four fields, so the object starts with
        // four empty strings.
        this(null, null, null, null, 15, null);
    }

    /**
     * Each of the four Strings goes through Intrinsics.checkNotNullParameter before assignment.
     */
    public ImgTextInfo(String title, String desc, String url, String imgUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    // Kotlin default-argument constructor: each set bit in mask selects ""
    public ImgTextInfo(String title, String desc, String url, String imgUrl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (binary 0101) gives title and url "", while desc and imgUrl keep the
        // given arguments; passing null for either of those then fails the check and throws.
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

    /**
     * The check throws NullPointerException on null, so desc is never left null by a setter call.
     */
    public final void setDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setImgUrl(String imgUrl) {
        Intrinsics.checkNotNullParameter(imgUrl, "<set-?>");
        this.imgUrl = imgUrl;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

}
