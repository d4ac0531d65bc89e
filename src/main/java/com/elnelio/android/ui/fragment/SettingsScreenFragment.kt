/*
 * Shows the settings screen, keeps it in step with network availability, and routes the user to
 * profile, password, help, privacy policy, logout or account deletion. Each onStart subscribes to
 * the network stream, wires click listeners, builds a fresh ProfilePresenter and asks it for the
 * profile; onStop drops the subscription. The presenter answers through the IProfileView
 * callbacks. getProfile fills the name, email and avatar, and accountDeleteStatus either shows an
 * error dialog or logs the user out. The binding is inflated in onCreateView and must exist before
 * onStart, because the listener and image code force-unwrap it.
 */
package com.elnelio.android.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import basic.framework.ui.BaseFragmentParcelable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentSettingScreenBinding
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.response.ProfileResponse
import com.elnelio.android.network.networkdetector.RxNetworkDetector
import com.elnelio.android.ui.activities.DrawerActivity
import com.elnelio.android.ui.activities.LoginActivity
import com.elnelio.android.ui.dialogs.DeleteAccountDialog
import com.elnelio.android.ui.dialogs.MessageDialogFragment
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.presenters.ProfilePresenter
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.IProfileView
import com.elnelio.android.utils.Utils
import org.apache.commons.lang.exception.ExceptionUtils
import rx.Observer
import rx.Subscription

class SettingsScreenFragment : BaseFragmentParcelable<Parcelable?>(), View.OnClickListener, IProfileView {

    /**
     * Null until onCreateView runs. The many force-unwraps below assume the view is already
     * inflated.
     */
    private var mBinding: FragmentSettingScreenBinding? = null
    /**
     * Created in onStart and released in onStop, so network changes are observed only while the
     * fragment is started.
     */
    private var mSubscription: Subscription? = null
    /**
     * Rebuilt on every onStart. The delete-account path in onClick depends on onStart having run
     * first, or the lateinit access throws.
     */
    private lateinit var mPresenter: ProfilePresenter

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.debugLog(PrivateRoomFragment.TAG, "Enter onCreateView()")
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_setting_screen, container, false
        )
        LogUtil.debugLog(PrivateRoomFragment.TAG, "Exit onCreateView()")
        return mBinding!!.root
    }

    /**
     * onStart Override method
     */
    override fun onStart() {
        super.onStart()

        //Detects the network state
        networkStateChangeDetector()
        initClickListeners()
        // A new presenter on each start means the profile is fetched again whenever the screen
        // becomes visible again.
        mPresenter = ProfilePresenter(this, requireActivity())
        mPresenter.getProfile()
    }

    /**
     * [networkStateChangeDetector]
     * Detects the network state change
     */
    private fun networkStateChangeDetector() {
        LogUtil.debugLog(DashboardFragment.TAG, "Enter networkStateChangeDetector()")
        mSubscription = RxNetworkDetector.stream(context).subscribe(object : Observer<Boolean> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                LogUtil.errorLog(TAG, "networkStateChangeDetector: onError ${ExceptionUtils.getStackTrace(e)}")
            }

            // true hides the offline layout and shows the settings view; false does the reverse.
            // The safe calls skip the update when the binding is null.
            override fun onNext(aBoolean: Boolean) {
                try {
                    if (aBoolean) {
                        mBinding?.internetConnectionLayout?.visibility = View.GONE
                        mBinding?.settingView?.visibility = View.VISIBLE

                    } else {
                        mBinding?.internetConnectionLayout?.visibility = View.VISIBLE
                        mBinding?.settingView?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    LogUtil.errorLog(TAG, "onNext: ${ExceptionUtils.getStackTrace(e)}")
                }
            }
        })
        LogUtil.debugLog(TAG, "Exit networkStateChangeDetector()")
    }

    /**
     * [onStop] override method
     */
    override fun onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()")
        super.onStop()
        // Pairs with the subscribe in onStart; without it, each restart would stack another live
        // observer.
        mSubscription?.unsubscribe()
        LogUtil.debugLog(TAG, "Exit onStop()")
    }

    /**
     * Set on click listener
     */
    private fun initClickListeners() {
        mBinding!!.txtMyProfile.setOnClickListener(this)
        mBinding!!.txtChangePassword.setOnClickListener(this)
        mBinding!!.txtHelpAndSupport.setOnClickListener(this)
        mBinding!!.txtLogout.setOnClickListener(this)
        mBinding!!.txtPrivacyPolicy.setOnClickListener(this)
        // The version label is set here rather than in onCreateView; a null version gives the
        // TextView null text.
        mBinding!!.txtVersion.text = version
        mBinding!!.txtDeleteAccount.setOnClickListener(this)
    }

    /**
     * Callback method to update message
     *
     * @param message [String]
     * @param isDefaultImageSet isDefaultImageSet
     */
    override fun updateMessage(message: String?, isDefaultImageSet: Boolean) {
    }

    override fun accountDeleteStatus(success: Boolean, message: String?) {
        LogUtil.debugLog(TAG, "enter accountDeleteStatus() with success: $success")
        // A dialog appears only on failure with a non-null message. For example, (false, "msg")
        // shows the dialog and returns, (false, null) just returns, and (true, anything) logs out.
        message?.takeIf { !success }?.let{ showMessageDialog(message) }
        if(!success) return
        logOut()
    }

    override fun invalidToken() {
    }

    override fun networkError() {

    }

    /**
     * A null response sets both texts to null and passes a null path to Glide.
     */
    override fun getProfile(response: ProfileResponse.UserProfile?) {
        mBinding?.txtDisplayName?.text = response?.fullName
        mBinding?.txtEmail?.text = response?.email
        setGlideImage(response?.profileImage)
    }

    override fun updateViewOnProfileSuccess(response: ProfileResponse.UserProfile?) {

    }

    /**
     * [setGlideImage]
     * @param imagePath String
     */
    private fun setGlideImage(imagePath: String?) {
        LogUtil.debugLog(UpdateProfileFragment.TAG, "Enter setGlideImage(), imagePath: $imagePath")
        // Every "hdvcapi" substring in the path is replaced with "hdvc" before loading. Disk and
        // memory caching are both off, so an avatar changed at the same URL is fetched fresh on
        // each load. Failures show ic_edit_picture, and the result is cropped to a circle.
        Glide.with(requireActivity()).load(imagePath?.replace("hdvcapi", "hdvc"))
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .error(R.drawable.ic_edit_picture).circleCrop().into(mBinding!!.imgAvtar)
        LogUtil.debugLog(UpdateProfileFragment.TAG, "Exit setGlideImage()")
    }

    /**
     * OnClick Method for views
     *
     * @param view [View]
     */
    override fun onClick(view: View) {
        // Matches the clicked view against the bound views. A view fires here only if
        // initClickListeners registered it; txtVersion is not registered.
        when (view) {
            // Assumes the host is DrawerActivity. The back-stack entry lets Back return to this
            // settings screen.
            mBinding!!.txtMyProfile -> {
                (activity as DrawerActivity).replaceFragmentWithBackStackEntry(
                    R.id.container,
                    FragmentViewuserProfile(),
                    FragmentViewuserProfile.TAG,
                    null
                )
            }
            mBinding!!.txtChangePassword -> {
                (activity as DrawerActivity).replaceFragmentWithBackStackEntry(
                    R.id.container,
                    ChangePasswordFragment(),
                    ChangePasswordFragment.TAG,
                    null
                )
            }
            mBinding!!.txtLogout -> logOut()
            mBinding!!.txtHelpAndSupport -> {
                (activity as DrawerActivity).replaceFragmentWithBackStackEntry(
                    R.id.container,
                    HelpAndSupportFragment(),
                    HelpAndSupportFragment.TAG,
                    null
                )
            }
            mBinding!!.txtPrivacyPolicy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the privacy policy URI from NetworkConstants in whatever app handles
                // ACTION_VIEW.
                intent.data = Uri.parse(NetworkConstants.PRIVACY_POLICY)
                startActivity(intent)
            }
            mBinding!!.txtDeleteAccount -> {
                try{
                    // The confirmation dialog calls mPresenter.deleteAccount, and the outcome
                    // comes back through accountDeleteStatus. Any exception from the cast or from
                    // showing the dialog is only logged.
                    val dialog = DeleteAccountDialog(activity as DrawerActivity)
                    dialog.setListener(object : DeleteAccountDialog.DeleteAccountListener{
                        override fun performDeleteAccountAction() {
                            mPresenter.deleteAccount()
                        }
                    })
                    dialog.setCancelable(true)
                    dialog.show()
                }catch (e: Exception){
                    Log.e(TAG, "onClick: ", e)
                }
            }
        }
    }

    /**
     * Clears the stored session and opens the login screen.
     */
    private fun logOut() {
        LogUtil.debugLog(TAG, "Enter logOut()")
        // Stored session fields are cleared only when a non-empty user name is stored. The login
        // screen opens in every case.
        if (Provider.getStorage().userName != null) {
            val userName: String =
                Provider.getStorage().userName
            if (userName.isNotEmpty()) {
                Provider.getStorage().userName = null
                Provider.getStorage().userId = null
                Provider.getStorage().fullName = null
                Provider.getStorage().validToken = null
                Provider.getStorage().isValidLicence = false
                Provider.getStorage().isStartedAsTrialUser = false
            }
        }
        // Finishing the host activity after starting LoginActivity keeps Back from returning to
        // the logged-in screens.
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
        requireActivity().finish()
        LogUtil.debugLog(TAG, "Exit logOut()")
    }

    /**
     * showDialog
     *
     * @param msg String
     */
    private fun showDialog(msg: String?) {
        // Builds a cancelable, titleless dialog from layout_version and puts msg into its
        // text_dialog view.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.layout_version)
        val txtMessage = dialog.findViewById<TextView>(R.id.text_dialog)
        txtMessage.text = msg
        dialog.show()
    }

    /**
     * Recomputed on each read. For example, an app version of "2.1" yields "Version: 2.1", and a
     * null version stays null.
     */
    private val version: String?
        get() {
            val version: String? = Utils.getAppVersion(requireContext())
            return version?.let { "Version: %s".format(it) }
        }

    /**
     * [showMessageDialog]
     * Shows the message in dialog
     * @param message String
     */
    private fun showMessageDialog(message: String?) {
        // The message travels under the "pop_up_message" argument key. The dialog is
        // non-cancelable, has no close button, uses the "Delete Account" heading, and is shown
        // through childFragmentManager.
        val msgBundle = Bundle()
        msgBundle.putString("pop_up_message", message)
        val messageDialogFragment = MessageDialogFragment()
        messageDialogFragment.setheading(true)
        messageDialogFragment.setHeadingTitle("Delete Account")
        messageDialogFragment.setItAlert(true)
        messageDialogFragment.isCancelable = false
        messageDialogFragment.mShouldShowCloseButton = false
        messageDialogFragment.arguments = msgBundle
        messageDialogFragment.showDialog(childFragmentManager)
    }

    /**
     * This and the three base-class hooks below return null, so the base class gets no model,
     * progress bar or content container from this fragment.
     */
    override fun getFragmentModelClass(): Class<Parcelable>? {
        return null
    }

    override fun instantiateFragmentModel(): Parcelable? {
        return null
    }

    override fun getInlineProgressBar(): ProgressBar? {
        return null
    }

    override fun getMainContentContainer(): ViewGroup? {
        return null
    }
    companion object {
        /**
         * The canonical class name serves as the log tag and as the fragment tag for other
         * screens.
         */
        val TAG: String = SettingsScreenFragment::class.java.canonicalName
    }
}
