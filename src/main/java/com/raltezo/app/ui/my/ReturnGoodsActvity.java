/*
 * Lets the user file a return for an order by picking a reason from a spinner filled from a server
 * list, attaching two photos from the gallery or camera, adding a message and uploading it all.
 * onCreate binds the views and starts a background fetch of reasons. The shared handler turns
 * worker results into UI changes: 2 fills the spinner, 1 shows success and closes, and 3 shows
 * failure. Photo picking stores the target slot in TAG before launching the picker, and
 * onActivityResult decodes the image off the main thread and posts it back to set picture01Path or
 * picture02Path. returnGoods uploads only once reasons have loaded and both paths are set.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiPostFile;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.service.ReturnReason;
import com.raltezo.app.R;
import com.raltezo.app.common.ImageLoader;
import com.raltezo.app.common.ImageUtils;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.common.UIHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReturnGoodsActvity extends Activity {

	private TextView title;
	private Spinner reasons_sp;
	private ImageView picture01_iv;
	private ImageView picture02_iv;
	private EditText message_et;
	private Button return_bt;
	/**
	 * Which picture slot (PICTURE_TAG_01 or PICTURE_TAG_02) the pending picker result belongs to;
	 * set in ImageOperateChooseItem and copied into the result message's what.
	 */
	private int TAG;
	/**
	 * These two values serve twice: as slot ids in TAG, and as request codes where 0 means gallery
	 * and 1 means camera, whichever slot is being filled.
	 */
	private static final int PICTURE_TAG_01 = 0;
	private static final int PICTURE_TAG_02 = 1;
	/**
	 * Full file path the camera is asked to write to; the camera branch of onActivityResult
	 * decodes from this path rather than from the result intent.
	 */
	private String thePhotoPath;
	/**
	 * Stay null until a decoded image for that slot comes back; returnGoods refuses to upload
	 * while either is null.
	 */
	private String picture01Path = null;
	private String picture02Path = null;
	private String message;
	/**
	 * Written by the reasons worker thread and read on the main thread by the handler and
	 * returnGoods; entry select of its resource list gives the chosen reason id.
	 */
	private MobileJsonEntity<ReturnReason> reasonsEntity;
	private ArrayAdapter<String> reasonsAdapter;
	private List<String> reasonsList;
	/**
	 * Spinner position, which matches an index in reasonsList and so in reasonsEntity's resource
	 * list.
	 */
	private int select = 0;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Toast.makeText(ReturnGoodsActvity.this,
						R.string.add_success, Toast.LENGTH_SHORT).show();
				finish();
			} else if (msg.what == 2) {
				// Builds display strings in resource order so a spinner position maps straight
				// back to the same entry in reasonsEntity.
				reasonsList = new ArrayList<String>();
				for (int i = 0; i < reasonsEntity.getResource().size(); i++) {
					reasonsList.add(reasonsEntity.getResource().get(i).getReason());
				}
				reasonsAdapter = new ArrayAdapter<String>(
						ReturnGoodsActvity.this,
						R.layout.frame_spinner_item,
						reasonsList);
				reasons_sp.setAdapter(reasonsAdapter);
			} else if (msg.what == 3) {
				Toast.makeText(ReturnGoodsActvity.this,
						R.string.return_goods_fail, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_order_return_goods);

		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.start_return_goods);
		
		// Views are bound before the fetch starts so the handler's message 2 always finds
		// reasons_sp set.
		initView();
		getReasons();
	}

	public void initView() {
		reasons_sp = (Spinner) findViewById(R.id.my_order_return_goods_sp);
		picture01_iv = (ImageView) findViewById(R.id.my_order_return_goods_picture01_iv);
		picture02_iv = (ImageView) findViewById(R.id.my_order_return_goods_picture02_iv);
		message_et = (EditText) findViewById(R.id.my_order_return_goods_message_tv);
		return_bt = (Button) findViewById(R.id.my_order_return_goods_exit_bt);

		picture01_iv.setOnClickListener(mViewOnClickListener);
		picture02_iv.setOnClickListener(mViewOnClickListener);
		reasons_sp.setOnItemSelectedListener(onItemSelectedListener);
		return_bt.setOnClickListener(mViewOnClickListener);
	}

	View.OnClickListener mViewOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.my_order_return_goods_picture01_iv:
				ImageOperateChooseItem(PICTURE_TAG_01);
				break;
			case R.id.my_order_return_goods_picture02_iv:
				ImageOperateChooseItem(PICTURE_TAG_02);
				break;
			case R.id.my_order_return_goods_exit_bt:
				returnGoods();
				break;
			}
		}
	};

	AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// position indexes reasonsList; returnGoods applies it to reasonsEntity's list, which
			// has the same order.
			select = position;
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * 提示图片来源
	 */
	@SuppressLint("SimpleDateFormat")
	public void ImageOperateChooseItem(int pictureTag) {
		// Remembered for onActivityResult, which labels the decoded image with this slot.
		TAG = pictureTag;
		final CharSequence[] items = {
				getString(R.string.img_from_album),
				getString(R.string.img_from_camera) };
		AlertDialog imageDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.ui_insert_image)
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {
							// Both gallery branches use request code PICTURE_TAG_01, which
							// onActivityResult treats as a pick whose Uri is in the result intent.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
								Intent i = new Intent();
								i.setAction(Intent.ACTION_GET_CONTENT);
								i.setType("image/*");
								startActivityForResult(Intent.createChooser(i,
										"选择图片"), PICTURE_TAG_01);
							} else {
								Intent i = new Intent(Intent.ACTION_PICK,
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								i.setType("image/*");
								startActivityForResult(Intent.createChooser(i,
										"选择图片"), PICTURE_TAG_01);
							}
						} else if (item == 1) {
							// 调用相机
							String savePath = "";
							// Photos go to a fixed folder on external storage; savePath stays
							// empty when storage is not mounted, which the check below turns into
							// a toast and an early return.
							String storageState = Environment
									.getExternalStorageState();
							if (storageState
									.equals(Environment.MEDIA_MOUNTED)) {
								savePath = Environment
										.getExternalStorageDirectory()
										.getAbsolutePath() + "/Ouda/Camera/";
								File savedir = new File(savePath);
								if (!savedir.exists()) {
									savedir.mkdirs();
								}
							}

							if (StringUtils.isEmpty(savePath)) {
								UIHelper.ToastMessage(ReturnGoodsActvity.this,
										"无法保存照片，请检查SD卡是否挂载");
								return;
							}

							// The file name is the current time to the second in yyyyMMddHHmmss
							// form, with a fixed prefix and a .jpg suffix.
							String timeStamp = new SimpleDateFormat(
									"yyyyMMddHHmmss").format(new Date());
							String fileName = "ouda_" + timeStamp + ".jpg";// 照片命名
							File out = new File(savePath, fileName);
							Uri uri = Uri.fromFile(out);
							// Saved so onActivityResult can decode the photo the camera writes to
							// this path.
							thePhotoPath = savePath + fileName;
							Intent intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // set
																			// the
																			// image
																			// file
																			// name
							startActivityForResult(intent,
									PICTURE_TAG_02);
						}
					}
				}).create();
		imageDialog.show();
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves both slot paths and images unchanged.
		if (resultCode != Activity.RESULT_OK)
			return;
		// Created here on the main thread, so its handleMessage, which touches the image views,
		// runs on the main thread while the decode runs in the thread below.
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// msg.what carries the slot from TAG, not the request code, so either source can
				// fill either picture.
				if (msg.what == PICTURE_TAG_01) {
					picture01_iv.setScaleType(ImageView.ScaleType.FIT_XY);
					picture01_iv.setImageBitmap((Bitmap) msg.obj);
					Bundle bundle = msg.getData();
					picture01Path = bundle.getString("imagePath");
				} else if (msg.what == PICTURE_TAG_02) {
					picture02_iv.setScaleType(ImageView.ScaleType.FIT_XY);
					picture02_iv.setImageBitmap((Bitmap) msg.obj);
					Bundle bundle = msg.getData();
					picture02Path = bundle.getString("imagePath");
				}
			};
		};
		// Decoding runs off the main thread; ImageLoader is given 200 as its size argument for
		// sampling.
		new Thread() {
			public void run() {
				Bitmap bitmap = null;
				// requestCode gives the source: PICTURE_TAG_01 is a gallery pick with the Uri in
				// data, PICTURE_TAG_02 is a camera shot written to thePhotoPath.
				switch (requestCode) {
				case PICTURE_TAG_01:
					if (data != null) {
						Uri uri = data.getData();
						String imgPath = ImageUtils.getImagePath(uri,
								ReturnGoodsActvity.this);
						bitmap = ImageLoader.decodeSampledBitmapFromResource(
								imgPath, 200);
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("imagePath", imgPath);
						message.setData(bundle);
						message.what = TAG;
						message.obj = bitmap;
						handler.sendMessage(message);
					}
					break;
				case PICTURE_TAG_02:
					// bitmap is null on entry here; if no camera path was recorded nothing is
					// decoded and no message is sent.
					if (bitmap == null && !StringUtils.isEmpty(thePhotoPath)) {
						bitmap = ImageLoader.decodeSampledBitmapFromResource(
								thePhotoPath, 200);
					}
					if (bitmap != null) {
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("imagePath", thePhotoPath);
						message.setData(bundle);
						message.what = TAG;
						message.obj = bitmap;
						handler.sendMessage(message);
					}
					break;
				}
			}
		}.start();
	}

	private void returnGoods() {
		message = message_et.getText().toString();
		// The caller must pass an orderId extra; its toString value is sent with the request.
		final String orderId = getIntent().getExtras().get("orderId").toString();
		// reasonsList is set only once message 2 has been handled, so null here means reasons
		// never loaded and the upload is refused.
		if (reasonsList == null) {
			Toast.makeText(ReturnGoodsActvity.this,
					R.string.return_goods_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// select indexes reasonsEntity's list directly, which matches because reasonsList was
		// built from it in the same order.
		final String returnReasonId = String.valueOf(
				reasonsEntity.getResource().get(select).getId());
		// Both pictures are required; with either missing only a toast is shown.
		if (picture01Path!=null&&picture02Path!=null) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Blocking upload of the message, both image files, order id and reason id
						// on this worker thread; true maps to message 1, false or any exception to
						// message 3.
						boolean isSuccess = ApiPostFile.returnGoods(
								"http://api.shop.example/order/service/startBack", "1", "1", message,
								picture01Path, picture02Path,orderId,returnReasonId);
						Log.d("hhh", "hhhhhhhhhhhhhh"+isSuccess);
						if (isSuccess) {
							handler.sendEmptyMessage(1);
						} else {
							handler.sendEmptyMessage(3);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
						Log.d("hhh", "hhhh-----"+e);
						handler.sendEmptyMessage(3);
					}
				}
			}).start();
		}else {
			Toast.makeText(ReturnGoodsActvity.this,
					R.string.picture_not_null, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 获取退货原因
	 */
	private void getReasons(){
		// The network call runs off the main thread; only a non-null, successful response sends
		// message 2, so on failure the spinner stays empty and reasonsList stays null.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					reasonsEntity = ApiClothesGroupRequest.getReturnGoodsReasons();
					System.out.println("hh----"+String.valueOf(reasonsEntity));
					if (reasonsEntity!=null) {
						if (reasonsEntity.isSuccess()) {
							handler.sendEmptyMessage(2);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * 按钮的返回事件,点击返回,关闭当前页面
	 * 
	 * @param v
	 */
	public void back(View v) {
		finish();
	}

}
