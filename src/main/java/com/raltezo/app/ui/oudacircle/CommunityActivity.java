/*
 * Hosts a single TopicCircleFragment in a pager whose swiping is switched off, passing it the name
 * and type string extras from the launching intent. onCreate reads both extras before building the
 * pager, so the fragment is created with them.
 */
package com.raltezo.app.ui.oudacircle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.raltezo.app.R;
import com.raltezo.app.adapter.TabFragmentPagerAdapter;
import com.raltezo.app.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends FragmentActivity {


    private NoScrollViewPager mViewpager;
    private List<Fragment> fragmentList=new ArrayList<>();
    private TopicCircleFragment mFragment;
    private String mType,mName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        mType=getIntent().getStringExtra("type");
        mName=getIntent().getStringExtra("name");
        mViewpager= (NoScrollViewPager) findViewById(R.id.community_viewpager);
        initHeaderTabView();
    }

    private void initHeaderTabView() {
        // The constructor takes name before type, the reverse of the order in which they were
        // read.
        mFragment=new TopicCircleFragment(mName,mType);
        fragmentList.add(mFragment);
        mViewpager.setNoScroll(true);
        // The adapter pages over fragmentList, which holds just this one fragment.
        FragmentPagerAdapter adapter=new TabFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
        mViewpager.setAdapter(adapter);
    }


}
