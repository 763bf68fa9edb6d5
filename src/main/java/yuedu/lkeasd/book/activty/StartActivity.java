/*
 * Gates the launch on permissions. If PermissionHelper.checkPermissions returns false,
 * LauncherActivity opens at once. Otherwise its callback opens LauncherActivity on grant or just
 * finishes on denial, and this activity finishes in every branch.
 */
package yuedu.lkeasd.book.activty;

import android.content.Intent;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.base.BaseActivity;
import yuedu.lkeasd.book.view.PermissionHelper;

public class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        if (!PermissionHelper.checkPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // 进入启动页
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDenied() {
                // On denial the launcher is never opened; only this activity closes.
                finish();
            }
        })) {
            // 未弹出提示时直接进入启动页
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
