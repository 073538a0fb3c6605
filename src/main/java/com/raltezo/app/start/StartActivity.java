package com.raltezo.app.start;

/**
 * 软件指导页面（首次进入时由MainActivity打开）：即引导页FristStartActivity
 */
public class StartActivity extends FristStartActivity {

}
