/*
 * Sets up a titled top bar with a back button, plus a submit handler that reads the text field
 * again on each tap.
 */
package yuedu.lkeasd.book.activty;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.base.BaseActivity;

/**
 * A text field and a submit; an empty text is refused with a tip. Nothing is sent anywhere.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        EditText text = findViewById(R.id.text);
        findViewById(R.id.submit).setOnClickListener(view -> {
            // Trimming first means text made only of spaces or line breaks counts as empty, so the
            // screen stays open and shows the prompt toast.
            if (TextUtils.isEmpty(text.getText().toString().trim())) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                // Only a non-empty submission closes the screen.
                finish();
            }
        });
    }
}
