package com.raltezo.app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * 应用中所有Activity的基类
 */
public class BaseActivity extends FragmentActivity {

}
