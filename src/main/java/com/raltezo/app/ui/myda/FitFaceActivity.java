/*
 * Lets the user tick at most two of four face-shape items and returns the chosen labels to the
 * caller. initViews looks up the four item views and routes their clicks, and the save button's
 * click, to onClick. onClick keeps selectedCount in step with the checked boxes. Save builds a
 * comma-separated list through getSelectedNames and returns it as the "fitFace" extra with
 * RESULT_OK.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.ui.BaseActivity;

public class FitFaceActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Number of items currently checked; onClick only lets it move between 0 and 2, and
     * onRestoreInstanceState recounts it.
     */
    private int selectedCount;

    private FitFaceAndFigureItemView faceItem1;
    private FitFaceAndFigureItemView faceItem2;
    private FitFaceAndFigureItemView faceItem3;
    private FitFaceAndFigureItemView faceItem4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_face);
        initViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Item views restore their checked state here, so bring the count back in step with them.
        selectedCount = (faceItem1.isChecked() ? 1 : 0) + (faceItem2.isChecked() ? 1 : 0)
                + (faceItem3.isChecked() ? 1 : 0) + (faceItem4.isChecked() ? 1 : 0);
    }

    private void initViews(){
        selectedCount = 0;
        TextView title = (TextView) findViewById(R.id.actionbar_title);
        TextView save = (TextView) findViewById(R.id.actionbar_save);
        title.setText(R.string.face_shape);
        save.setText(R.string.save);

        faceItem1 = (FitFaceAndFigureItemView) findViewById(R.id.item_face_1);
        faceItem2 = (FitFaceAndFigureItemView) findViewById(R.id.item_face_2);
        faceItem3 = (FitFaceAndFigureItemView) findViewById(R.id.item_face_3);
        faceItem4 = (FitFaceAndFigureItemView) findViewById(R.id.item_face_4);

        save.setOnClickListener(this);
        faceItem1.setOnClickListener(this);
        faceItem2.setOnClickListener(this);
        faceItem3.setOnClickListener(this);
        faceItem4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Save has its own id; every other click comes from one of the four item views, which the
        // default branch casts to FitFaceAndFigureItemView.
        switch (v.getId()){
            case R.id.actionbar_save:
                Intent intent = new Intent();
                intent.putExtra("fitFace", getSelectedNames());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                if(((FitFaceAndFigureItemView)v).isChecked()){
                    selectedCount--;
                    ((FitFaceAndFigureItemView)v).toggle();
                }else{
                    // Limit of two: with items 1 and 3 checked the count is 2, so tapping item 4
                    // only shows a toast and leaves it unchecked, while unchecking item 1 first
                    // drops the count to 1 and lets item 4 in.
                    if(selectedCount >= 2){
                        Toast.makeText(this, R.string.fit_face_max_count_msg, Toast.LENGTH_SHORT).show();
                    }else{
                        selectedCount++;
                        ((FitFaceAndFigureItemView)v).toggle();
                    }
                }
        }
    }

    /**
     * Visits the items in fixed order 1 to 4, so with items 4 and 2 checked the result lists item
     * 2's label before item 4's; with none checked it is the empty string.
     */
    private String getSelectedNames(){
        String names = "";
        if(faceItem1.isChecked()){
            names = joinNames(names, faceItem1.getTypeName());
        }
        if(faceItem2.isChecked()){
            names = joinNames(names, faceItem2.getTypeName());
        }
        if(faceItem3.isChecked()){
            names = joinNames(names, faceItem3.getTypeName());
        }
        if(faceItem4.isChecked()){
            names = joinNames(names, faceItem4.getTypeName());
        }
        return names;
    }

    /**
     * Puts a comma only between names: "" and "A" give "A", then "A" and "B" give "A,B".
     */
    private String joinNames(String target, String name){
        if(StringUtils.isEmpty(target)){
            return name;
        }else{
            return  target + "," + name;
        }
    }
}
