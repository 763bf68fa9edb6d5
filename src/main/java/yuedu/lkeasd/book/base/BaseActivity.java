/*
 * Template base for every screen. onCreate stores the activity in two fields, records the build's
 * channel in AdSettings, sets the layout, binds views with ButterKnife and only then calls
 * initData, so subclasses can use bound views there. Back presses route through
 * onBackPressedSupport, and onDestroy releases the binding.
 */
package yuedu.lkeasd.book.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.ad.AdSettings;

/**
 * Sets the layout from getLayoutId, binds the views of its *_ViewBinding and then runs initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Runs whenever any screen is created, so AdSettings.channel is set before ad code in
        // initData reads it.
        AdSettings.channel = getString(R.string.channel);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The back step; a screen overrides it to handle back first.
     */
    protected void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
