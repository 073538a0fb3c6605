/*
 * Runs a screen for creating a community post from a cropped picture, an introduction text, an
 * optional voice clip and a category chosen from a popup. The picture comes from the album or the
 * camera, goes through the crop activity, and is saved as temp.jpg under savePathPic. The voice
 * clip comes from pressing and holding a button: a prompt sound plays, then recording runs while
 * two handler tasks poll the volume and count seconds, and release keeps or deletes the file. The
 * confirm text opens the category popup, and choosing a row checks the inputs and uploads
 * everything in an AsyncTask. savePath, fileName, savePathPic, isRecording, IS_OVERTIME and the
 * counter i are shared by the touch listener, the handler tasks and the upload path.
 */
package com.raltezo.app.ui.oudacircle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiPostFile;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AudioRecordUtils;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.common.UIHelper;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.loading.LoadingBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the click listener for the picture, the play button and the confirm text; its
 * handleMessage returns false, so it never consumes a message.
 */
public class NewCommunity extends Activity implements View.OnClickListener,
        Handler.Callback {
    // 录音时长控制
    private static final int RECORDER_TIME_MINTIME = 1; // 录音最短时长
    /**
     * Counted in ticks of mTimerTask, one per second; when i reaches this value, IS_OVERTIME is
     * set.
     */
    private static final int RECORDER_TIME_MAXTIME = 60; // 录音最长时长
    // 音量线程Handler的延迟时间
    private static final int POLL_INTERVAL = 300;
    // 录音状态控制
    private static final byte RECORDER_STATE_RECARDING = 0; // 正在录音
    /**
     * The listener's state field only ever holds RECARDING or CANALE, both set on ACTION_MOVE;
     * SHORT is only passed to showRecarderStatus.
     */
    private static final byte RECORDER_STATE_SHORT = 1; // 录音时间太短
    private static final byte TWEET_PUBING = 2; // 发表中
    private static final byte RECORDER_STATE_CANALE = 3; // 取消录音发送
    private static final String TAG = NewCommunity.class.getName();
    private LoadingBuilder mLoadingBuilder;
    private Handler mHandler;
    
    /**
     * Each key is the typeKey sent with the post, and each value is the label shown in the popup.
     * Because this is a HashMap, the popup rows follow hash iteration order, not the order of
     * these put calls.
     */
    private static Map<String, String> mCommunityType = new HashMap<String, String>();
    static{
        mCommunityType.put("QIZHIQUAN", "气质圈");
        mCommunityType.put("SHENXINGQUAN", "身形圈");
        mCommunityType.put("ZIXUNQUAN", "资讯圈");
        mCommunityType.put("XIUGE150", "150 秀个");
        mCommunityType.put("PANGNIUPA", "胖妞爬");
        mCommunityType.put("PINGXIONGGIRL", "平胸GIRl");
        mCommunityType.put("DAGAOGE", "大高个");
        mCommunityType.put("JIANLINGXIU", "减龄秀");
        mCommunityType.put("HEIMEIREN", "黑美人");
        mCommunityType.put("ZHONGXINGDA", "中性搭");
        mCommunityType.put("NVSHENFAN", "女神范");
        mCommunityType.put("SHIZHUANGZHOU", "时装周");
        mCommunityType.put("PAQIYUAN", "扒起源");
        mCommunityType.put("MINGRENNEWS", "名人NEWS");
        mCommunityType.put("FINDCHUANGYI", "Find创意");
        
    }

    // 用作判断是否录音中
    private boolean isRecording = false;
    // 上传图片本地路径
    private String fileNamePic = "";
    /**
     * Set only from the image dialog when external storage is mounted; it ends with a slash, so
     * "temp.jpg" is appended to it directly.
     */
    private String savePathPic;
    private TextView title;
    private TextView next;
    // 相册
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int ALBUM_REQUEST_CODE = 11;
    private static final int CAMERA_REQUEST_CODE = 12;
    private static final int CROP_REQUEST_CODE = 14;
    private static final int CODE_NEXT = 17;
    //头像
    private ImageView mPic;
    private EditText mIntroduction;
    //声音相关
    private LinearLayout mLlVoice;
    private TextView mTvVoice;
    private ImageView mIvVoice;
    private Button mIvVoice2;
    private AudioRecordUtils recordUtils;
    // 录音文件保存的路径
    private String savePath;
    /**
     * The cancel gesture is measured against this: a vertical drag of more than a third of it
     * marks the recording as cancelled.
     */
    private int screenHeight;
    private LinearLayout mRecordStatusShow;
    private FrameLayout mvFrame;
    private RelativeLayout mvAnimArea;
    private ImageView mvVolume;
    private RelativeLayout mvCancelArea;
    private LinearLayout mvTooShort;
    private TextView mvTimeMess;
    //录音文件名
    private String fileName;
    //录音文件
    private File amrFile;
    //默认最长录音时间限制为60S
    private boolean IS_OVERTIME = false;
    
    //popwindow
    private PopupWindow mPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_oudacircle_new_community);
        // initView runs next and calls initvVoiceView, which replaces this handler with a plain
        // Handler; every later post and removeCallbacks goes through that replacement.
        mHandler = new Handler(this);
        initView();
        // The loading view is shown in the upload task's onPreExecute and dismissed in
        // onPostExecute, whatever the result.
        mLoadingBuilder = new LoadingBuilder(this);
        mLoadingBuilder.setIcon(R.drawable.loading);
        mLoadingBuilder.setText("正在上传中...");
        mLoadingBuilder.setOutsideTouchable(false);
        mLoadingBuilder.setBackTouchable(false);
    }
    
    /**
     * initTitle and the findViewById calls must run before initvVoiceView, because it attaches the
     * touch listener to mIvVoice2. The popup is built once at the end, so showPopupWindow only has
     * to display it.
     */
    private void initView(){
        initTitle();
        mPic = (ImageView) findViewById(R.id.oudacircle_new_commu_iv);
        mIntroduction = (EditText) findViewById(R.id.oudacircle_new_commu_introduction_et);
        //图片和声音
        mLlVoice = (LinearLayout) findViewById(R.id.oudacircle_new_commu_voice_ll);
        mTvVoice = (TextView) findViewById(R.id.oudacircle_new_commu_voice_tv);
        mIvVoice = (ImageView) findViewById(R.id.oudacircle_new_commu_voice_iv);
        mIvVoice2 = (Button) findViewById(R.id.oudacircle_new_commu_voice2_iv);
        mPic.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
        initvVoiceView();
        
        initPopWindow();
    }
    
    public void initvVoiceView() {

        // mPollTask, mTimerTask and the too-short tip all post to this handler, and stopRecorder
        // removes the two tasks from it.
        mHandler = new Handler();
        recordUtils = new AudioRecordUtils();

        // 录音可操作区域初始化
        screenHeight = ScreenUtils.getScreenHeight(this);

        mRecordStatusShow = (LinearLayout) findViewById(R.id.oudacircle_new_topic_record_status_tip_view_ll);
        mvFrame = (FrameLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_rcding);
        mvAnimArea = (RelativeLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_anim_area);
        mvVolume = (ImageView) findViewById(R.id.tweet_pub_voice_rcd_hint_anim);
        mvCancelArea = (RelativeLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_cancel_area);
        mvTooShort = (LinearLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_tooshort);
        // Recording is driven entirely by raw touch events on this button, not by clicks.
        mIvVoice2.setOnTouchListener(new recorderTouchListener());
    }

    /**
     * Holds timing and drag data for the current gesture. state is rewritten only on ACTION_MOVE,
     * so a press with no drag keeps the value left by the previous gesture.
     */
    private class recorderTouchListener implements View.OnTouchListener {
        long startVoiceT = 0,
        endvoiceT = 0;
        int startY = 0;
        byte state = 0;

        @SuppressLint("SimpleDateFormat")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While the over-time flag is set, every touch event takes this path instead of the
            // switch below. The flag is cleared here when the last drag left state at cancel, or on
            // release otherwise.
            if(NewCommunity.this.IS_OVERTIME){
                // Runs on every event while the flag is set; the recorder itself was left running
                // by mTimerTask when the limit was reached.
                stopRecorder();
                mIvVoice2.setBackgroundResource(R.drawable.ic_voice_chat_nor);
                // A clip whose last drag reached the cancel area is discarded even though it hit
                // the time limit.
                if (state == RECORDER_STATE_CANALE || state == TWEET_PUBING) {
                    deleteVoiceFile();
                    mLlVoice.setVisibility(View.GONE);
                    amrFile = null;
                    if(state == RECORDER_STATE_CANALE){
                        IS_OVERTIME = false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    IS_OVERTIME = false;
                    isRecording = false;
                    // Measured from ACTION_DOWN, so it includes the prompt sound. The label shows
                    // whole seconds, an apostrophe, then the leftover milliseconds without
                    // padding: 61234 ms gives "61'234", and 5040 ms gives "5'40".
                    long voiceT = System.currentTimeMillis() - startVoiceT;
                    mLlVoice.setVisibility(View.VISIBLE);
                    mTvVoice.setText(voiceT / 1000 + "'" + voiceT % 1000);
                }
            }else{
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The completion callback below checks this flag. If the button is released
                    // before the prompt ends, the flag is already false and recording never
                    // starts.
                    isRecording = true;
                    //录音文件路径
                    savePath = NewCommunity.this.getRecorderPath();
                    // The prompt sound plays first, and recording starts only when it completes
                    // while the button is still held.
                    MediaPlayer mediaPlayer = MediaPlayer.create(
                            NewCommunity.this, R.raw.notificationsound);

                    mediaPlayer.start();
                    mediaPlayer
                            .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                    if (isRecording) {
                                        // fileName is read when the prompt finishes, which is
                                        // after the assignment further down, so the new
                                        // timestamped name is the one used.
                                        startRecorder(fileName);
                                    }
                                }
                            });
                    IS_OVERTIME = false;// 录音开始的时候是否是超时的状态
                    mIvVoice2.setBackgroundResource(R.color.weight_bar_buttondown);
                    // The timestamp has one-second resolution, so two presses within the same
                    // second produce the same file name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyMMddHHmmss");
                    String timeStamp = sdf.format(new Date());
                    fileName = "Vesta_" + timeStamp + ".amr";
                    
                    // Kept in the button's coordinates, which ACTION_MOVE uses as well, so only
                    // the distance between the two matters.
                    startY = (int) event.getY();
                    startVoiceT = System.currentTimeMillis();
                    mRecordStatusShow.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    // Clearing the flag also stops mTimerTask from re-posting itself and stops a
                    // prompt that is still playing from starting the recorder.
                    isRecording = false;
                    mIvVoice2.setBackgroundResource(R.drawable.ic_voice_chat_nor);
                    endvoiceT = System.currentTimeMillis();
                    long voiceT = endvoiceT - startVoiceT;
                    stopRecorder();
                    // For example, an 800 ms press is under 1 * 1000, so the file is deleted and
                    // the too-short tip is shown. A 3000 ms press whose last drag reached the
                    // cancel area is deleted without the tip.
                    if (voiceT < RECORDER_TIME_MINTIME * 1000
                            || state == RECORDER_STATE_CANALE) {
                        // 删除文件
                        deleteVoiceFile();
                        mLlVoice.setVisibility(View.GONE);
                        amrFile = null;
                        if (voiceT < RECORDER_TIME_MINTIME * 1000) {
                            showRecarderStatus(RECORDER_STATE_SHORT);
                        }
                    } else {
                        // 显示已录制好的Layout
                        String voicePath = savePath+fileName;
                        System.out.println(voicePath);
                        mLlVoice.setVisibility(View.VISIBLE);
                        mTvVoice.setText(voiceT / 1000 + "'" + voiceT % 1000);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    // On a 1920-pixel screen the threshold is 640: a 700-pixel drag selects
                    // cancel, and dragging back within 640 returns to recording.
                    if (Math.abs(startY - tempY) > screenHeight / 3) {
                        state = RECORDER_STATE_CANALE;
                        showRecarderStatus(RECORDER_STATE_CANALE);
                    } else {
                        state = RECORDER_STATE_RECARDING;
                        showRecarderStatus(RECORDER_STATE_RECARDING);
                    }
                    break;

                default:
                    break;
                }
            }
            // Returning false lets the Button run its own touch handling. Because a Button is
            // clickable, it keeps receiving the MOVE and UP events of the gesture.
            return false;
        }
    }

    /**
     * Only switches which hint views are visible; it does not change the listener's state field.
     */
    private void showRecarderStatus(byte state) {
        switch (state) {
        case RECORDER_STATE_RECARDING:
            mvAnimArea.setVisibility(View.VISIBLE);
            mvCancelArea.setVisibility(View.GONE);
            break;
        case RECORDER_STATE_SHORT:
            mvFrame.setVisibility(View.GONE);
            mRecordStatusShow.setVisibility(View.VISIBLE);
            mvTooShort.setVisibility(View.VISIBLE);
            // Hides the too-short tip after one second and restores the recording frame for the
            // next press.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    mRecordStatusShow.setVisibility(View.GONE);
                    mvTooShort.setVisibility(View.GONE);
                    mvFrame.setVisibility(View.VISIBLE);
                }
            }, 1000);
            break;

        case RECORDER_STATE_CANALE:
            mvAnimArea.setVisibility(View.GONE);
            mvCancelArea.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    /**
     * Truncates the amplitude and maps each pair of values to one image: 5.8 becomes 5 and shows
     * chat_amp3, while 12 and above fall to the default chat_amp7.
     */
    private void updateDisplay(double signalEML) {
        switch ((int) signalEML) {
        case 0:
        case 1:
            mvVolume.setImageResource(R.drawable.chat_amp1);
            break;
        case 2:
        case 3:
            mvVolume.setImageResource(R.drawable.chat_amp2);
            break;
        case 4:
        case 5:
            mvVolume.setImageResource(R.drawable.chat_amp3);
            break;
        case 6:
        case 7:
            mvVolume.setImageResource(R.drawable.chat_amp4);
            break;
        case 8:
        case 9:
            mvVolume.setImageResource(R.drawable.chat_amp5);
            break;
        case 10:
        case 11:
            mvVolume.setImageResource(R.drawable.chat_amp6);
            break;
        default:
            mvVolume.setImageResource(R.drawable.chat_amp7);
            break;

        }
    }

    /**
     * Re-posts itself every POLL_INTERVAL ms until stopRecorder removes it from mHandler.
     */
    private Runnable mPollTask = new Runnable() {
        public void run() {
            Double amp = recordUtils.getAmplitude();
            updateDisplay(amp);
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }

    };

    /**
     * With no save path, the recorder and both tasks stay unstarted. i is reset so the one-minute
     * count starts again for each recording.
     */
    private void startRecorder(String fileName) {
        if (StringUtils.isEmpty(savePath))
            return;
        recordUtils.start(savePath, fileName);
        i = 0;
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        mHandler.postDelayed(mTimerTask, 1000);
    }

    /**
     * Both tasks are removed before the recorder stops. amrFile is set to the expected path even
     * when the recording never started.
     */
    private void stopRecorder() {
        mRecordStatusShow.setVisibility(View.GONE);
        mHandler.removeCallbacks(mPollTask);
        mHandler.removeCallbacks(mTimerTask);
        recordUtils.stop();
        amrFile = new File(savePath, fileName);
        mvVolume.setImageResource(R.drawable.chat_amp1);
    }
    
    // 录制声音文件显示倒计时
    // Counts whole seconds, because the task re-posts itself every 1000 ms while isRecording
    // stays true.
    private int i = 0;// 录音时间计算器
    /**
     * Stops re-posting once i reaches the limit or recording stops. Reaching the limit only sets
     * the flag; the recorder stops on the next touch event through the overtime branch.
     */
    private Runnable mTimerTask = new Runnable() {

        @Override
        public void run() {
            if (isRecording) {
                i++;
                if (i == RECORDER_TIME_MAXTIME) {
                    // 当录音时间满60秒时候改变按钮等 录音状态
                    i = 0;
                    IS_OVERTIME = true;
                } else {
                    // Vibrates once, at 50 seconds, ten seconds before the limit.
                    if (i >= 50) {
                        if (i == 50) {
                            Vibrator vibrator = (Vibrator) getSystemService(NewCommunity.this.VIBRATOR_SERVICE);
                            vibrator.vibrate(300);
                        }
                    }
                    if (isRecording) {
                        mHandler.postDelayed(mTimerTask, 1000);
                    }
                }
            }
        }
    };

    /**
     * savePath ends with a separator, so this joined path names the same file as the
     * File(savePath, fileName) built in stopRecorder.
     */
    private void deleteVoiceFile() {
        File newPath = new File(savePath + fileName);
        Boolean res = newPath.delete();
        Log.i("hhh", res + "");
    }

    private void showOrHideRecorder() {
        return;
    }

    private String getRecorderPath() {
        return NewCommunity.getAppCache(this, "voice");
    }

    /**
     * The path is built from the external storage root and fixed folder names, and it ends with
     * File.separator so callers can append a file name directly.
     */
    public static String getAppCache(Context context, String dir) {
        String savePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + "Vesta"
                + File.separator
                + "voice"
                + File.separator;
        File savedir = new File(savePath);
        if (!savedir.exists()) {
            savedir.mkdirs();
        }

        return savePath;
    }
    
    private void initTitle(){
        title = (TextView) findViewById(R.id.frame_title);
        title.setText(R.string.new_topic);
        next = (TextView) findViewById(R.id.frame_text);
        next.setText(R.string.sure);
        next.setOnClickListener(this);
    }

    /**
     * The popup is centred on the screen; mIntroduction only supplies the anchor view that
     * showAtLocation needs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.frame_text:
            showPopupWindow(mIntroduction); 
            break;
/* 点击添加头像即添加模拟对话框弹出供使用者选择 照相，相册获取模式*/            
        case R.id.oudacircle_new_commu_iv:
            ImageOperateChooseItem();
            break;
        case R.id.oudacircle_new_commu_voice_iv:
            playerVoice();
            break;
        default:
            break;
        }
    }
    /**
     * Plays the file at savePath plus fileName. If prepare or setDataSource throws an IOException,
     * the player is released and no animation starts.
     */
    private void playerVoice(){
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(savePath+fileName);
            mediaPlayer.prepare();
            mediaPlayer.start();
            AnimationDrawable an = (AnimationDrawable) mIvVoice.getBackground();
            an.start();
            
            // When playback ends, the frame animation is stopped and the button background is
            // reset to its drawable resource.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AnimationDrawable an = (AnimationDrawable) mIvVoice.getBackground();
                    an.stop();
                    mp.release();
                    mIvVoice.setBackgroundResource(R.drawable.loading_circles_topic_audio);
                }
            });
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }
    
    /**
     * Uploads only when the logged-in uid is above 0; otherwise it opens LoginActivity and sends
     * nothing.
     */
    public void addNewTopic(String introductionStr,String pic,String amr,String amrLenght,String typeKey) {
        AppContext appContext = (AppContext) getApplication();
        if (appContext.getLoginUid() > 0) {
            String customerId = String.valueOf(appContext.getLoginUid());
            AsyncTask<String, Void, MobileJsonEntity<BaseEntity01>> task = new AsyncTask<String, Void, MobileJsonEntity<BaseEntity01>>() {
                @Override
                protected void onPreExecute() {
                    mLoadingBuilder.show();
                    super.onPreExecute();
                }

                @Override
                protected MobileJsonEntity<BaseEntity01> doInBackground(String... params) {
                    // Any exception is printed and leaves the result null, which onPostExecute
                    // reports as a failure toast.
                    MobileJsonEntity<BaseEntity01> p2 = null;
                    try {
                        p2 = ApiPostFile.addNewTopic(params[0], params[1],
                                params[2], params[3], params[4], params[5],
                                params[6], params[7]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return p2;
                }

                @Override
                protected void onPostExecute(MobileJsonEntity<BaseEntity01> result) {
                    if (result != null && result.isSuccess()) {
                        // Tells the calling activity that the post was created, then closes this
                        // screen.
                        NewCommunity.this.setResult(RESULT_OK);
                        NewCommunity.this.finish();
                    } else {
                        Toast.makeText(NewCommunity.this, "失败", Toast.LENGTH_SHORT).show();
                    }
                    mLoadingBuilder.dismiss();
                }
            };
            // There are eight strings in a fixed order: endpoint, customer id, the introduction
            // twice, picture path, voice path, voice length label and type key. doInBackground
            // passes them by position.
            task.execute(new String[] {
                    "http://api.studio.example/community/add2", customerId,
                    introductionStr, introductionStr, pic, amr ,amrLenght,typeKey});
        } else {
            Intent in = new Intent(NewCommunity.this, LoginActivity.class);
            startActivity(in);
        }

    }
    
    /**
     * Builds one inflated row per category entry. Each row's listener captures its own key, so a
     * tap sends that key to toNext and then closes the popup.
     */
    private void initPopWindow() {        
        View contextView = LayoutInflater.from(this).inflate(R.layout.popupwindow_community_type, null);
        contextView.findViewById(R.id.pop_community_type_iv).setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) { 
                if (mPopupWindow.isShowing()) { 
                    mPopupWindow.dismiss(); 
                }   
            }   
        });
        LinearLayout mLlType = (LinearLayout) contextView.findViewById(R.id.community_type_select_ll);
        for(final String key: mCommunityType.keySet()){
            View childrenViewType = LayoutInflater.from(this).inflate(R.layout.community_type_children_item, null);
            TextView childrenViewTypeTv = (TextView) childrenViewType.findViewById(R.id.community_type_child_text);
            childrenViewTypeTv.setText(mCommunityType.get(key));
            childrenViewType.setOnClickListener(new View.OnClickListener() {  
                @Override  
                public void onClick(View v) {
                    toNext(key);
                    if (mPopupWindow.isShowing()) { 
                        mPopupWindow.dismiss(); 
                    }   
                }   
            });
            mLlType.addView(childrenViewType);
        }
        
        // Fills the screen. A background drawable is set so that outside touches can dismiss a
        // PopupWindow.
        mPopupWindow = new PopupWindow(contextView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, false);
        mPopupWindow.setFocusable(true);  
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable()); 

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true); 

    }
    /**
     * Guarded so that a second tap on the confirm text does not show the window twice.
     */
    private void showPopupWindow(View view) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
    /**
     * The picture is required and must be the temp.jpg written by the crop result, and a
     * whitespace-only introduction is rejected. The voice is optional: the current savePath plus
     * fileName and the label text are sent whether or not a clip was kept.
     */
    private void toNext(String typeKey) {
        if (StringUtils.isEmpty(savePathPic)||!new File(savePathPic+"temp.jpg").exists()) {
            Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
        } else {
            String introductionStr = mIntroduction.getText().toString();
            if (introductionStr == null || "".equals(introductionStr.trim())) {
                Toast.makeText(this, "简介不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String voiceLength = mTvVoice.getText().toString();
                addNewTopic(introductionStr,savePathPic+"temp.jpg", savePath+fileName,
                       voiceLength,typeKey);
            }
        }
    }
    /**
     * Each choice re-resolves savePathPic when storage is mounted; the toast path is reached only
     * if it was never set.
     */
    private void ImageOperateChooseItem() {
        CharSequence[] items = { getString(R.string.img_from_album),
                getString(R.string.img_from_camera) };
        AlertDialog imageDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ui_insert_image)
                .setIcon(android.R.drawable.btn_star)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            savePathPic = Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/Vesta/Camera/";
                            File savedir = new File(savePathPic);
                            if (!savedir.exists()) {
                                savedir.mkdirs();
                            }
                        }
                        if (StringUtils.isEmpty(savePathPic)) {
                            UIHelper.ToastMessage(NewCommunity.this,
                                    "无法保存照片，请检查SD卡是否挂载");
                            return;
                        }

                        if (item == 0) { // 选择本地照片
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    IMAGE_UNSPECIFIED);
                            startActivityForResult(intent, ALBUM_REQUEST_CODE);

                        } else if (item == 1) { // 拍照
                            // A random name with no extension. onActivityResult rebuilds the same
                            // File from savePathPic and fileNamePic to start the crop.
                            fileNamePic = UUID.randomUUID().toString();
                            Intent intent = new Intent(
                                    "android.media.action.IMAGE_CAPTURE");
                            intent.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new java.io.File(savePathPic,
                                            fileNamePic)));
                            startActivityForResult(intent, CAMERA_REQUEST_CODE);
                        }
                    }
                }).create();
        imageDialog.show();
    }

    /**
     * Results chain together: a camera or album result starts the crop, and the crop result
     * carries the bitmap that becomes temp.jpg. Any cancelled step ends the chain here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_OK)
            return;
        try {

            switch (requestCode) {

            case CAMERA_REQUEST_CODE:
                Log.i(TAG, "相机, 开始裁剪");
                File picture = new File(savePathPic, fileNamePic);
                startCrop(Uri.fromFile(picture));
                break;
            case ALBUM_REQUEST_CODE:
                Log.i(TAG, "相册，开始裁剪");
                if (data == null) {
                    break;
                }
                startCrop(data.getData());
                break;
            case CROP_REQUEST_CODE:
                Log.i(TAG, "相册裁剪成功");
                if (data == null) {
                    break;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo;
                    try {
                        photo = extras.getParcelable("data");
                        // Any earlier temp.jpg is deleted first, so only the latest crop is
                        // uploaded. The bitmap is written as JPEG at quality 100 and then shown in
                        // mPic.
                        File fImage = new File(savePathPic+"temp.jpg");
                        if (fImage.exists()) {
                            fImage.delete();
                        }
                        FileOutputStream iStream = null;
                        iStream = new FileOutputStream(fImage);
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, iStream);

                        mPic.setImageBitmap(photo);
                        iStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CODE_NEXT:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            default:
                break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 剪切picture
     */
    private void startCrop(Uri uri) {
        // Asks for a square crop, Settings.DISPLAY_WIDTH on each side. return-data makes the
        // bitmap arrive in the result extras under "data", which the CROP_REQUEST_CODE branch
        // reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", Settings.DISPLAY_WIDTH);// 输出图片大小
        intent.putExtra("outputY", Settings.DISPLAY_WIDTH);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void back(View v){
        finish();
    }
}
