/*
 * Shows a list of countries, each row giving a dial code and a name, and reports the code of a
 * tapped row through OnItemSelected. The shown rows live in mCountryList, which updateCountryList
 * and filterData both clear and refill before asking the RecyclerView to redraw everything.
 */
package com.elnelio.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnelio.android.R
import com.elnelio.android.network.models.response.CountryList

open class CountryCodeSelectionAdapter(val onItemSelectedListener: OnItemSelected) : RecyclerView.Adapter<CountryCodeSelectionAdapter.CountryCodeViewHolder>() {

    /**
     * Backing list for the rows; both update methods replace its contents rather than adding to
     * them.
     */
    val mCountryList = ArrayList<CountryList>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_country_selection, parent, false)
        return CountryCodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val countryList = mCountryList[position]
        holder.countryCode.text = countryList.code
        holder.countryName.text = countryList.name
        // Each bind sets a new listener that captures that row's entry, so a recycled view reports
        // the country it now shows.
        holder.itemView.setOnClickListener(View.OnClickListener {
            onItemSelectedListener.onCountrySelected(countryList.code!!)
        })
    }

    override fun getItemCount(): Int {
        if (!mCountryList.isEmpty()) {
            return mCountryList.size
        }
        return 0
    }

    fun updateCountryList(countryNewList: ArrayList<CountryList>) {
        mCountryList.clear()
        mCountryList.addAll(countryNewList)
        notifyDataSetChanged()
    }

    /**
     * Filters the list passed in, not the current rows, so the caller must pass the full list each
     * time or earlier filters would compound. Names match by a case-insensitive prefix and codes
     * by a substring: "in" keeps "India" but not "Spain". An empty filter keeps every entry.
     */
    fun filterData(countryNewList: ArrayList<CountryList>, filterString: String) {
        val filteredCountryList: MutableCollection<CountryList> = ArrayList()
        for (list in countryNewList) {
            // toLowerCase follows the default locale, so case folding can differ between device
            // languages.
            val matchResult = list.name.toLowerCase().startsWith(filterString.toLowerCase()) ||
                    list.code.toLowerCase().contains(filterString.toLowerCase())
            if (matchResult) {
                filteredCountryList.add(list)
            }
        }
        mCountryList.clear()
        mCountryList.addAll(filteredCountryList)
        notifyDataSetChanged()
    }

    interface OnItemSelected {
        fun onCountrySelected(countryCode: String)
    }

    /**
     * Looks up both row views once, when the holder is created, and reuses them on every bind.
     */
    inner class CountryCodeViewHolder constructor(view: View): RecyclerView.ViewHolder(view){
        var countryCode: TextView
        var countryName: TextView

        init {
            countryCode = view.findViewById( R.id.tv_country_code)
            countryName = view.findViewById(R.id.tv_country_name)
        }
    }

}
