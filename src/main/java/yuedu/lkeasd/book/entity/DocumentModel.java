/*
 * Document record stored through LitePal, holding a title, a file path, an int type and a date
 * string. The string setters reject null with the same check the four-argument constructor uses,
 * so a record built through these paths keeps non-null strings.
 */
package yuedu.lkeasd.book.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;
    /**
     * date is a plain String, so no date format is enforced here.
     */
    private String date;

    /**
     * 15 is binary 1111, so all four bits (1, 2, 4, 8) are set, and the nulls and 0 passed here
     * become "", "", 0 and "" before the checked constructor runs.
     */
    public DocumentModel() {
        this(null, null, 0, null, 15, null);
    }

    /**
     * Intrinsics.checkNotNullParameter runs on each String argument before it is stored. type has no such step.
     */
    public DocumentModel(String title, String path, int type, String date) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(date, "date");
        this.title = title;
        this.path = path;
        this.type = type;
        this.date = date;
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public DocumentModel(String title, String path, int type, String date, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 keeps title, path and date from the arguments, which must then be
        // non-null, and forces type to 0.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0 : type, (mask & 8) != 0 ? "" : date);
    }

    public final String getDate() {
        return date;
    }

    public final String getPath() {
        return path;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
