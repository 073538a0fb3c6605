/*
 * Lets a user set six body measurements with seek bars, save them to the server, and then view a
 * figure-type tip. On create it binds views, sizes each seek bar from the default min/max arrays,
 * and starts a background fetch of saved measurements. Worker threads call the API and post a code
 * to the handler. Code 1 loads fetched values into the bars and then fetches the tip, codes 2 and
 * 3 report the save result, and code 4 fills the tip panel. A bar's progress is an offset from its
 * minimum, and the listener writes min+progress into the matching text view, which the save and
 * tip paths read back.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.CustomerFigure;
import com.dorvonia.ouda.android.model.user.FigureTip;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;

/**
 * 身形设置
 */
public class FigureSettingActivity extends Activity {

	private Button save_bt;
	private LinearLayout figureSet_ll,figureSetTip_ll,figureSetTipContent_ll,figure_size_num_ll,seekbar_ll;
	private ImageView show_iv,figure_iv;
	
	private TextView heightSize_tv;  //身高size
	private TextView shoulderSize_tv;  //肩宽size
	private TextView chestSize_tv;  //胸围size
	private TextView waistlineSize_tv;  //腰围size
	private TextView hiplineSize_tv;  //臀围size
	private TextView feetSize_tv;  //脚长size
	private TextView description_tv;  //描述
	private TextView figureName_tv;  //身形名称
	
	private int mTextCount;
	/**
	 * Number of seek bars, taken as half the container's children because bars sit at the odd
	 * child indexes.
	 */
	private int mSeekBarCount;
	private TextView[] mTextViews;
	private SeekBar[] mSeekBars;
	private AppContext appContext;
	
	private MobileJsonEntity<CustomerFigure> figureEntity;
	private MobileJsonEntity<FigureTip> figureTipEntity;
	private MobileJsonEntity<CustomerFigure> saveFigureEntity;
	
	/**
	 * Default ranges indexed as height, shoulder, chest, waist, hips, feet. For example, height
	 * 140..200 gives a bar max of 60. setFigureDatas overwrites these with server values.
	 */
	private int[] Smallsizes = new int[] { 140, 35, 50, 60, 60, 33};  //最小 
	private int[] Maxsizes = new int[] { 200, 48, 120, 140, 140, 43};  //最大
	/**
	 * Last values read from the text views, shared by the tip panel and the save call.
	 */
	private String height;
	private String shoulder;
	private String chestCircumference;
	private String waistline;
	private String hips;
	private String shoeSize;
	
	private TextView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_main_figure_set);
		title=(TextView)findViewById(R.id.frame_title);
		title.setText(R.string.v_line_set);
		appContext=(AppContext) getApplication();
		initView();
		initFigureSizeView();
		// Must run after initFigureSizeView, because message 1 uses mSeekBars and mTextViews.
		getFigure();
	}

	public void initView() {
		save_bt = (Button) findViewById(R.id.figure_set_save_bt);
		figureSet_ll = (LinearLayout) findViewById(R.id.figure_set_set_ll);
		figureSetTip_ll = (LinearLayout) findViewById(R.id.figure_set_tip_ll);
		figureSetTipContent_ll = (LinearLayout) findViewById(R.id.figure_set_tip_content_ll);
		show_iv=(ImageView) findViewById(R.id.figure_set_tip_show_iv);
		heightSize_tv=(TextView) findViewById(R.id.figure_set_tip_height_size_tv);
		shoulderSize_tv=(TextView) findViewById(R.id.figure_set_tip_shoulder_size_tv);
		chestSize_tv=(TextView) findViewById(R.id.figure_set_tip_chest_size_tv);
		waistlineSize_tv=(TextView) findViewById(R.id.figure_set_tip_waistline_size_tv);
		hiplineSize_tv=(TextView) findViewById(R.id.figure_set_tip_hipline_size_tv);
		feetSize_tv=(TextView) findViewById(R.id.figure_set_tip_feet_size_tv);
		figureName_tv=(TextView) findViewById(R.id.figure_set_tip_figurename_tv);
		description_tv=(TextView) findViewById(R.id.figure_set_tip_description_tv);
		save_bt.setOnClickListener(mButtonOnClickListener);
		show_iv.setOnClickListener(mButtonOnClickListener);
	}
	
    private void initFigureSizeView()
    {
    	figure_iv=(ImageView) findViewById(R.id.main_figure_set_figure_iv);
        figure_size_num_ll = (LinearLayout)findViewById( R.id.main_figure_set_figure_size_num_ll );
        seekbar_ll = (LinearLayout) findViewById(R.id.main_figure_set_figure_seekbar_ll);
        mTextCount = figure_size_num_ll.getChildCount();
        // With 12 children this gives 6 bars, at indexes 1, 3, ..., 11.
        mSeekBarCount = seekbar_ll.getChildCount() / 2;
        
        mTextViews = new TextView[mTextCount];
        mSeekBars = new SeekBar[mSeekBarCount];
        for( int j = 0; j < mSeekBarCount; j++ )
        {
        	mSeekBars[j] = (SeekBar)seekbar_ll.getChildAt( j*2+1 );
            // The tag carries the index, so the shared listener knows which minimum and text view
            // belong to this bar.
            mSeekBars[j].setTag( j );
            
            // Progress runs 0..max-min; for shoulder that is 0..13.
            mSeekBars[j].setMax(Maxsizes[j]-Smallsizes[j]);
            mSeekBars[j].setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        }
        
        
        for( int i = 0; i < mTextCount; i++ )
        {
            // Text views are indexed like the bars, so there must be at least mSeekBarCount of
            // them, and initFigureTip reads indexes 0..5.
            mTextViews[i] = (TextView)figure_size_num_ll.getChildAt(i);
        }
    }
    
    public void setFigureDatas(){
		try {
			// Assumes the list is ordered like the bars and has at least mSeekBarCount entries. A
			// shorter list throws, which is caught, and the bars already set keep their new
			// values.
			if (figureEntity.getResource().size()>0) {
				for ( int i = 0; i < mSeekBarCount; i++ ){
					Smallsizes[i]=((CustomerFigure)figureEntity.getResource().get(i)).getFigureType().getMinVal();
					Maxsizes[i]=((CustomerFigure)figureEntity.getResource().get(i)).getFigureType().getMaxVal();
					// The max is set before the progress so the new value is not clamped to the
					// old range. For example, server min 150, max 210 and value 205 give max 60
					// and progress 55. The listener then shows 205, using the updated minimum.
					mSeekBars[i].setMax(Maxsizes[i]-Smallsizes[i]);
					int size=((CustomerFigure)figureEntity.getResource().get(i)).getFigureTypeValue();
					mSeekBars[i].setProgress(size-Smallsizes[i]);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    public void initFigureTip(){
	   // An empty tip list leaves the image and panel unchanged.
	   if (figureTipEntity.getResource().size()==0) {
		   return;
	   }
	   // The first tip's type letter picks the body image. An unrecognised letter keeps the
	   // current image but still fills the text.
	   if (((FigureTip)figureTipEntity.getResource().get(0)).getType().equals("A")) {
		   figure_iv.setImageResource(R.drawable.human_a);
	   }
	   else if (((FigureTip)figureTipEntity.getResource().get(0)).getType().equals("H")) {
		   figure_iv.setImageResource(R.drawable.human_h);
	   }
	   else if (((FigureTip)figureTipEntity.getResource().get(0)).getType().equals("O")) {
		   figure_iv.setImageResource(R.drawable.human_o);
	   }
	   else if (((FigureTip)figureTipEntity.getResource().get(0)).getType().equals("T")) {
		   figure_iv.setImageResource(R.drawable.human_t);
	   }
	   else if (((FigureTip)figureTipEntity.getResource().get(0)).getType().equals("X")) {
		   figure_iv.setImageResource(R.drawable.human_x);
	   }
	   // The panel shows the values currently on screen, not values from the tip response.
	   height=mTextViews[0].getText().toString();
	   shoulder=mTextViews[1].getText().toString();
	   chestCircumference=mTextViews[2].getText().toString();
	   waistline=mTextViews[3].getText().toString();
	   hips=mTextViews[4].getText().toString();
	   shoeSize=mTextViews[5].getText().toString();
	   
	   heightSize_tv.setText(height);
	   shoulderSize_tv.setText(shoulder);
	   chestSize_tv.setText(chestCircumference);
	   waistlineSize_tv.setText(waistline);
	   hiplineSize_tv.setText(hips);
	   feetSize_tv.setText(shoeSize);
	   figureName_tv.setText(((FigureTip)figureTipEntity.getResource().get(0)).getFigureName());
	   description_tv.setText(((FigureTip)figureTipEntity.getResource().get(0)).getDescription());
    }
    
    @SuppressLint("HandlerLeak")
	Handler handler=new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg);
    		if (msg.what==1) {
    			// Bars are filled first; the tip arrives later as message 4.
    			setFigureDatas();
    			getFigureTip();
			}
    		else if(msg.what==2){
    			Toast.makeText(FigureSettingActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
    			// After a successful save, the screen switches from the editor to the tip panel,
    			// and the button becomes the change action.
    			figureSet_ll.setVisibility(View.GONE);
    			getFigureTip();
    			figureSetTip_ll.setVisibility(View.VISIBLE);
    			figureSetTipContent_ll.setVisibility(View.VISIBLE);
    			show_iv.setImageResource(R.drawable.pack_down);
    			save_bt.setText(R.string.figure_change);
    		}
    		else if (msg.what==3) {
    			Toast.makeText(FigureSettingActivity.this, R.string.save_fail, Toast.LENGTH_SHORT).show();
    		}
    		else if (msg.what==4) {
    			initFigureTip();
			 }
    	};
    };
    
    View.OnClickListener mButtonOnClickListener = new View.OnClickListener() {
        public void onClick( View v )
        {
            // The tip-arrow click toggles the tip content. The save button works in two steps: if
            // the editor is hidden it only reveals it, otherwise it saves.
            switch( v.getId() ) {
                case R.id.figure_set_tip_show_iv:
                	if (figureSetTipContent_ll.getVisibility()==View.VISIBLE) {
						figureSetTipContent_ll.setVisibility(View.GONE);
						show_iv.setImageResource(R.drawable.pack_up);
					}
                    else
                    {
                    	figureSetTipContent_ll.setVisibility(View.VISIBLE);
                    	show_iv.setImageResource(R.drawable.pack_down);
                    }
                    break;
                case R.id.figure_set_save_bt:
                	if (figureSet_ll.getVisibility()==View.GONE) {
            			figureSetTip_ll.setVisibility(View.GONE);
            			figureSet_ll.setVisibility(View.VISIBLE);
            			save_bt.setText(R.string.figure_save);
					}
            		else{
            			// When not logged in, the login screen opens and nothing is saved.
            			if (appContext.isLogin()) {
            				height=mTextViews[0].getText().toString();
                			shoulder=mTextViews[1].getText().toString();
                			chestCircumference=mTextViews[2].getText().toString();
                			waistline=mTextViews[3].getText().toString();
                			hips=mTextViews[4].getText().toString();
                			shoeSize=mTextViews[5].getText().toString();  //调用修改数据
                			saveFigure(height, shoulder, chestCircumference, waistline, hips, shoeSize);
						}
            			else {
            				Intent intent=new Intent(FigureSettingActivity.this, LoginActivity.class);
            				startActivity(intent);
						}
            		}
                	break;
            }
        }
    };
    
    SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
    {
        public void onProgressChanged( SeekBar seekBar, int progress,boolean fromUser )
        {
            final int pos = (Integer)seekBar.getTag();
            
            // For example, minimum 35 with progress 5 displays "40".
            mTextViews[pos].setText( String.valueOf(Smallsizes[pos]+progress) );
        }

        public void onStartTrackingTouch( SeekBar seekBar )
        {
        }

        public void onStopTrackingTouch( SeekBar seekBar )
        {
        }
    };
    
    public void getFigure(){
    	new Thread(new Runnable() {
			public void run() {
				try {
					// A null or unsuccessful response posts nothing, so the bars keep their
					// defaults and no tip is fetched.
					figureEntity=ApiUserRequest.getFigure();
					System.out.println("-------"+String.valueOf(figureEntity));
					if (figureEntity!=null&&figureEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
    }
    
    public void saveFigure(final String height,final String shoulder,final String chestCircumference,final String waistline,
    		final String hips,final String shoeSize){
    	new Thread(new Runnable() {
			public void run() {
				try {
					// Arguments are passed in the API's order: height, chest, waist, hips,
					// shoulder, shoe.
					saveFigureEntity=ApiUserRequest.saveFigure(height, chestCircumference, waistline, hips, shoulder, shoeSize);
					if (saveFigureEntity!=null&&saveFigureEntity.isSuccess()) {
						handler.sendEmptyMessage(2);
					}
					else {
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A thrown exception is reported the same way as an unsuccessful response.
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
    }
    
    public void getFigureTip(){
    	new Thread(new Runnable() {
			public void run() {
				try {
					// Only a successful response posts code 4; failures are silent.
					figureTipEntity=ApiUserRequest.getFigureSetTip();
					System.out.println("-------"+String.valueOf(figureTipEntity));
					if (figureTipEntity!=null&&figureTipEntity.isSuccess()) {
						handler.sendEmptyMessage(4);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
    }
    
    /**
     * Takes a View so it can serve as a click handler; it closes the screen.
     */
    public void back(View v) {
		this.finish();
	}

	
}
