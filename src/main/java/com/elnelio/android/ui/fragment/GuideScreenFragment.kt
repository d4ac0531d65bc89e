/*
 * Shows the welcome guide: a swipeable tutorial pager with a tab indicator, a footer with tappable
 * terms-of-use and privacy-policy links plus the app version, and buttons leading to sign-in,
 * joining a meeting or a free sign-up. The view is inflated through data binding in onCreateView,
 * and onViewCreated then wires every widget through that binding. The host activity is stored in
 * onAttach and later used to swap in the join-meeting and trial-user fragments.
 */
package com.elnelio.android.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import basic.framework.ui.BaseFragmentParcelable

import com.google.android.material.tabs.TabLayout
import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentGuideScreenBinding
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.ui.activities.GuideActivity
import com.elnelio.android.ui.activities.LoginActivity
import com.elnelio.android.ui.adapters.GuideAdapter
import com.elnelio.android.ui.trial_user.TrialUserFragment
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.utils.Utils

class GuideScreenFragment : BaseFragmentParcelable<Parcelable>() {


    private lateinit var mBinding: FragmentGuideScreenBinding
    private var mActivity: GuideActivity? = null


    /**
     * The base-class hooks below all return null, since this screen has no fragment model, content
     * container or inline progress bar.
     */
    override fun getFragmentModelClass(): Class<*>? {
        return null
    }

    override fun getMainContentContainer(): ViewGroup? {
        return null
    }

    override fun getInlineProgressBar(): ProgressBar? {
        return null
    }

    override fun instantiateFragmentModel(): Parcelable? {
        return null
    }


    override fun onAttach(context: Context) {
        super.onAttach(context);
        LogUtil.debugLog(PrivateRoomFragment.TAG, "Enter onAttach()");
        // The cast throws if the fragment is attached to anything other than a GuideActivity, and
        // the click handlers rely on this reference.
        mActivity = context as GuideActivity;
        LogUtil.debugLog(PrivateRoomFragment.TAG, "Exit onAttach(), mActivity: $mActivity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.debugLog(PrivateRoomFragment.TAG, "Enter onCreateView()")
        // Passing false for attachToRoot returns the unattached root, which the fragment manager
        // then adds to the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide_screen, container, false)
        LogUtil.debugLog(PrivateRoomFragment.TAG, "Exit onCreateView()")
        return mBinding.root;

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.footerAppInfo.lbltermOfuse.isClickable = true
        // Without a LinkMovementMethod, link spans in the text are drawn but ignore taps.
        mBinding.footerAppInfo.lbltermOfuse.movementMethod = LinkMovementMethod.getInstance()
        mBinding.footerAppInfo.lblprivacyPolicy.isClickable = true
        mBinding.footerAppInfo.lblprivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        mBinding.footerAppInfo.lbltermOfuse.text = Utils.getSpannableText(
            resources.getString(R.string.login_term_of_uses),
            NetworkConstants. TERMS_OF_USE
        )
        mBinding.footerAppInfo.lblprivacyPolicy.text = Utils.getSpannableText(
            resources.getString(R.string.login_privacy_policy),
            NetworkConstants.PRIVACY_POLICY
        )


        val guideAdapter =  GuideAdapter(requireContext())
        mBinding.vpGuide.adapter = guideAdapter
        // The listener moves the indicator when the pager is swiped, and setupWithViewPager builds
        // one tab per adapter page and, with autoRefresh true, rebuilds them when the adapter
        // changes.
        mBinding.vpGuide.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mBinding.tutorialBottomIndicator))
        mBinding.tutorialBottomIndicator.setupWithViewPager(mBinding.vpGuide, true)


        mBinding.btnSignin.setOnClickListener {
            val mIntent = Intent(activity, LoginActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing LoginActivity in the task
            // instead of stacking a second one.
            mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mIntent)
        }

        mBinding.btnjoinMeeting.setOnClickListener {
            // Adding the replacement to the back stack lets Back return to this guide screen.
            mActivity!!.replaceFragmentWithBackStackEntry(
                R.id.container,
                JoinMeetingFragment(),
                JoinMeetingFragment.TAG,
                null);
       }


        // Legacy HTML mode lets markup inside the string resource render as styled text.
        mBinding.tvSignUpFree.text =  HtmlCompat.fromHtml(
            getString(R.string.don_t_have_an_account_sign_up_for_free),
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        mBinding.tvSignUpFree.setOnClickListener {
            mActivity!!.replaceFragmentWithBackStackEntry(
                R.id.container,
                TrialUserFragment(),
                TrialUserFragment.TAG,
                null);
        }

        val versionName: String? = Utils.getAppVersion(requireContext())

        // If no version name is returned, the layout's default text is left unchanged.
        if (versionName != null) {
            mBinding.footerAppInfo.txtAppVersion.text = "Version $versionName"
        }
    }

    /**
     * Nothing happens here when the base class reports an invalid token.
     */
    override fun invalidToken() {
    }
}
