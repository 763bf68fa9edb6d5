/*
 * The settings screen, which has nothing to load. viewClick routes its three entries by the tapped
 * view's id: feedback opens FeedbackActivity, while the privacy policy and the user agreement both
 * open PrivacyActivity and are told apart by passing 0 or 1.
 */
package yuedu.lkeasd.book.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.activty.FeedbackActivity;
import yuedu.lkeasd.book.activty.PrivacyActivity;
import yuedu.lkeasd.book.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.qib_feedback, R.id.qib_privacy_policy, R.id.qib_user_agreement})
    public void viewClick(View view) {
        // Only the three ids listed in @OnClick reach this switch; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.qib_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.qib_privacy_policy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_agreement:
                PrivacyActivity.start(getContext(), 1);
                break;
        }
    }
}
