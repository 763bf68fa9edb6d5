package yuedu.lkeasd.book.entity;

import j.b0.d.g_2;
import j.b0.d.j_2;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;
    private String date;

    public DocumentModel() {
        // Mask 15 sets bits 1, 2, 4 and 8, so the fields become "", "", 0 and "" and every passed
        // null is ignored.
        this(null, null, 0, null, 15, null);
    }

    /**
     * j_2.e runs on each String argument before it is stored. type has no such step.
     */
    public DocumentModel(String title, String path, int type, String date) {
        j_2.e(title, "title");
        j_2.e(path, "path");
        j_2.e(date, "date");
        this.title = title;
        this.path = path;
        this.type = type;
        this.date = date;
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public DocumentModel(String title, String path, int type, String date, int mask, g_2 marker) {
        // Example: mask 4 keeps title, path and date and sets type to 0.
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
        j_2.e(date, "<set-?>");
        this.date = date;
    }

    public final void setPath(String path) {
        j_2.e(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        j_2.e(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
