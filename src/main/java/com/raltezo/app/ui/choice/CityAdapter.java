/*
 * Keeps its own copy of the city list, which setCities replaces wholesale, and binds each row's
 * name; the row whose id matches CityStore's saved id is shown selected. A tap saves that id and
 * name to CityStore, sets RESULT_OK and dismisses the panel. The caller learns only that a city
 * was chosen and reads which one from CityStore.
 */
package com.raltezo.app.ui.choice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.ui.choice.city.CityStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 城市列表（每项{"id","name"}），当前选定的城市标为选中；点一个城市即选定它，返回RESULT_OK并收起面板
 */
class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {

	private final ChoiceSelectCityActivity activity;

	private final List<JSONObject> cities = new ArrayList<JSONObject>();

	CityAdapter(ChoiceSelectCityActivity activity) {
		this.activity = activity;
	}

	void setCities(List<JSONObject> list) {
		// Clearing first makes each refresh replace the list instead of appending to it.
		cities.clear();
		cities.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return cities.size();
	}

	@Override
	public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CityHolder(LayoutInflater.from(activity).inflate(R.layout.item_choice_city, parent, false));
	}

	@Override
	public void onBindViewHolder(CityHolder holder, int position) {
		final JSONObject city = cities.get(position);
		holder.name.setText(city.optString("name"));
		// optInt gives 0 for a missing id, which matches only when the stored id is 0.
		holder.name.setSelected(city.optInt("id") == CityStore.getCityId());
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CityStore.setCity(city.optInt("id"), city.optString("name"));
				activity.setResult(Activity.RESULT_OK);
				activity.dismissPanel();
			}
		});
	}

	static class CityHolder extends RecyclerView.ViewHolder {

		final TextView name;

		CityHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.city_name);
		}
	}
}
