/*
 * Hosts the circle screen. When the lazy base class calls onLazyCreate, it inflates its layout and
 * fills a ViewPager with a single CollocationCustomFragment through TabFragmentPagerAdapter on the
 * child fragment manager. The fragment is kept in a field so refreshCollocation can forward
 * refreshes to it, and the page's visibility is reported to analytics.
 */
package com.raltezo.app.ui.oudacircle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.raltezo.app.R;
import com.raltezo.app.adapter.TabFragmentPagerAdapter;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OudaCircleFragment extends LazyFragment {

    private ViewPager viewPager;
    /**
     * Set in initViewPager and null until onLazyCreate has run.
     */
    private CollocationCustomFragment collocationFragment;

    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        super.onLazyCreate(savedInstanceState);
        setContentView(R.layout.fragment_ouda_circle);

        initViewPager();
    }

    private void initViewPager(){
        viewPager = (ViewPager) findViewById(R.id.ouda_circle_view_pager);

        List<Fragment> fragments = new ArrayList<>();
        collocationFragment = CollocationCustomFragment.newInstance();
        fragments.add(collocationFragment);

        // The child fragment manager ties the pager's fragment to this fragment's lifecycle.
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(this.getChildFragmentManager(),
                fragments);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    public void refreshCollocation(){
        // Does nothing before the pager is built; the child's refresh also does nothing until its
        // own view exists.
        if (collocationFragment != null) {
            collocationFragment.refresh();
        }
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
