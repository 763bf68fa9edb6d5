// Stand-in for the video player library's manager (not served): knows the playing player.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 instance = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return instance;
    }

    /**
     * Releases the current player.
     */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
