/*
 * Adapts a list of CountryList entries to a dropdown whose rows show each country's code and name,
 * with a filter that narrows the rows by typed text. Two fields hold the data: mStrings is what
 * getCount, getView and getSelectedView read, while mBackupStrings keeps the full list that the
 * filter always searches. StringFilter builds its matches from that full list, and publishResults
 * then swaps mStrings and calls notifyDataSetChanged so the dropdown redraws.
 * findCountryUsingIterator is a separate lookup over whatever list is passed in.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnelio.android.R;
import com.elnelio.android.network.models.response.CountryList;
import com.elnelio.android.ui.views.ISpinnerSelectedView;

import java.util.ArrayList;
import java.util.List;

public class SimpleArrayListAdapter extends ArrayAdapter<String> implements
        Filterable, ISpinnerSelectedView {

    /**
     * List currently shown; it starts as the constructor's list and is replaced each time the
     * filter publishes results.
     */
    List<CountryList> mStrings;
    /**
     * Full list kept for filtering; each filter pass starts from it, so a longer query never
     * searches an already narrowed result.
     */
    private List<CountryList> mBackupStrings;
    private Context mContext;
    /**
     * A single filter instance, handed out by every getFilter call.
     */
    private StringFilter mStringFilter = new StringFilter();

    public SimpleArrayListAdapter(Context context,
                                  List<CountryList> stringsList) {
        // Only the row layout goes to ArrayAdapter, with no backing array, so counts and rows come
        // from the overrides below rather than from the superclass storage.
        super(context,
                R.layout.custom_dropdown_rowlayout);
        mContext = context;
        mStrings = stringsList;
        // Both fields refer to the same list object at first, so the shown and full lists are
        // identical until a non-empty filter publishes.
        mBackupStrings = stringsList;

    }

    /* (non-Javadoc)
     * @see com.elnelio.android.ui.views.ISpinnerSelectedView#getNoSelectionView()
     */
    @Override
    public View getNoSelectionView() {
        return null;
    }


    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mStrings == null ? 0 : mStrings.size();
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public String getItem(int position) {
        if (mStrings == null || position <= 0)
            return null;

        // Returns the country code string, not the name.
        return mStrings.get(position).getCode();
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        if (mStrings != null && position > 0)
            return mStrings.get(position).hashCode();

        return -1;
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and fills it with the code and name at this position of
        // the currently shown list.
        View view = View.inflate(mContext, R.layout.custom_dropdown_rowlayout, null);
        TextView _ctryCode = view.findViewById(R.id.txtCtryCode);
        TextView _ctryName = view.findViewById(R.id.txtCtryName);
        _ctryCode.setText(mStrings.get(position).getCode());
        _ctryName.setText(mStrings.get(position).getName());
        return view;
    }

    /* (non-Javadoc)
     * @see com.elnelio.android.ui.views.ISpinnerSelectedView#getSelectedView(int)
     */
    @Override
    public View getSelectedView(int position) {
        // Same binding as getView, used through the spinner interface for the selected item.
        View view = View.inflate(mContext, R.layout.custom_dropdown_rowlayout, null);
        TextView _ctryCode = view.findViewById(R.id.txtCtryCode);
        TextView _ctryName = view.findViewById(R.id.txtCtryName);
        _ctryCode.setText(mStrings.get(position).getCode().toString());
        _ctryName.setText(mStrings.get(position).getName());
        return view;
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getFilter()
     */
    @Override
    public Filter getFilter() {
        return mStringFilter;
    }

    public enum ItemViewType {
        ITEM, NO_SELECTION_ITEM
    }

    private class ItemView {
        public TextView mTextView;
        public ImageView mImageView;
    }

    /**
     * Android's Filter runs performFiltering off the main thread and then publishResults on the
     * main thread, so mStrings is only swapped in publishResults.
     */
    public class StringFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole backup list with its size, without
            // building a new list.
            if (TextUtils.isEmpty(constraint)) {
                results.count = mBackupStrings.size();
                results.values = mBackupStrings;
                return results;
            }

            ArrayList<CountryList> strings = new ArrayList<CountryList>();
            for (int i = 0; i < mBackupStrings.size(); i++) {
                // Match on a case-insensitive name prefix first, else on a code substring. A
                // matching row adds itself. E.g. "ind" adds India.
                if (mBackupStrings.get(i).getName().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    strings.add(mBackupStrings.get(i));
                else if (mBackupStrings.get(i).getCode().toLowerCase().contains(constraint.toString().toLowerCase()))
                    strings.add(mBackupStrings.get(i));

            }

            // The count may be 0 when nothing matches; publishResults then shows an empty list.
            results.count = strings.size();
            results.values = strings;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Each matched country is copied into a new CountryList.
            if (!TextUtils.isEmpty(constraint)) {
                // results.values is cast to ArrayList, which holds for the list built in the
                // non-empty branch of performFiltering.
                List<CountryList> stringsList = new ArrayList<>();
                String countyCode;
                String countyName;
                for (Object o : (ArrayList) results.values) {
                    countyCode = ((CountryList) o).getCode();
                    countyName = ((CountryList) o).getName();
                    CountryList countryList = new CountryList();
                    countryList.setCode(countyCode);
                    countryList.setName(countyName);
                    stringsList.add(countryList);
                }
                mStrings = stringsList;
            } else {
                // An empty constraint restores the full list object itself, undoing any earlier
                // narrowing.
                mStrings = mBackupStrings;
            }
            // Without this notification the dropdown keeps drawing the old rows.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first entry whose name equals element exactly (case-sensitive, unlike the
     * filter) or whose code contains element, else null; e.g. element "1" returns the first entry
     * whose code contains "1", unless an earlier entry's name is exactly "1".
     */
    public CountryList findCountryUsingIterator(String element, List<CountryList> countryListList) {
        for (CountryList item : countryListList) {
            if (item.getName().equals(element)) {
                return item;
            } else if (item.getCode().contains(element)) {
                return item;
            }
        }
        // return null if the element was not found.
        return null;
    }
}
