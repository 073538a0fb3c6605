/*
 * Shows a pull-to-load list of themes fetched from the server, pre-selects the position the caller
 * passed in, and returns the user's choice. onCreate sets up the title bar, whose confirm button
 * gets a back listener. It then sets up the recycler view and sends the theme request, whose
 * listener objects are built with this activity. back and onBackPressed both end in returnResult,
 * which reports RESULT_OK with the selected theme and click position.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.collocation.CollocationThemeInfo;
import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.myda.adapter.ThemeAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorvonia.ouda.android.api.config.ApiUrls;

/**
 *
 * 分享主题界面
 */
public class ThemeContributeActivity extends BaseActivity {

    private View emptyView;
    PullLoadMoreRecyclerView recyclerView;
    ThemeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_contribute);
        initTitleBar();
        initRecyclerView();

    }

    private void initTitleBar(){
        TextView title = (TextView) findViewById(R.id.actionbar_title);
        TextView save = (TextView) findViewById(R.id.actionbar_save);
        title.setText(R.string.contribute_mine);
        save.setText(R.string.ok);
        save.setTextColor(getResources().getColor(R.color.main_text_color));
        save.setOnClickListener(new BackClickListener(this));
    }

    private void initRecyclerView(){
        Bundle bundle = getIntent().getExtras();
        // Stays -1 when there are no extras or no "ContributeClickPos" key, and the adapter
        // receives that value as its selected position.
        int clickPos =  -1;
        if(bundle != null) {
            clickPos = bundle.getInt("ContributeClickPos", -1);
        }

        emptyView = findViewById(R.id.loading_empty_view);
        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.theme_recycler_view);
        recyclerView.setLinearLayout();
        recyclerView.setRefreshing(false);
        adapter = new ThemeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition(clickPos);
        recyclerView.setOnPullLoadMoreListener(new PullLoadListener(this));

        recyclerView.addItemDecoration(new ItemSpaceDecoration(this));
        requestThemes();
    }

    /**
     * Both back routes go through returnResult instead of simply finishing, so leaving the screen
     * still hands back RESULT_OK.
     */
    @Override
    public void back(View v){
       returnResult();
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    private void returnResult(){
        Intent intent = new Intent();
        CollocationThemeInfo themeInfo = adapter.getSelectedTheme();
        // themeId and themeName are sent only when the adapter has a selected theme; clickPos is
        // always sent.
        if(themeInfo != null) {
            intent.putExtra("themeId", themeInfo.getId());
            intent.putExtra("themeName", themeInfo.getName());
        }
        intent.putExtra("clickPos", adapter.getClickPosition());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    final void requestThemes(){
        try{
            String url = ApiUrls.THEMES_URL;
            JSONObject params = RequestManager.createBaseParams();
            JSONObject object = new JSONObject();
            // An empty "params" object is added alongside the base parameters; a JSONException
            // while building it is logged, and no request is queued.
            params.put("params", object);
            JsonRequest request = new JsonRequest(1, url, params, new ThemesSuccessListener(this), new ThemesErrorListener(this));
            RequestManager.getInstance().add(request);
        }catch (JSONException e){
            e.printStackTrace();
            Log.d("ContributeError",e.toString());
        }
    }

    final void showEmptyView(){
        // The list is hidden at once and the empty view fades in, with an end listener built with
        // this activity.
        recyclerView.setVisibility(View.GONE);
        AnimationHelper.fadeIn(emptyView, new AnimationEndListener(this));
    }

    final void showContributeDialog(){
        // A translucent dialog with no title bar that dims the screen behind it by 0.3 and is
        // drawn at 0.95 alpha; the button's listener receives the dialog.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount=0.3f;
        lp.alpha =0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int resID = R.layout.dialog_contribute;
        dialog.setContentView(resID);
        TextView tv = (TextView)dialog.findViewById(R.id.button);
        tv.setOnClickListener(new DialogClickListener(this, dialog));
        dialog.show();
    }
}
