/*
 * Supplies a ViewPager with guide pages, each built from the image, summary and description at the
 * same index. The page count comes from the three-entry image array, so both string arrays need at
 * least three entries or instantiateItem throws. Each page's root view is returned as its key,
 * which isViewFromObject compares by identity and destroyItem removes from the container.
 */
package com.elnelio.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.elnelio.android.R
import com.elnelio.android.databinding.GuideAdapterItemBinding

class GuideAdapter(private val context: Context) : PagerAdapter() {

    private val guideSummary: Array<String> = context.resources.getStringArray(R.array.guide_summary)
    private val guideDescription: Array<String> = context.resources.getStringArray(R.array.guide_desc)
    private val guidImage : Array<Int> = arrayOf(R.mipmap.ic_guide_tutorial_1,
        R.mipmap.ic_guide_tutorial_2,R.mipmap.ic_guide_tutorial_3)

    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return guidImage.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Passing true attaches the page to the container here, which is why the method does not
        // add it itself.
        val binding: GuideAdapterItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.guide_adapter_item, container, true)
        binding.ivGuide.setImageResource(guidImage[position])
        binding.tvGuideSummary.setText(guideSummary[position])
        binding.tvGuideDesc.setText(guideDescription[position])
        return binding.getRoot()
    }
}
