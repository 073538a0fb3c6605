/*
 * Collects a certification application made of five text fields and three photos: the front and
 * back of an ID card and a full-body match photo. Tapping a photo slot stores its tag in TAG and
 * opens an album-or-camera dialog. onActivityResult decodes the chosen image on a worker thread
 * and posts a Message whose what is that tag. A handler on the UI thread then shows the thumbnail
 * and keeps the file path. Submitting checks that every field and path is non-empty, then uploads
 * on another thread and reports through the field handler, which finishes the screen on success.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiPostFile;
import com.dorvonia.ouda.android.model.user.UserApplication;
import com.raltezo.app.R;
import com.raltezo.app.common.ImageLoader;
import com.raltezo.app.common.ImageUtils;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.common.UIHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 申请认证
 *
 */
public class ApplyCertifyActivity extends Activity {
	private TextView title;
	
	private EditText realName_et;
	private EditText job_et;
	private EditText place_et;
	private EditText email_et;
	private EditText introduction_et;
	private ImageView IDCardFront_iv;
	private ImageView IDCardOther_iv;
	private ImageView matchPhoto_iv;
	private Button applyCertify_bt;
	
	private UserApplication userApplication;
	
	private String myPhotoPath = "";
	/**
	 * The three photo paths start as "" and applyCertify treats "" as not chosen yet, so
	 * submission is blocked until each slot has received a path from onActivityResult.
	 */
	private String myIdCardPIc1Path = "";// 身份证正面照片
	private String myIdCardPIc2Path = "";// 身份证反面照片
	private String wholeMatchPath = "";// 全身比赛照片
	
	/**
	 * Absolute path of the file the camera is asked to write. It is set before the capture intent
	 * starts and read back for request code 1, because that result carries no path of its own.
	 */
	private String thePhotoPath;
	
	/**
	 * These tags double as Message.what values in the onActivityResult handler. Tag 0 matches a
	 * branch there that does nothing.
	 */
	private final static int HEADER_ICON_TAG = 0;
	private final static int ID_CARD_FRONT_TAG = 1;
	private final static int ID_CARD_OTHER_TAG = 2;
	private final static int MATCH_PHOTO_TAG = 3;
	
	/**
	 * Slot whose image is being picked. It is set when the dialog opens and read when the result
	 * arrives, so the result is routed to whichever slot was tapped last.
	 */
	private int TAG;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_match_certify);
		title = (TextView)findViewById(R.id.frame_title);
		title.setText(R.string.match_certify);
		initView();
	}
	
	public void initView(){
		IDCardFront_iv = (ImageView)findViewById(R.id.apply_certify_ID_card_front_iv);
		IDCardOther_iv = (ImageView)findViewById(R.id.apply_certify_ID_card_other_iv);
		matchPhoto_iv = (ImageView)findViewById(R.id.apply_certify_match_whole_body_photo_iv);
		realName_et = (EditText)findViewById(R.id.apply_Certify_match_name_et);
		job_et = (EditText)findViewById(R.id.apply_Certify_profession_name_et);
		place_et = (EditText)findViewById(R.id.apply_Certify_place_name_et);
		email_et = (EditText)findViewById(R.id.apply_Certify_e_mail_et);
		introduction_et = (EditText)findViewById(R.id.apply_Certify_introduct_myself_et);
		applyCertify_bt = (Button)findViewById(R.id.apply_certify_bt);
		IDCardFront_iv.setOnClickListener(new mOnClickListener());
		IDCardOther_iv.setOnClickListener(new mOnClickListener());
		matchPhoto_iv.setOnClickListener(new mOnClickListener());
		applyCertify_bt.setOnClickListener(new mOnClickListener());
	}
	
	// 选择照片来源
	@SuppressLint("SimpleDateFormat")
	public void ImageOperateChooseItem(int imageViewTAG) {
		TAG = imageViewTAG;
		final CharSequence[] items = {
				getString(R.string.img_from_album),
				getString(R.string.img_from_camera) };
		AlertDialog imageDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.ui_insert_image)
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// Item 0 is the album and uses request code 0; item 1 is the camera and
						// uses request code 1. onActivityResult switches on these codes.
						if (item == 0) {
							// Below API 19 ACTION_GET_CONTENT is used, otherwise ACTION_PICK on
							// MediaStore's external images. Both return a content Uri under
							// request code 0, so they are handled the same way.
							if (Build.VERSION.SDK_INT < 19) {
								Intent intent = new Intent();
								/* 开启Pictures画面Type设定为image */
								intent.setType("image/*");
								/* 使用Intent.ACTION_GET_CONTENT这个Action */
								intent.setAction(Intent.ACTION_GET_CONTENT);
								/* 取得相片后返回本画面 */
								startActivityForResult(
										Intent.createChooser(intent, "选择图片"), 0);
							}else {//4.4
								Intent intent = new Intent(Intent.ACTION_PICK,  
					                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
					            intent.setType("image/*");
								startActivityForResult(
										Intent.createChooser(intent, "选择图片"), 0);
							}
						} else if (item == 1) {
							// savePath stays empty unless external storage is mounted, and the
							// empty check below then stops the capture with a toast.
							String savePath = "";
							if (Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								savePath = Environment.getExternalStorageDirectory()
										.getAbsolutePath()+ "/Ouda/Camera/";
								File savedir = new File(savePath);
								if (!savedir.exists()) {
									savedir.mkdirs();
								}
							}

							// 没有挂载SD卡，无法保存文件
							if (StringUtils.isEmpty(savePath)) {
								UIHelper.ToastMessage(ApplyCertifyActivity.this,"无法保存照片，请检查SD卡是否挂载");
								return;
							}

							// Produces names like ouda_<yyyyMMddHHmmss>.jpg, so two shots taken in
							// the same second map to the same file.
							String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
							String fileName = "ouda_" + timeStamp + ".jpg";// 照片命名
							File out = new File(savePath, fileName);
							Uri uri = Uri.fromFile(out);

							thePhotoPath = savePath + fileName;// 该照片的绝对路径

							Intent intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// EXTRA_OUTPUT makes the camera write the full image to this file
							// instead of returning it in the result Intent.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
							startActivityForResult(intent, 1);
						}
					}
				}).create();
		imageDialog.show();
	}
	
	@SuppressLint("HandlerLeak") 
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored, so the slot keeps its earlier thumbnail and path.
		if (resultCode == Activity.RESULT_OK){//RESULT_OK = -1
			// Created on the UI thread, so handleMessage may touch the ImageViews. Each message
			// carries the slot tag in what, the bitmap in obj and the file path under "imagePath".
			Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					if(msg.what == 0 && msg.obj != null){
						// 头像图片在此页面不使用
					}else if(msg.what == 1 && msg.obj != null){
						try {
							IDCardFront_iv.setImageBitmap((Bitmap)msg.obj);
							Bundle bundle = msg.getData();
							myIdCardPIc1Path = bundle.getString("imagePath");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(msg.what == 2 && msg.obj != null){
						try {
							IDCardOther_iv.setImageBitmap((Bitmap)msg.obj);
							Bundle bundle = msg.getData();
							myIdCardPIc2Path = bundle.getString("imagePath");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(msg.what == 3 && msg.obj != null){
						try {
							matchPhoto_iv.setImageBitmap((Bitmap)msg.obj);
							Bundle bundle = msg.getData();
							wholeMatchPath = bundle.getString("imagePath");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			
			// Path resolution and bitmap decoding run off the UI thread, and results go back only
			// through the handler.
			new Thread(){
				@Override
				public void run() {
					Uri uri ;
					Bitmap bitmap = null;
					switch (requestCode) {
					case 0:
						if(data != null){
							uri = data.getData();
							// The content Uri is turned into a file path. That path, not the
							// bitmap, is what is stored and later uploaded.
							String imagePath=ImageUtils.getImagePath(uri, ApplyCertifyActivity.this);
							bitmap=ImageLoader.decodeSampledBitmapFromResource(imagePath, 200);
							Message message=new Message();
							Bundle bundle=new Bundle();
							bundle.putString("imagePath",imagePath);
							message.setData(bundle);
							message.what = TAG;
							message.obj = bitmap;
							handler.sendMessage(message);
						}
						break;
					case 1:
						// For the camera, the preview is decoded from the file written to
						// thePhotoPath. If decoding yields null, no message is sent and the slot
						// stays unchanged.
						if(bitmap == null && !StringUtils.isEmpty(thePhotoPath)){
							bitmap = ImageLoader.decodeSampledBitmapFromResource(thePhotoPath, 200);
						}
						if(bitmap != null){
							Message msg = new Message();
							Bundle bundle=new Bundle();
							bundle.putString("imagePath",thePhotoPath);
							msg.setData(bundle);
							msg.what = TAG;
							msg.obj = bitmap;
							handler.sendMessage(msg);
						}
						break;
					}
				}
			}.start();
		}
	}
	
	/**
	 * Receives the upload outcome from the worker thread. A what of 1 shows the success toast and
	 * closes the screen; a what of 2 shows the failure toast and keeps the form.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				Toast.makeText(ApplyCertifyActivity.this, R.string.certify_success, Toast.LENGTH_SHORT).show();
				finish();
			}else if(msg.what == 2){
				Toast.makeText(ApplyCertifyActivity.this, R.string.save_fail, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	/**
	 * Copies all text fields into a fresh UserApplication, then validates. Text fields are checked
	 * first, then the three photo paths, and the upload starts only when both checks pass.
	 */
	public void applyCertify(){
		userApplication = new UserApplication();
		String realName = realName_et.getText().toString();
		String job = job_et.getText().toString();
		String place = place_et.getText().toString();
		String email = email_et.getText().toString();
		String introduction = introduction_et.getText().toString();
		userApplication.setRealName(realName);
		userApplication.setJob(job);
		userApplication.setPlace(place);
		userApplication.setEmail(email);
		userApplication.setIntroduction(introduction);
		
		// equals("") rejects only empty input, so text made of spaces passes.
		if(realName.equals("")|| job.equals("") || place.equals("") || email.equals("") || introduction.equals("")){
			Toast.makeText(this, R.string.apply_certify_tip, Toast.LENGTH_SHORT).show();
		}else if( wholeMatchPath.equals("") || myIdCardPIc1Path.equals("") || myIdCardPIc2Path.equals("")){
			Toast.makeText(this, R.string.apply_certify_tip1, Toast.LENGTH_SHORT).show();
		}else{
			new Thread(){
				public void run() {
					super.run();
					try{
						// A true result posts 1; false or any exception posts 2.
						boolean status = ApiPostFile.certifyPostFile("https://api.app.example/user/apply",
								wholeMatchPath,myIdCardPIc1Path,myIdCardPIc2Path,userApplication);
						if(status){
							handler.sendEmptyMessage(1);
						}else{
							handler.sendEmptyMessage(2);
						}
					}catch(Exception e){
						e.printStackTrace();
						Log.d("hhh", "认证失败------------"+e);
						handler.sendEmptyMessage(2);
					}
				};
			}.start();
		}
		
	}

	/**
	 * The three image views open the picker with their own slot tag, and the button submits.
	 */
	protected  class mOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) { 
            case R.id.apply_certify_ID_card_front_iv:
            	ImageOperateChooseItem(ID_CARD_FRONT_TAG);
            	break;
            case R.id.apply_certify_ID_card_other_iv:
            	ImageOperateChooseItem(ID_CARD_OTHER_TAG);
            	break;
            case R.id.apply_certify_match_whole_body_photo_iv:
            	ImageOperateChooseItem(MATCH_PHOTO_TAG);
            	break;
            case R.id.apply_certify_bt:
            	applyCertify();
            	break;
            }
        }
	}
	
	/**
	 * Closes the screen. The View parameter fits the click-handler signature.
	 */
	public void back(View v){
		finish();
	}
	
}
