/*
 * Drives a media picker demo. Four buttons launch PickerMediaContract through one
 * ActivityResultLauncher, each with different parameters and its own request code from 1 to 4. The
 * callback uses the returned request code to choose which message to show at the top bar. Views
 * are reached through getCachedView, which finds each id once in the root view and keeps it in a
 * map; onDestroyView clears that map so a new view hierarchy is looked up afresh.
 */
package yuedu.lkeasd.book.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.base.BaseFragment;
import yuedu.lkeasd.book.entity.PickerMediaParameter;
import yuedu.lkeasd.book.entity.PickerMediaResutl;
import yuedu.lkeasd.book.view.PickerMediaContract;

public final class TestFragment extends BaseFragment {
    /**
     * Null until onAttach registers it; every button handler checks for null before launching.
     */
    private ActivityResultLauncher<PickerMediaParameter> resultLauncher;
    /**
     * Maps a view id to its found view. It is created on first use in getCachedView.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected void initViews() {
    }

    @Override
    protected void setupButtons() {
        ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle(R.string.app_name);

        ((Button) getCachedView(R.id.button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    // Request code 1 asks for pictures with no max set, and its result shows only
                    // the first path.
                    resultLauncher.launch(new PickerMediaParameter().picture().requestCode(1));
                }
            }
        });

        ((Button) getCachedView(R.id.button2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    // Codes 2 to 4 each allow up to 9 items, of pictures, videos and audio in
                    // turn.
                    resultLauncher.launch(new PickerMediaParameter().picture().max(9).requestCode(2));
                }
            }
        });

        ((Button) getCachedView(R.id.button3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    resultLauncher.launch(new PickerMediaParameter().video().max(9).requestCode(3));
                }
            }
        });

        ((Button) getCachedView(R.id.button4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    resultLauncher.launch(new PickerMediaParameter().audio().max(9).requestCode(4));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach, before the fragment is started, as
        // registerForActivityResult requires.
        this.resultLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResutl>() {
            @Override
            public final void onActivityResult(PickerMediaResutl result) {
                // When isPicker() is false nothing is shown, and an unknown request code also
                // falls through silently.
                if (result.isPicker()) {
                    switch (result.getRequestCode()) {
                        case 1:
                            // get(0) takes the first returned item, so this branch needs at least
                            // one item in the result data.
                            showMessage(getCachedView(R.id.topbar), result.getResultData().get(0).getPath());
                            break;
                        case 2:
                            // For example, three returned items show "选择了3张图片".
                            showMessage(getCachedView(R.id.topbar), "选择了" + result.getResultData().size() + "张图片");
                            break;
                        case 3:
                            showMessage(getCachedView(R.id.topbar), "选择了" + result.getResultData().size() + "个视频");
                            break;
                        case 4:
                            showMessage(getCachedView(R.id.topbar), "选择了" + result.getResultData().size() + "个音频");
                            break;
                    }
                }
            }
        });
    }

    public void clearViewCache() {
        // The map may never have been created if no view was ever looked up.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(viewId);
        // A null entry triggers a fresh lookup. An id absent from the layout stores null and is
        // searched again on the next call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // With no root view, for example after onDestroyView, null is returned and nothing
                // is cached.
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
