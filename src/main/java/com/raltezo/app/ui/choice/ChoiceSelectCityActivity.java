/*
 * City picker shown as a panel that slides out of view when dismissed. On creation it sizes the
 * header, sets up a three-column city list and requests the cities from the server. Both back
 * routes set result 0, which equals Activity.RESULT_CANCELED, and then run dismissPanel.
 * dismissPanel animates the panel down and hands the animation to a listener built with this
 * activity. The list, its adapter and the panel have package access, so the listener classes in
 * this package can reach them.
 */
package com.raltezo.app.ui.choice;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONObject;

public class ChoiceSelectCityActivity extends BaseActivity {

    PullLoadMoreRecyclerView cityList;
    CityAdapter cityAdapter;
    LinearLayout panelLayout;
    private ImageView headerImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_select_city);

        initViews();
        loadCities();
    }

    private void initViews() {
        TextView titleText=(TextView) findViewById(R.id.title_text);
        titleText.setText(R.string.select_city);

        panelLayout = (LinearLayout)findViewById(R.id.panel_layout);
        // Registered on the panel's view tree, so PanelPreDrawListener is called before each draw
        // for as long as it stays registered.
        panelLayout.getViewTreeObserver().addOnPreDrawListener(new PanelPreDrawListener(this));

        headerImage=(ImageView) findViewById(R.id.header_image);
        ViewGroup.LayoutParams params = headerImage.getLayoutParams();
        // The header takes a third of the screen height, for example 640 px on a 1920 px screen.
        params.height = ScreenInfo.screenHeight /3;
        headerImage.setLayoutParams(params);

        cityList=(PullLoadMoreRecyclerView) findViewById(R.id.city_list);
        cityAdapter=new CityAdapter(this);
        cityList.setGridLayout(3);
        cityList.setAdapter(cityAdapter);
        cityList.addItemDecoration(new CityItemDecoration(this));

        bindListeners();
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        cityList.setOnPullLoadMoreListener(new CityPullListener(this));
    }


    @Override
    public void back(View view){
        setResult(0);
        dismissPanel();
    }

    @Override
    public void onBackPressed() {
        setResult(0);
        dismissPanel();
    }

    final void dismissPanel(){
        // Moves the panel from a 1 px offset to the full screen height over 300 ms, which pushes
        // it below the visible area.
        ObjectAnimator animator = ObjectAnimator.ofFloat(panelLayout, "translationY"
                , 1f, ScreenInfo.screenHeight);
        animator.setDuration(300).start();
        animator.addListener(new DismissAnimatorListener(this));
    }

    /**
     * 加载城市列表
     */
    final void loadCities(){

        String url = ApiUrls.CHOICE_CITY;
        JSONObject jsonObject = RequestManager.createParams();
        // The city request sends only the base object from createParams, with no nested params
        // object.
        RequestManager.getInstance().addRequest(new JsonRequest(1, url, jsonObject, new CityListListener(this), new CityListErrorListener(this)));
    }


}
