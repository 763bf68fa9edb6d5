/*
 * Builds the main screen as six tab pages in a ViewPager with a QMUITabSegment as the tab strip.
 * initData makes each page's fragment once. An anonymous FragmentPagerAdapter hands the fragments
 * out by index and takes each title from the titles array at the same index, so the two arrays
 * must keep the same order and length.
 */
package yuedu.lkeasd.book;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.greenrobot.eventbus.EventBus;

import yuedu.lkeasd.book.base.BaseActivity;
import yuedu.lkeasd.book.entity.OnpenCameraEvent;
import yuedu.lkeasd.book.fragment.HomeFrament;
import yuedu.lkeasd.book.fragment.SettingFragment;
import yuedu.lkeasd.book.fragment.Tab2Frament;
import yuedu.lkeasd.book.fragment.Tab3Frament;
import yuedu.lkeasd.book.fragment.Tab4Fragment;
import yuedu.lkeasd.book.fragment.TestFragment;

/**
 * The tabs in a ViewPager. Every page change posts OnpenCameraEvent, which opens the magnifier's
 * camera on page 2 and releases it on any other.
 */
public class MainActivity extends BaseActivity {
    /**
     * Tab labels by page index. Entry i names fragments[i], so a new page needs its title added at
     * the same place.
     */
    private static final String[] titles = {"首页", "书籍", "放大镜", "语录", "设置", "测试"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new Tab4Fragment(), new SettingFragment(), new TestFragment()};
        ViewPager pager = findViewById(R.id.pager);
        // The old behaviour calls setUserVisibleHint, which Tab3Frament relies on.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Keeps all six pages alive at once, so no page's view is torn down when the user moves
        // two or more tabs away from it.
        pager.setOffscreenPageLimit(fragments.length);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new OnpenCameraEvent(position));
            }
        });
        QMUITabSegment tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
    }
}
