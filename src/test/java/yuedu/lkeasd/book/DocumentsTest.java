/*
 * Checks the document scan that fills the home page and the More list. Files are written into
 * Robolectric's external storage, the main screen's scan runs on a background thread, and the
 * tests wait until its loading view is gone before reading counts, tiles and lists. The home page
 * shows one count per kind and a short tile list. Show-all buttons either open MoreActivity with a
 * kind number or toast, and a tile or row opens TbsPrewActivity on the file. Other tests cover
 * files in the storage root, leaving mid-scan and a refused storage permission.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import yuedu.lkeasd.book.activty.MoreActivity;
import yuedu.lkeasd.book.activty.TbsPrewActivity;
import yuedu.lkeasd.book.adapter.DocumentAdapter;
import yuedu.lkeasd.book.entity.DocumentModel;
import yuedu.lkeasd.book.fragment.HomeFrament;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest extends AppTestSupport {

    /**
     * Creates the file under the external storage root with any parent folders it needs and writes
     * "text of <name>" into it, so no file is empty. It returns the file so callers can read its
     * parent folder.
     */
    private static File put(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("text of " + file.getName()).getBytes());
        return file;
    }

    @Before
    public void files() throws Exception {
        // Five Word files (.doc and .docx), one .pptx, one .txt and two PDFs, one with an
        // upper-case extension. The counts expected below show Y.PDF is not counted, so the
        // extension match is case-sensitive.
        for (String name : new String[]{"w/a.doc", "w/b.docx", "w/c.doc", "w/d.docx", "w/e.doc", "p/s.pptx", "f/x.pdf", "f/Y.PDF", "t/n.txt"}) {
            put(name);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MainActivity scanned() throws InterruptedException {
        MainActivity activity = MainScreenTest.startMain();
        View home = MainScreenTest.tab(activity, 0, HomeFrament.class).getView();
        // The loading view is hidden once the scan is done; counts read earlier would still show
        // the empty state.
        waitFor(() -> home.findViewById(R.id.loading).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void homeCountsEachKindAndATileOpensThePreview() throws Exception {
        MainActivity activity = scanned();
        // Five Word files give 5 in the first count, and the fifth kind has none. The PDF count,
        // the third, is 1 because Y.PDF is skipped.
        String[] counts = {"共5个文件", "共1个文件", "共1个文件", "共1个文件", "共0个文件"};
        int[] ids = {R.id.tv_size, R.id.tv_size2, R.id.tv_size3, R.id.tv_size4, R.id.tv_size5};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(activity.getWindow().getDecorView(), ids[i]));
        }
        RecyclerView words = activity.findViewById(R.id.list1);
        // Only four of the five Word files appear as home tiles.
        assertEquals(4, words.getAdapter().getItemCount());
        View tile = words.findViewHolderForAdapterPosition(0).itemView;
        String name = text(tile, R.id.title);
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent preview = nextStarted(activity);
        assertEquals(TbsPrewActivity.class.getName(), preview.getComponent().getClassName());
        TbsPrewActivity screen = Robolectric.buildActivity(TbsPrewActivity.class, preview).setup().get();
        assertEquals(name, title(screen));
        // The preview loads the file URI of the tapped file, which lies in folder w because every
        // Word file was put there.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "w/" + name)).toString(),
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void showAllOpensTheListOnlyWhenThereIsMore() throws Exception {
        MainActivity activity = scanned();
        int[] buttons = {R.id.showall1, R.id.showall2, R.id.showall3, R.id.showall5};
        // null marks a button that must start nothing and toast instead. The others must open
        // MoreActivity with that type extra.
        Integer[] types = {1, null, 3, null};
        for (int i = 0; i < buttons.length; i++) {
            // Reset so the toast check sees only this button's toast.
            ShadowToast.reset();
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = nextStarted(activity);
            if (types[i] == null) {
                assertNull(intent);
                assertEquals("没有更多的文件可以查看", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals((int) types[i], intent.getIntExtra("type", 0));
            }
        }
    }

    @Test
    public void moreListsExactlyItsKind() throws Exception {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The list fills from a background scan. Idling afterwards lets the RecyclerView lay out
        // its row so findViewHolderForAdapterPosition finds it.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Type 3 lists x.pdf but not Y.PDF, and the folder view shows only the parent folder's
        // name, "f".
        assertEquals("x.pdf", text(row, R.id.title));
        assertEquals("f", text(row, R.id.folder));
        row.performClick();
        assertEquals(TbsPrewActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void documentsInTheStorageRootAreCountedAndListed() throws Exception {
        // Adds a second PDF and two .epub files, one of each in the storage root, which raises the
        // third and fifth counts to 2 each.
        put("book.epub");
        put("report.pdf");
        put("Notes/a.epub");
        View home = scanned().getWindow().getDecorView();
        assertEquals("共2个文件", text(home, R.id.tv_size3));
        assertEquals("共2个文件", text(home, R.id.tv_size5));

        // Each file keeps its own folder, whether the scan meets it before or after a subfolder.
        try (Stream<Path> all = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            // Reverse order puts children before their folders, so each folder is already empty
            // when it is deleted.
            all.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        Map<String, String> folders = new HashMap<>();
        // Root files are mixed with nested ones. File names must be unique because they key the
        // expected map, and root files expect an empty folder name.
        for (String name : new String[]{"report.pdf", "Notes/a.pdf", "Notes/Old/b.pdf", "Notes/c.pdf", "Notes/New/e.pdf", "Work/d.pdf", "summary.pdf"}) {
            File file = put(name);
            folders.put(file.getName(), name.contains("/") ? file.getParentFile().getName() : "");
        }
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == folders.size());
        for (DocumentModel document : ((DocumentAdapter) list.getAdapter()).getData()) {
            // The adapter keeps the folder in the field getDate returns. The title is the
            // assertion message, so a failure names the file.
            assertEquals(document.getTitle(), folders.get(document.getTitle()), document.getDate());
        }
    }

    @Test
    public void leavingWhileTheScanRunsDoesNotCrash() throws Exception {
        // Many folders, so the scan is still running when the user leaves.
        for (int i = 0; i < 30000; i++) {
            // i / 200 gives 150 top folders, d0 to d149, each with 200 empty subfolders.
            new File(Environment.getExternalStorageDirectory(), "d" + i / 200 + "/" + i).mkdirs();
        }
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        // Collects errors thrown on any background thread, which would otherwise not fail the
        // test.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        // Threads alive before the launch are left out, so only threads the screen starts are
        // joined.
        Set<Thread> running = new HashSet<>(Thread.getAllStackTraces().keySet());
        grant(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The screen is torn down right after setup, while the scan is still walking the folders.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads made without a name are called "Thread-N", so this picks the unnamed threads
            // the screen started. join waits for each one to end, so its errors are collected
            // before the check.
            if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join();
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void refusedStoragePermissionScansNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        answerPermissions(activity, false);
        assertEquals("未开启权限，不能访问本地文件", ShadowToast.getTextOfLatestToast());
        // Real time passes so that a scan started despite the refusal would have had time to post
        // results before the looper is drained.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The loading view stays shown and the first count stays at zero because no scan ran.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals("共0个文件", text(activity.getWindow().getDecorView(), R.id.tv_size));
    }
}
