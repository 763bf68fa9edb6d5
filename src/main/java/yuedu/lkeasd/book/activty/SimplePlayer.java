/*
 * Plays one video with the native player under a top bar that shows the "title" extra, and loads a
 * banner below it. The "rawId" extra is the player's source. The player is released through
 * NiceVideoPlayerManager on destroy, and back leaves full screen before leaving the activity.
 */
package yuedu.lkeasd.book.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.ad.AdActivity;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(view -> onBackClick(view));
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // rawId is passed straight to setUp as the player's source, with null headers.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        loadBanner(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the manager before the activity is torn down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onBackPressedSupport() {
        // While in full screen, back only exits full screen and the activity stays open.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.onBackPressedSupport();
    }
}
