/*
 * Adapter for a dropdown that shows each country as a code and name row. The count and the rows
 * come from countryList, not from ArrayAdapter's own item list, which the constructor leaves
 * empty. The closed view and the dropdown rows use the same layout.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnelio.android.R;
import com.elnelio.android.network.models.response.CountryList;

import java.util.List;

public class CustomDropdownAdapter extends ArrayAdapter<String> {

    List<CountryList> countryList;
    LayoutInflater inflater;
    Context context;

    public CustomDropdownAdapter(Context mContext, int resourceId, List<CountryList> countryList) {
        super(mContext, resourceId);

        this.countryList = countryList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {

        return getCustomRowView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomRowView(pos, cnvtView, prnt);
    }

    public View getCustomRowView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, and convertView is not read.
        final View customView = inflater.inflate(R.layout.custom_dropdown_rowlayout, parent, false);

        TextView txtCtryCode = customView.findViewById(R.id.txtCtryCode);
        txtCtryCode.setText(countryList.get(position).getCode());
        TextView txtCtryName = customView.findViewById(R.id.txtCtryName);
        txtCtryName.setText(countryList.get(position).getName());

        return customView;
    }

    @Override
    public int getCount() {
        return countryList.size();
    }

    /**
     * Hides the name text in the given view, leaving only the code visible.
     */
    public void onItemSelected(View view, int position) {
        view.findViewById(R.id.txtCtryName).setVisibility(View.GONE);
    }
}
