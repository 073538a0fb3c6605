/*
 * Lets the user build a list of up to five text labels and loads a set of recommended labels from
 * the server. initViews looks up the views and configures both AutoLabelUI widgets. It then sends
 * the recommendation request and wires the add, save and recommendation-click listeners, each
 * built with this activity. addLabel applies the empty, count and duplicate rules, and
 * getLabelsJoined turns the added labels into one comma-separated string.
 */
package com.raltezo.app.ui.myda;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.widget.autolabel.AutoLabelUI;
import com.raltezo.app.widget.autolabel.AutoLabelUISettings;
import com.raltezo.app.widget.autolabel.LabelValues;

import java.util.List;

import org.json.JSONObject;

import com.dorvonia.ouda.android.api.config.ApiUrls;

public class FitLabelActivity extends BaseActivity {

    private TextView saveButton;
    private TextView addButton;
    EditText labelInput;
    private AutoLabelUI labelsView;
    AutoLabelUI recommendLabelsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_label);
        initViews();
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.actionbar_title);
        saveButton = (TextView) findViewById(R.id.actionbar_save);
        title.setText(R.string.fit_label);
        saveButton.setText(R.string.save);

        labelInput = (EditText) findViewById(R.id.label_input);
        addButton = (TextView) findViewById(R.id.add_label_button);
        labelsView = (AutoLabelUI) findViewById(R.id.labels_view);
        recommendLabelsView = (AutoLabelUI) findViewById(R.id.labels_recommend_view);
        initLabelSettings();
        loadRecommendedLabels();
        initListeners();
    }

    /**
     * The user's own labels show a remove cross and stop at five; recommended labels have no cross
     * and no limit, and both sets react to clicks.
     */
    private void initLabelSettings() {
        AutoLabelUISettings settings = new AutoLabelUISettings.Builder()
                .withBackgroundColor(R.drawable.label_bg2)
                .withShowCross(true)
                .withMaxLabels(5)
                .withLabelsClickables(true)
                .withTextColor(R.color.main_text_color)
                .withTextSize(R.dimen.auto_label_size)
                .build();

        labelsView.setSettings(settings);

        AutoLabelUISettings recommendLabelsSettings = new AutoLabelUISettings.Builder()
                .withBackgroundColor(R.drawable.label_bg)
                .withShowCross(false)
                .withLabelsClickables(true)
                .withTextColor(R.color.main_text_color)
                .withTextSize(R.dimen.auto_label_size)
                .build();
        recommendLabelsView.setSettings(recommendLabelsSettings);
    }

    private void initListeners(){
        recommendLabelsView.setOnLabelClickListener(new LabelClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Checks in order: empty text, five labels already added, then an exact, case-sensitive match
     * against each added label; only text that passes all three is added.
     */
    final void addLabel(String content){
        if(StringUtils.isEmpty(content)){
            Toast.makeText(this, R.string.fit_label_null_msg, Toast.LENGTH_SHORT).show();
        }else {
            List<LabelValues> labels = labelsView.getAllLabelsAdded();
            // Same limit of five as withMaxLabels, checked here before adding, with its own toast.
            if(labels.size() >= 5){
                Toast.makeText(this, R.string.fit_label_max_count_msg, Toast.LENGTH_SHORT).show();
            }else if(labels.size() > 0){
                boolean has = false;
                // The scan has no break and runs over every label, but one match is enough to
                // refuse; with "red" and "blue" added, adding "blue" shows the exists toast while
                // "Blue" is added.
                for(LabelValues label : labels){
                    if(label.getValue().equals(content)){
                        has = true;
                    }
                }
                if(!has){
                    labelsView.addLabel(content);
                }else{
                    Toast.makeText(this, R.string.fit_label_exist_msg, Toast.LENGTH_SHORT).show();
                }
            }else {
                labelsView.addLabel(content);
            }
        }
    }

    /**
     * Joins the added labels in the order getAllLabelsAdded returns them; "red" and "blue" become
     * "red,blue", and no labels give the empty string.
     */
    final String getLabelsJoined(){
        List<LabelValues> labels = labelsView.getAllLabelsAdded();
        String join = "";
        for(LabelValues label : labels){
            join = joinNames(join, label.getValue());
        }
        return join;
    }

    private String joinNames(String target, String name){
        if(StringUtils.isEmpty(target)){
            return name;
        }else{
            return  target + "," + name;
        }
    }

    /**
     * Sends only the base parameters with no extra body; the response and any error go to the two
     * listener objects built with this activity.
     */
    private void loadRecommendedLabels(){
        String url = ApiUrls.LABELS_URL;
        JSONObject params = RequestManager.createBaseParams();
        JsonRequest request = new JsonRequest(1, url, params, new LabelsSuccessListener(this), new LabelsErrorListener(this));
        RequestManager.getInstance().add(request);
    }
}
