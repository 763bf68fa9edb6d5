/*
 * Drives the books tab of the main screen through Robolectric. It checks that tapping a row, a
 * tile or the top book's button starts the book screen with that book's title, author and asset
 * text. books() opens page 1 and keeps that page's root view in page, which tap() searches for the
 * list, so books() must run first in every test. Each tap is followed by assertOpens, which drains
 * the main looper, takes the started intent and builds the book screen from it.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import yuedu.lkeasd.book.activty.ArticleDetailActivity;
import yuedu.lkeasd.book.entity.BookModel;
import yuedu.lkeasd.book.fragment.Tab2Frament;

@RunWith(RobolectricTestRunner.class)
public class BooksTest extends AppTestSupport {

    private View page;

    private MainActivity books() {
        MainActivity activity = MainScreenTest.startMain();
        page = MainScreenTest.tab(activity, 1, Tab2Frament.class).getView();
        return activity;
    }

    /**
     * Clicks the item view bound at position in the given list; findViewHolderForAdapterPosition
     * gives null for a position not laid out, so only rows already on screen can be tapped.
     */
    private void tap(int list, int position) {
        ((RecyclerView) page.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The book screen that the tap started, and checks that it shows this book.
     */
    private static void assertOpens(MainActivity activity, BookModel book) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted(activity);
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(book.title, title(screen));
        // A book without an author must show an empty author line.
        assertEquals(book.author == null ? "" : book.author, ((TextView) screen.findViewById(R.id.author)).getText().toString());
        // book.content names an asset file, and the screen must show its whole UTF-8 text
        // unchanged.
        try (InputStream in = screen.getAssets().open(book.content)) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), ((TextView) screen.findViewById(R.id.content)).getText().toString());
        }
    }

    @Test
    public void aRowAndTheTopBookOpenTheirText() throws Exception {
        MainActivity activity = books();
        // Page 1 shows the first top book's title in title1, and show1 must open that same book.
        assertEquals(BookModel.getTop().get(0).title, ((TextView) activity.findViewById(R.id.title1)).getText().toString());
        tap(R.id.list2, 1);
        assertOpens(activity, BookModel.getList2().get(1));
        activity.findViewById(R.id.show1).performClick();
        assertOpens(activity, BookModel.getTop().get(0));
    }

    @Test
    public void aTileOpensItsOwnListsBook() throws Exception {
        MainActivity activity = books();
        tap(R.id.list1, 2);
        assertOpens(activity, BookModel.getList1().get(2));
    }

    @Test
    public void twoQueuedTapsOpenOneScreen() throws Exception {
        MainActivity activity = books();
        tap(R.id.list2, 0);
        // Both taps are queued before the looper runs. Exactly one screen must start, and it
        // carries the later tap's book, position 3.
        tap(R.id.list2, 3);
        assertOpens(activity, BookModel.getList2().get(3));
        assertNull(nextStarted(activity));
    }
}
