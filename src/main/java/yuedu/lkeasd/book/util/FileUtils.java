/*
 * Static helper that returns a folder's last path segment as its display name.
 */
package yuedu.lkeasd.book.util;

import java.io.File;

public class FileUtils {

    /**
     * The name of a folder, kept with each document found in it.
     */
    public static String getFolderName(File folder) {
        return folder.getName();
    }
}
