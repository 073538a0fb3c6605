/*
 * Lets the user tick at most two of five figure items and returns the chosen labels to the caller.
 * initViews looks up the five item views and sends their clicks, and the save button's click, to
 * onClick. onClick keeps selectedCount matching the checked boxes. Save joins the checked labels
 * with getSelectedNames and returns them as the "fitFigure" extra with RESULT_OK.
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

public class FitFigureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Count of checked figure items; onClick keeps it between 0 and 2.
     */
    private int selectedCount;

    private FitFaceAndFigureItemView figureItem1;
    private FitFaceAndFigureItemView figureItem2;
    private FitFaceAndFigureItemView figureItem3;
    private FitFaceAndFigureItemView figureItem4;
    private FitFaceAndFigureItemView figureItem5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_figure);
        initViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, once the item views have restored their check boxes, so the count
        // is rebuilt from zero to match them; for example, items 2 and 5 restored as checked give
        // 2.
        selectedCount = 0;
        if (figureItem1.isChecked()) selectedCount++;
        if (figureItem2.isChecked()) selectedCount++;
        if (figureItem3.isChecked()) selectedCount++;
        if (figureItem4.isChecked()) selectedCount++;
        if (figureItem5.isChecked()) selectedCount++;
    }

    private void initViews() {
        // Must match the checked items: all five start unchecked, onClick moves this value, and
        // onRestoreInstanceState recounts it after restored states are applied.
        selectedCount = 0;
        TextView title = (TextView) findViewById(R.id.actionbar_title);
        TextView save = (TextView) findViewById(R.id.actionbar_save);
        title.setText(R.string.figure);
        save.setText(R.string.save);

        figureItem1 = (FitFaceAndFigureItemView) findViewById(R.id.item_figure_1);
        figureItem2 = (FitFaceAndFigureItemView) findViewById(R.id.item_figure_2);
        figureItem3 = (FitFaceAndFigureItemView) findViewById(R.id.item_figure_3);
        figureItem4 = (FitFaceAndFigureItemView) findViewById(R.id.item_figure_4);
        figureItem5 = (FitFaceAndFigureItemView) findViewById(R.id.item_figure_5);

        save.setOnClickListener(this);
        figureItem1.setOnClickListener(this);
        figureItem2.setOnClickListener(this);
        figureItem3.setOnClickListener(this);
        figureItem4.setOnClickListener(this);
        figureItem5.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Save returns the selection and closes; any other id is one of the five item views.
        switch (v.getId()) {
            case R.id.actionbar_save:
                Intent intent = new Intent();
                intent.putExtra("fitFigure", getSelectedNames());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                if (((FitFaceAndFigureItemView) v).isChecked()) {
                    // Unchecking is always allowed and frees one of the two slots.
                    selectedCount--;
                    ((FitFaceAndFigureItemView) v).toggle();
                } else {
                    // A third pick is refused: with two of the five checked, tapping any unchecked
                    // item shows the limit toast and changes nothing.
                    if (selectedCount >= 2) {
                        Toast.makeText(this, R.string.fit_figure_max_count_msg, Toast.LENGTH_SHORT).show();
                    } else {
                        selectedCount++;
                        ((FitFaceAndFigureItemView) v).toggle();
                    }
                }
        }
    }

    /**
     * Builds the result in item order 1 to 5, skipping unchecked items; for example, items 3 and 1
     * checked give item 1's label, a comma, then item 3's label. With none checked the result is
     * the empty string.
     */
    private String getSelectedNames() {
        String names = "";
        if (figureItem1.isChecked()) {
            names = joinNames(names, figureItem1.getTypeName());
        }
        if (figureItem2.isChecked()) {
            names = joinNames(names, figureItem2.getTypeName());
        }
        if (figureItem3.isChecked()) {
            names = joinNames(names, figureItem3.getTypeName());
        }
        if (figureItem4.isChecked()) {
            names = joinNames(names, figureItem4.getTypeName());
        }
        if (figureItem5.isChecked()) {
            names = joinNames(names, figureItem5.getTypeName());
        }
        return names;
    }

    /**
     * Returns name alone while target is empty, otherwise appends a comma and name.
     */
    private String joinNames(String target, String name) {
        if (StringUtils.isEmpty(target)) {
            return name;
        } else {
            return target + "," + name;
        }
    }
}
