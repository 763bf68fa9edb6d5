/*
 * Immutable holder for one picked media item, built by PickerMediaContract from a uri string.
 */
package yuedu.lkeasd.book.entity;

/**
 * One picked item; path is the uri the picker returned.
 */
public class MediaModel {
    private String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
