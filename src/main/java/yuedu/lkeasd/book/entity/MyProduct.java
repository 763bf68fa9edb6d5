/*
 * Title and image path record persisted through LitePal. The no-argument constructor passes mask 3
 * (bits 1 and 2), so both null arguments become "" and the record starts with two empty strings.
 * The setters check their argument before storing it, so neither field becomes null through them.
 */
package yuedu.lkeasd.book.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class MyProduct extends LitePalSupport {
    private String title;
    private String imgPath;

    public MyProduct() {
        this(null, null, 3, null);
    }

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before they are stored.
     */
    public MyProduct(String title, String imgPath) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        this.title = title;
        this.imgPath = imgPath;
    }

    // Kotlin default-argument constructor: each set bit in mask selects ""
    public MyProduct(String title, String imgPath, int mask, DefaultConstructorMarker marker) {
        // With mask 1 alone, title becomes "" while imgPath is passed through, so a null imgPath
        // then fails the two-argument constructor's check.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : imgPath);
    }

    public final String getImgPath() {
        return imgPath;
    }

    public final String getTitle() {
        return title;
    }

    public final void setImgPath(String imgPath) {
        Intrinsics.checkNotNullParameter(imgPath, "<set-?>");
        this.imgPath = imgPath;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

}
