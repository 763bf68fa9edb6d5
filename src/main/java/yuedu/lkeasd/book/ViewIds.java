package yuedu.lkeasd.book;

/**
 * The ids that TestFragment looks up in its layout.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int button1 = R.id.button1;
    public static final int button2 = R.id.button2;
    public static final int button3 = R.id.button3;
    public static final int button4 = R.id.button4;
}
