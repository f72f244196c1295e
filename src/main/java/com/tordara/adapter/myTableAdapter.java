/*
 * Shows table rows in a list, one HashMap per row keyed by column names such as "Size", "H", "B",
 * "Tw", "Tf", "Ix", "Iy" and "Weight". getView inflates row_table only for a new row and caches
 * its column views in a ViewHolder stored as the view's tag; recycled rows reuse that holder and
 * only have text and colours rebound. Rows alternate between two background colours by position,
 * and the last three columns are filled only when the inflated layout contains them.
 */
package com.tordara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ralrivel.steeltable.R;

import java.util.ArrayList;
import java.util.HashMap;

public class myTableAdapter extends BaseAdapter {
	
	public Context context;
	/**
	 * The initial empty list is replaced by the constructor's argument, which is held by
	 * reference.
	 */
	public ArrayList<HashMap<String, String>> MyArr = new ArrayList<HashMap<String, String>>();
	public LayoutInflater inflater;

	public myTableAdapter(Context context,ArrayList<HashMap<String, String>> results) {
		super();
		this.context = context;
		this.MyArr = results;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return MyArr.size();
	}
	
	public Object getItem(int position) {
		// Returns the position itself, not the row's map; row data has to be read from MyArr by
		// index.
		return position;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_table, null);
			holder = new ViewHolder();
			holder.lay = (LinearLayout) convertView.findViewById(R.id.linearLayout2);
			holder.txt_1 = (TextView) convertView.findViewById(R.id.Col1);
			holder.txt_2 = (TextView) convertView.findViewById(R.id.Col2);
			holder.txt_3 = (TextView) convertView.findViewById(R.id.Col3);
			holder.txt_4 = (TextView) convertView.findViewById(R.id.Col4);
			holder.txt_5 = (TextView) convertView.findViewById(R.id.Col5);
			holder.txt_6 = (TextView) convertView.findViewById(R.id.Col6);
			holder.txt_7 = (TextView) convertView.findViewById(R.id.Col7);
			holder.txt_8 = (TextView) convertView.findViewById(R.id.Col8);
			// Storing the holder as the tag is what lets the else branch recover it without
			// repeating the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Even positions get teal and odd ones blue-grey; e.g. position 3 gives 3 % 2 = 1, so
		// blue_grey. Because rows are recycled, the background must be set on every call, not only
		// when inflating.
		if(position % 2 == 0)
		{
			holder.lay.setBackgroundResource(R.color.teal);
		}
		else
		{
			holder.lay.setBackgroundResource(R.color.blue_grey);
		}
		
		// All cell text is white.
		holder.txt_1.setTextColor(Color.parseColor("#FFFFFF"));
		holder.txt_2.setTextColor(Color.parseColor("#FFFFFF"));
		holder.txt_3.setTextColor(Color.parseColor("#FFFFFF"));
		holder.txt_4.setTextColor(Color.parseColor("#FFFFFF"));
		holder.txt_5.setTextColor(Color.parseColor("#FFFFFF"));

		holder.txt_1.setText(MyArr.get(position).get("Size"));
		holder.txt_2.setText(MyArr.get(position).get("H"));
		holder.txt_3.setText(MyArr.get(position).get("B"));
		holder.txt_4.setText(MyArr.get(position).get("Tw"));
		holder.txt_5.setText(MyArr.get(position).get("Tf"));
	    
		// When the inflated row_table has no Col6, the holder field is null and this column is
		// skipped; Col7 and Col8 below follow the same rule.
		if(convertView.findViewById(R.id.Col6) != null)
		{
			holder.txt_6.setText(MyArr.get(position).get("Ix"));
			holder.txt_6.setTextColor(Color.parseColor("#FFFFFF"));
		}
		if(convertView.findViewById(R.id.Col7) != null)
		{
			holder.txt_7.setText(MyArr.get(position).get("Iy"));
			holder.txt_7.setTextColor(Color.parseColor("#FFFFFF"));
		}
	    if(convertView.findViewById(R.id.Col8) != null)
		{
	    	holder.txt_8.setText(MyArr.get(position).get("Weight"));
			holder.txt_8.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
	    return convertView;
	}
	
	public class ViewHolder {
		  public LinearLayout lay;
		  public TextView txt_1,txt_2,txt_3,txt_4,txt_5,txt_6,txt_7,txt_8;
		}

}
