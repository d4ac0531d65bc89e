/*
 * Hosts a guide screen in one container and can swap in a help and support screen when a network
 * is available. onCreate puts the guide fragment in R.id.container, and the help screen later
 * replaces it through the back-stack variant of the replace call. Most base-class hooks return
 * null, so the activity supplies no toolbar, model, progress bar or content container.
 */
package com.elnelio.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.elnelio.android.R
import com.elnelio.android.databinding.ActivityGuideBinding
import com.elnelio.android.network.utils.NetworkUtil
import com.elnelio.android.ui.fragment.GuideScreenFragment
import com.elnelio.android.ui.fragment.HelpAndSupportFragment

class GuideActivity : HDVCBaseActivity<Parcelable>() {

    private lateinit var mBinding: ActivityGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation with a saved state, and passes no argument
        // bundle.
        replaceFragment(
            R.id.container,
            GuideScreenFragment(),
            "GuideScreenFragment",
            null
        )
    }

    override fun setContentViewAndPerformDataBinding() {
        // Fills the lateinit mBinding, so it must run before mBinding is read.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide)
    }

    override fun getToolBar(): Toolbar? {
        return null
    }

    override fun instantiateActivityModel(): Parcelable? {
        return null
    }

    override fun getActivityModelClass(): Class<*>? {
        return null
    }

    /**
     * Left empty, so an invalid-token callback does nothing on this screen.
     */
    override fun invalidToken() {
    }

    override fun getInlineProgressBar(): ProgressBar? {
        return null
    }

    override fun getMainContentContainer(): ViewGroup? {
        return null
    }

    fun launchHelpAndSupportScreen() {
        // When offline, only a short toast appears and the container keeps its current fragment.
        if (NetworkUtil.isNetworkAvailable(this)) {
            replaceFragmentWithBackStackEntry(
                R.id.container, HelpAndSupportFragment(),
                HelpAndSupportFragment.TAG, Bundle()
            )
        } else {
            toastShort(resources.getString(R.string.msg_internet_not_available))
        }
    }
}
