/*
 * Keeps the chosen goods in mGoods, while the board's child views hold each item's place and
 * deleted state; the two are matched by goods id. Add sends the current board goods to
 * SKUStoreActivity, whose OK result rebuilds the board. Next renders the board to a PNG in the
 * cache directory. It then starts AddDescribeSceneActivity with the file path, the board size and
 * the goods. An OK result from that page closes this one.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.widget.MatchBoardImageView;
import com.raltezo.app.widget.MatchBoardLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搭配板：从衣橱（SKUStoreActivity）选来的单品摆在板上，可拖动、缩放、删除；下一步把板上的画面存成图片，
 * 连同板上的单品交给AddDescribeSceneActivity描述场景并发布，发布成功后关闭
 */
public class MatchBoardActivity extends Activity {

	/**
	 * The two request codes tell the store result apart from the publish result in
	 * onActivityResult.
	 */
	static final int REQUEST_SELECT_SKU = 0x21;
	static final int REQUEST_PUBLISH = 0x22;

	private MatchBoardLayout mBoard;
	private TextView mTvTip;

	/** 板上的单品，按加入的顺序 */
	private List<Goods> mGoods = new ArrayList<Goods>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_match_board);

		((TextView) findViewById(R.id.frame_title)).setText(R.string.match_board);
		TextView next = (TextView) findViewById(R.id.frame_text);
		next.setText(R.string.next);
		next.setOnClickListener(mNextOnClickListener);

		mBoard = (MatchBoardLayout) findViewById(R.id.myda_match_addview);
		mTvTip = (TextView) findViewById(R.id.myda_textview);
		ImageView add = (ImageView) findViewById(R.id.myda_goto_modleboard_iv);
		add.setOnClickListener(mAddOnClickListener);
	}

	/**
	 * 去衣橱选单品，已在板上的单品作为已选带过去
	 */
	View.OnClickListener mAddOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MatchBoardActivity.this, SKUStoreActivity.class);
			// Only goods still on the board are sent, so items deleted here come back unselected.
			intent.putExtra("dataList", new Gson().toJson(getBoardGoods()));
			startActivityForResult(intent, REQUEST_SELECT_SKU);
		}
	};

	/**
	 * 板上没有单品时提示先添加；否则存下板的画面，去描述场景
	 */
	View.OnClickListener mNextOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			List<Goods> goods = getBoardGoods();
			if (goods.isEmpty()) {
				Toast.makeText(MatchBoardActivity.this, R.string.match_board_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				File file = saveBoard();
				Intent intent = new Intent(MatchBoardActivity.this, AddDescribeSceneActivity.class);
				intent.putExtra("path", file.getAbsolutePath());
				// The width and height are the board's pixel size, which is also the size of the
				// saved picture.
				intent.putExtra("width", mBoard.getWidth());
				intent.putExtra("height", mBoard.getHeight());
				intent.putExtra("goods", new Gson().toJson(goods));
				startActivityForResult(intent, REQUEST_PUBLISH);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(MatchBoardActivity.this, R.string.match_board_save_fail, Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * 板上没有删除的单品
	 */
	private List<Goods> getBoardGoods() {
		List<Goods> goods = new ArrayList<Goods>();
		for (int i = 0; i < mBoard.getChildCount(); i++) {
			MatchBoardImageView child = (MatchBoardImageView) mBoard.getChildAt(i);
			// Deleted or gone children are left out, so the list holds only what is still shown.
			// Every child is cast, and showGoods adds only MatchBoardImageView children.
			if (!child.isDelete() && child.getVisibility() != View.GONE) {
				// Every mGoods entry with the child's id is added, so the result follows board
				// order.
				for (Goods g : mGoods) {
					if (g.getId() == child.getGoodId()) {
						goods.add(g);
					}
				}
			}
		}
		return goods;
	}

	/**
	 * 板的画面存成PNG（去掉选中的边框和按钮）
	 */
	private File saveBoard() throws Exception {
		// Each child's selection frame and buttons are cleared first, so the snapshot shows only
		// the item images.
		for (int i = 0; i < mBoard.getChildCount(); i++) {
			((MatchBoardImageView) mBoard.getChildAt(i)).cleanImageBackgroud();
		}
		// One bitmap the size of the board; at 1080 by 1080 with 4 bytes per pixel that is about
		// 4.7 MB.
		Bitmap bitmap = Bitmap.createBitmap(mBoard.getWidth(), mBoard.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// White is drawn first, so areas the items do not cover come out white in the PNG.
		canvas.drawColor(Color.WHITE);
		mBoard.draw(canvas);
		// The same file name is used on every save, so each Next overwrites the previous picture.
		File file = new File(getCacheDir(), "match_board.png");
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			// Closed in finally so the stream is released even if compress throws.
			out.close();
		}
		return file;
	}

	/**
	 * 衣橱选定的单品（"mCheckedGoods"，按id的JSON对象）重新摆到板上；发布成功则关闭搭配板
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results change nothing, so backing out of the store or the describe page keeps
		// the board as it was.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_SELECT_SKU && data != null) {
			Map<Integer, Goods> checked = new Gson().fromJson(data.getStringExtra("mCheckedGoods"),
					new TypeToken<Map<Integer, Goods>>() {
					}.getType());
			// Only the map's values are kept; the id keys are dropped, and mGoods is replaced as a
			// whole.
			mGoods = new ArrayList<Goods>(checked.values());
			showGoods();
		} else if (requestCode == REQUEST_PUBLISH) {
			// The publish page returned OK, so the match board closes too.
			finish();
		}
	}

	private void showGoods() {
		// Every view is removed and rebuilt, so positions and sizes set by dragging are lost for
		// every item.
		mBoard.removeAllViews();
		// Each item starts as a square three eighths of the screen width wide: a 1080 px screen
		// gives 405 px.
		int size = ScreenInfo.screenWidth * 3 / 8;
		for (Goods goods : mGoods) {
			MatchBoardImageView view = new MatchBoardImageView(this, mBoard.getWidth(), mBoard.getHeight());
			view.setGoodId(goods.getId());
			ImageLoader.getInstance().displayImage("http://image.shop.example/" + goods.getGoodsPicturePath(), view.getMatchBoardImageView());
			mBoard.addView(view, new MatchBoardLayout.LayoutParams(size, size));
		}
		// 重新按两列摆放
		mBoard.setIsFrist(true);
		mBoard.requestLayout();
		// The tip shows only when no goods were chosen.
		mTvTip.setVisibility(mGoods.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void back(View v) {
		finish();
	}
}
