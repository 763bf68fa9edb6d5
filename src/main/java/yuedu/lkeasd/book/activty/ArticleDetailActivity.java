/*
 * Opens one book screen from a BookModel passed as a serializable Intent extra. start writes the
 * extra under the key "book" and initData reads it back under that key. The content field names an
 * asset file, whose bytes are read in full and shown as UTF-8 text.
 */
package yuedu.lkeasd.book.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.base.BaseActivity;
import yuedu.lkeasd.book.entity.BookModel;

/**
 * A book: its title, author and the text of its content file in assets.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, BookModel book) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("book", book);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        BookModel book = (BookModel) getIntent().getSerializableExtra("book");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(book.title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.author)).setText(book.author);
        // The stream closes on every path. A missing asset or a read error leaves the content view
        // unset and only prints the trace.
        try (InputStream in = getAssets().open(book.content)) {
            // Collecting the raw bytes before decoding keeps a multi-byte character that straddles
            // two 4096-byte reads intact.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            ((TextView) findViewById(R.id.content)).setText(out.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
