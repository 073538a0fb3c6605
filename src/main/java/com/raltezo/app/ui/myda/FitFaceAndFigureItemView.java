/*
 * A reusable row that inflates an icon, label, description and check box into itself, fills the
 * first three from XML attributes, and exposes the check box state. The activities in this package
 * flip the box through toggle, read it through isChecked, and use getTypeName, the label text on
 * screen, as the value they return.
 */
package com.raltezo.app.ui.myda;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltezo.app.R;

public class FitFaceAndFigureItemView extends RelativeLayout{

    private ImageView icon;
    private TextView label;
    private TextView description;
    private CheckBox checkBox;


    public FitFaceAndFigureItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public FitFaceAndFigureItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context, attrs);
    }

    public FitFaceAndFigureItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * All three constructors end here; inflating with attachToRoot true makes the row's children
     * part of this layout, so findViewById finds them on this view.
     */
    private void initView(Context context, AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.view_fit_face_figure_item, this, true);
        icon = (ImageView) findViewById(R.id.fit_icon);
        label = (TextView) findViewById(R.id.fit_label);
        description = (TextView) findViewById(R.id.fit_description);
        checkBox = (CheckBox) findViewById(R.id.fit_checkbox);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FitFaceAndFigureItemView);

        int count = typedArray.getIndexCount();
        // getIndexCount and getIndex visit only the attributes actually set, so an unset icon,
        // label or description keeps whatever the inflated layout gave it.
        for (int i = 0; i < count; i++) {
            int type = typedArray.getIndex(i);
            // styleable indexes: 0 icon, 1 label, 2 description
            switch (type) {
                case 0:
                    // The attribute holds a drawable resource id, which is decoded into a Bitmap;
                    // the fallback of 0 applies only when the value is not a resource.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(type, 0));
                    icon.setImageBitmap(bitmap);
                    break;
                case 1:
                    String labelText = typedArray.getString(type);
                    label.setText(labelText);
                    break;
                case 2:
                    String descText = typedArray.getString(type);
                    description.setText(descText);
                    break;
            }
        }
        // The TypedArray must be released once all values are read and must not be used
        // afterwards.
        typedArray.recycle();
    }

    public void toggle(){
        checkBox.setChecked(!checkBox.isChecked());
    }

    public boolean isChecked(){
        return checkBox.isChecked();
    }

    public String getTypeName(){
        return label.getText().toString();
    }

}
