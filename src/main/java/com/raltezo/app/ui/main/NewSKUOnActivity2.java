/*
 * Hosts a title bar with a back button and a row of RadioButton tabs taken from the children of a
 * LinearLayout. initTabs tags each tab with its index, gives all of them one shared click listener
 * and then clicks the first tab. selectTab keeps one tab checked with larger text and tracks it in
 * currentIndex.
 */
package com.raltezo.app.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltezo.app.R;
import com.umeng.analytics.MobclickAgent;

public class NewSKUOnActivity2 extends FragmentActivity {


    private TextView titleView;

    private FrameLayout contentContainer;
    private LinearLayout tabContainer;

    private int tabCount;

    private RadioButton[] tabButtons;

    private int currentIndex;

    Fragment firstFragment;
    Fragment secondFragment;
    Fragment thirdFragment;
    Fragment fourthFragment;
    Fragment fifthFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sku_on2);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.account_setting_appointment);

        initTabs();

        initListeners();
    }

    private void initListeners() {
        findViewById(R.id.title_bar_btn_back).setOnClickListener(new BackClickListener(this));
    }

    public int selectedTab = 1;

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * already exists when initTabs attaches it.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Ignores positions outside 0..tabCount-1 and the already current tab. For example, with 4
     * tabs and currentIndex 0, selectTab(4) does nothing, while selectTab(2) unchecks tab 0 and
     * sets it to 15 sp, checks tab 2 at 17 sp, and sets currentIndex to 2.
     */
    final void selectTab(int position) {

        if (position < 0 || position > tabCount - 1) {
            return;
        }

        if (currentIndex == position) {
            return;
        }

        // currentIndex still names the old tab here, so it must be updated only after both buttons
        // are restyled.
        tabButtons[currentIndex].setChecked(false);
        tabButtons[position].setChecked(true);

        tabButtons[currentIndex].setTextSize(15);
        tabButtons[position].setTextSize(17);
        currentIndex = position;
    }

    private void initTabs() {
        tabContainer = (LinearLayout) findViewById(R.id.rg_switch_tab);
        contentContainer = (FrameLayout) findViewById(R.id.home_content);
        // Every child of the container must be a RadioButton, or the cast in the loop throws.
        tabCount = tabContainer.getChildCount();

        tabButtons = new RadioButton[tabCount];


        for (int j = 0; j < tabCount; j++) {
            tabButtons[j] = (RadioButton) tabContainer.getChildAt(j);
            // The tag holds the tab's index, so the one shared listener can tell which tab was
            // tapped.
            tabButtons[j].setTag(j);
            tabButtons[j].setChecked(false);
            tabButtons[j].setOnClickListener(tabClickListener);
        }

        currentIndex = 0;
        // performClick checks tab 0 and runs tabClickListener as a real tap would. Because
        // currentIndex is already 0, a selectTab(0) from there returns at its same-tab check.
        tabButtons[currentIndex].performClick();
    }


    /**
     * 返回按钮点击事件
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
