package com.raltezo.app.ui.myda;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 推荐标签没有取到：提示获取数据失败，手动添加照常可用
 */
class LabelsErrorListener implements Response.ErrorListener {

	private final FitLabelActivity activity;

	LabelsErrorListener(FitLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.myda_get_data_fail, Toast.LENGTH_SHORT).show();
	}
}
