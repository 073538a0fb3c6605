/*
 * Shows the user's body type and six body measurements, and passes the measurements back to the
 * calling screen. onCreate binds the views, then starts two separate threads: one loads figure
 * tips and one loads the customer's figure. Both tasks and FigureHandler are given this activity.
 * showFigureTip and showMeasurements read figureTips and customerFigures, so those must be set
 * before either show method runs. Pressing back returns the measurements as result extras.
 */
package com.raltezo.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.CustomerFigure;
import com.dorvonia.ouda.android.model.user.FigureTip;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

public class MyFigureActivity extends BaseActivity {

	private TextView heightText;
	private TextView shoulderText;
	private TextView chestText;
	private TextView waistText;
	private TextView hipText;
	private TextView footSizeText;
	private TextView figureNameText;
	private TextView descriptionText;
	ImageView figureTypeImage;
	Handler handler = new FigureHandler(this);
	MobileJsonEntity<FigureTip> figureTips;
	MobileJsonEntity<CustomerFigure> customerFigures;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_figure);

		initViews();

		// The two loads run on independent threads, with no ordering between them.
		loadFigureTips();

		loadCustomerFigures();
	}

	private void initViews() {
		TextView homeTitleText = (TextView) findViewById(R.id.homeTitleText);
		TextView actionText = (TextView) findViewById(R.id.actionText);
		homeTitleText.setText("偶的身形");
		actionText.setText("更改");
		actionText.setOnClickListener(new ChangeFigureClickListener(this));
		actionText.setTextColor(getResources().getColor(R.color.text_gray));

		heightText = (TextView) findViewById(R.id.heightText);
		shoulderText = (TextView) findViewById(R.id.shoulderText);
		chestText = (TextView) findViewById(R.id.chestText);
		waistText = (TextView) findViewById(R.id.waistText);
		hipText = (TextView) findViewById(R.id.hipText);
		footSizeText = (TextView) findViewById(R.id.footSizeText);

		figureNameText = (TextView) findViewById(R.id.figureNameText);
		descriptionText = (TextView) findViewById(R.id.descriptionText);
		figureTypeImage = (ImageView) findViewById(R.id.figureTypeImage);
	}

	public void loadFigureTips() {
		new Thread(new LoadFigureTipsTask(MyFigureActivity.this)).start();
	}

	public void showFigureTip() {
		// Only the first tip is used. Types A, H, O, T and X each select an icon. Any other type
		// leaves the image unchanged but still sets the name and description. An empty resource
		// list throws here, with no catch.
		if (figureTips.getResource().get(0).getType().equals("A")) {
			figureTypeImage.setImageResource(R.drawable.icon_type_a);
		} else if (figureTips.getResource().get(0).getType().equals("H")) {
			figureTypeImage.setImageResource(R.drawable.icon_type_h);
		} else if (figureTips.getResource().get(0).getType().equals("O")) {
			figureTypeImage.setImageResource(R.drawable.icon_type_o);
		} else if (figureTips.getResource().get(0).getType().equals("T")) {
			figureTypeImage.setImageResource(R.drawable.icon_type_t);
		} else if (figureTips.getResource().get(0).getType().equals("X")) {
			figureTypeImage.setImageResource(R.drawable.icon_type_x);
		}

		figureNameText.setText(figureTips.getResource().get(0).getFigureName());
		descriptionText
				.setText(figureTips.getResource().get(0).getDescription());
	}

	public void loadCustomerFigures() {
		new Thread(new LoadCustomerFigureTask(MyFigureActivity.this),
				"get costume's data").start();
	}

	public void showMeasurements() {
		try {
			if (customerFigures.getResource().size() > 0) {
				// Position in the list fixes the meaning: 0 height, 1 shoulder, 2 chest, 3 waist,
				// 4 hip, 5 shoe size. With fewer than six entries, get throws, the catch below
				// takes it, and the earlier fields stay set. For example, with 3 entries, height,
				// shoulder and chest are shown.
				for (int i = 0; i < 6; i++) {
					int value = customerFigures.getResource().get(i)
							.getFigureTypeValue();
					switch (i) {
					case 0:
						heightText.setText(value + "cm");
						break;
					case 1:
						shoulderText.setText("肩围：" + value + "cm");
						break;
					case 2:
						chestText.setText("胸围：" + value + "cm");
						break;
					case 3:
						waistText.setText("腰围：" + value + "cm");
						break;
					case 4:
						hipText.setText("臀围：" + value + "cm");
						break;
					case 5:
						footSizeText.setText("鞋码:" + value + "码");
						break;
					default:
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void back(View view) {
		returnResult();
	}

	private void returnResult() {
		if (customerFigures != null && customerFigures.getResource() != null
				&& customerFigures.getResource().size() > 0) {
			Intent myData = new Intent();
			// Extras are keyed "0" to "5" by list position, with at most six entries and never
			// more than the list holds. For example, key "0" carries the height.
			for (int i = 0; i < 6 && i < customerFigures.getResource().size(); i++) {
				int j = customerFigures.getResource().get(i)
						.getFigureTypeValue();
				myData.putExtra("" + i, j);
			}
			setResult(RESULT_OK, myData);
			finish();
		}
	}
}
