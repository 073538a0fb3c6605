/*
 * An abstract popup that lists comments in pages and lets a logged-in user send a new one.
 * Subclasses supply the URLs and JSON params for listing and adding, and must call init() to build
 * the views and start the first load. Requests ask for 10 comments per page. When the last page
 * came back with fewer than 10, the next request asks for that same page again. The items already
 * shown from that page are removed and replaced by the new copy. After a comment is sent
 * successfully, the list reloads only while the last page is incomplete, so the new comment can
 * appear.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvonia.ouda.android.model.circle.CircleCommentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.adapter.CommentListAdapter;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView.PullLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommentPopupWindow extends PopupWindow {
    protected TextView mCommentNumber;
    protected EditText mSendText;
    protected TextView mSendButton;
    private LinearLayout returnLayout;
    PullLoadMoreRecyclerView mContentListView;
    protected Context mContext;
    CommentListAdapter mCommentListAdapter;
    /**
     * Next page to request, set to the server's currentPage + 1 after each non-empty result.
     */
    int mPage;
    /**
     * Size of the last page received. A value below 10 marks that page as incomplete. The initial
     * 50 and the refresh value 100 are both at least 10, so those requests use mPage.
     */
    int mLastPageSize;
    /**
     * Page that is requested again while mLastPageSize is below 10.
     */
    int mLastPage;
    /**
     * Items from the last page; removed from the adapter before a refetched copy of that page is
     * added, so no comment is shown twice.
     */
    List<CircleCommentInfo> mLastCommentInfo;
    /**
     * Set from the text box just before httpCommentAdd, which builds its body from
     * getCommentAddJsonObject.
     */
    protected String mComment;

    /**
     * No views are built here; init() must run before the window is shown or loaded.
     */
    protected CommentPopupWindow(Context context) {
        this.mContext = context;
        mPage = 1;
        mLastPageSize = 50;
        mLastPage = 1;
        this.mLastCommentInfo = new ArrayList<>();
    }

    protected void init() {
        View contentView = LayoutInflater.from(this.mContext).inflate(
                R.layout.oudacircle_comment_layout, null);
        mCommentNumber = (TextView) contentView
                .findViewById(R.id.circle_comment_number);
        mSendText = (EditText) contentView
                .findViewById(R.id.circle_publisher_comment_text);
        mSendButton = (TextView) contentView
                .findViewById(R.id.circle_send_comment_button);
        returnLayout = (LinearLayout) contentView
                .findViewById(R.id.circle_comment_tab_layout);

        mContentListView = (PullLoadMoreRecyclerView) contentView
                .findViewById(R.id.circle_comment_list_view);

        mCommentListAdapter = new CommentListAdapter();
        mContentListView.setLinearLayout();
        mContentListView.setAdapter(mCommentListAdapter);

        int width = ScreenInfo.screenWidth;
        // The window is 1.25 times the screen width tall, so a 1080-pixel screen gives 1350.
        int height = (int) (ScreenInfo.screenWidth * 1.25);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        // A background is set so that, together with outside-touchable, touching outside the
        // window dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.CircleCommentWindow);

        setInputMethodMode(INPUT_METHOD_NEEDED);
        // The keyboard opens with the window and pans the content so the input stays visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setRecyclerViewListener();

        httpCommentList();

        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext appContext = (AppContext) CommentPopupWindow.this.mContext.getApplicationContext();
                // A user who is not logged in is sent to the login screen. Empty text only shows a
                // toast and sends nothing.
                if (AppContext.isLogin()) {
                    String comment = CommentPopupWindow.this.mSendText.getText()
                            .toString();
                    if (!StringUtils.isEmpty(comment)) {
                        CommentPopupWindow.this.mComment = comment;
                        CommentPopupWindow.this.httpCommentAdd();
                    } else {
                        Toast.makeText(CommentPopupWindow.this.mContext,
                                R.string.comment_null, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Intent intent = new Intent(
                            CommentPopupWindow.this.mContext,
                            LoginActivity.class);
                    CommentPopupWindow.this.mContext.startActivity(intent);
                }
            }
        });
    }

    public void showPopupWith(View parentView) {
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    private void setRecyclerViewListener() {
        mContentListView.setOnPullLoadMoreListener(new PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears the adapter. Setting 100 makes the
                // request use mPage and not the remembered partial page.
                CommentPopupWindow.this.mPage = 1;
                CommentPopupWindow.this.mLastPageSize = 100;
                mCommentListAdapter.clear();
                httpCommentList();
            }

            @Override
            public void onLoadMore() {
                // Load more follows the same page rule: the next page, or the incomplete last page
                // again.
                httpCommentList();
            }
        });
    }

    final void httpCommentList() {
        try {
            String url = getCommentListUrl();
            JSONObject jsonObject = RequestManager.getBaseJsonObject();
            JSONObject params = getCommentListJsonObject();

            // an incomplete last page is requested again to pick up new comments
            if (mLastPageSize < 10) {
                params.put("curpage", mLastPage);
            } else {
                params.put("curpage", mPage);
                // Example: page 2 held 10 items, so mPage is 3 and 3 is requested. If page 3
                // returns 4 items, mLastPageSize becomes 4 and the next call requests page 3
                // again.
                mLastPage = mPage;
            }
            // The page size is fixed at 10, which matches the threshold used for incomplete pages.
            params.put("pagesize", 10);

            jsonObject.put("params", params);
            JsonRequest jsonObjRequest = new JsonRequest(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Any status other than 1 leaves the list and the counters
                                // unchanged.
                                if (response.getInt("status") == 1) {
                                    JSONObject circleCommentRoot = response
                                            .getJSONObject("data");

                                    JSONArray commentArray = circleCommentRoot
                                            .getJSONArray("result");
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<List<CircleCommentInfo>>() {
                                    }.getType();

                                    List<CircleCommentInfo> commentInfoList = gson
                                            .fromJson(commentArray.toString(),
                                                    type);

                                    // An empty result leaves the page counters unchanged and counts
                                    // as an incomplete last page, so a comment sent next reloads it.
                                    if (commentInfoList.size() > 0) {
                                        // If page 3 showed 4 items and the refetch returns 5, the
                                        // 4 are removed and the 5 are added.
                                        if (CommentPopupWindow.this.mLastPageSize < 10) {
                                            mCommentListAdapter
                                                    .removeComments(CommentPopupWindow.this.mLastCommentInfo);
                                        }
                                        CommentPopupWindow.this.mLastCommentInfo
                                                .clear();
                                        CommentPopupWindow.this.mLastCommentInfo
                                                .addAll(commentInfoList);
                                        CommentPopupWindow.this.mLastPageSize = commentInfoList
                                                .size();
                                        mCommentListAdapter
                                                .addComments(commentInfoList);
                                        // The counters come from the server's currentPage, not
                                        // from the page that was sent.
                                        CommentPopupWindow.this.mLastPage = circleCommentRoot
                                                .getInt("currentPage");
                                        CommentPopupWindow.this.mPage = circleCommentRoot
                                                .getInt("currentPage") + 1;
                                    } else {
                                        CommentPopupWindow.this.mLastCommentInfo.clear();
                                        CommentPopupWindow.this.mLastPageSize = 0;
                                    }
                                    // The total count is updated on every successful response,
                                    // including an empty one.
                                    CommentPopupWindow.this.mCommentNumber
                                            .setText(String
                                                    .valueOf(circleCommentRoot
                                                            .getInt("totalCount")));
                                }
                            } catch (JSONException e) {
                                Log.d("commentError", e.toString());
                            }
                            // The pull and load-more indicator is ended on every response,
                            // including status failures and JSON errors.
                            mContentListView.setPullLoadMoreCompleted();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("commentError", error.toString());
                    mContentListView.setPullLoadMoreCompleted();
                }
            });

            // The request is only queued; its listeners run when the response or error arrives.
            RequestManager.getInstance().addRequest(jsonObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("commentError", e.toString());
        }
    }

    /**
     * On status 1 the text box is cleared and a toast is shown. If the last page was full, the new
     * comment is not fetched until the next load more or refresh.
     */
    protected void httpCommentAdd() {

        try {
            String url = getCommentAddUrl();
            JSONObject jsonObject = RequestManager.getBaseJsonObject();
            jsonObject.put("params", getCommentAddJsonObject());
            JsonRequest jsonObjRequest = new JsonRequest(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getInt("status") == 1) {
                                    CommentPopupWindow.this.mSendText
                                            .setText("");
                                    Toast.makeText(mContext, R.string.comment_success,
                                            Toast.LENGTH_SHORT).show();
                                    // For example, with 4 items on the last page, the page is
                                    // refetched and its 5 items replace the 4.
                                    if (CommentPopupWindow.this.mLastPageSize < 10) {
                                        httpCommentList();
                                    }
                                }
                            } catch (JSONException e) {
                                Log.d("commentError", e.toString());
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("commentError", error.toString());
                }
            });
            RequestManager.getInstance().addRequest(jsonObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    protected abstract String getCommentListUrl();

    /**
     * httpCommentList adds curpage and pagesize to the object returned here.
     */
    protected abstract JSONObject getCommentListJsonObject();

    protected abstract String getCommentAddUrl();

    protected abstract JSONObject getCommentAddJsonObject();
}
