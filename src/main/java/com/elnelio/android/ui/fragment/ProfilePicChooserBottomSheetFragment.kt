/*
 * Lets the user change the profile picture and reports each result to the host activity. A camera
 * tap first goes through PermissionUtil, which learns the user's answer through
 * onRequestPermissionsResult. Camera and gallery results both arrive in onActivityResult, become a
 * File and go to the presenter for upload. The presenter answers through the IProfileView
 * callbacks: getProfile sends the new image path to the host, and updateMessage shows a toast and
 * sends a null path on success. Besides these, only the toasts and error handling act; the other
 * view callbacks do nothing or return null or false.
 */
package com.elnelio.android.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import basic.framework.busevents.ServerErrorDialogButtonClickedEvent
import basic.framework.models.ErrorModel
import basic.framework.ui.AlertDialogFragment
import basic.framework.ui.ConfirmationDialogFragment
import basic.framework.utils.FileUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.R
import com.elnelio.android.network.models.response.ProfileResponse
import com.elnelio.android.network.models.response.UserServerMultiErrorModel
import com.elnelio.android.ui.activities.DrawerActivity
import com.elnelio.android.ui.presenters.ProfilePresenter
import com.elnelio.android.ui.utils.PermissionResult
import com.elnelio.android.ui.utils.PermissionUtil
import com.elnelio.android.ui.views.IProfileView
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream

/**
 * Bottom sheet of the profile screen: a new picture from the camera or the gallery, or removing
 * the picture (offered only when the user's own picture is set). The new picture reaches the
 * profile screen through DrawerActivity.updateProfilePicPath, which also closes this sheet.
 */
class ProfilePicChooserBottomSheetFragment() : BottomSheetDialogFragment(),
    View.OnClickListener, IProfileView {
    /** The flag is kept in the arguments, so a sheet the system makes anew still has it. */
    constructor(isDefaultImageSet: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(DEFAULT_IMAGE_SET, isDefaultImageSet) }
    }

    /**
     * Read on each access; requireArguments throws IllegalStateException when the sheet has no
     * arguments, so it must be made through the boolean constructor before its view is created.
     */
    private val isDefaultImageSet get() = requireArguments().getBoolean(DEFAULT_IMAGE_SET)
    /**
     * Both are created in onCreateView, so they must not be used before the view exists; each new
     * view gets a fresh presenter and PermissionUtil.
     */
    private lateinit var presenter: ProfilePresenter
    private lateinit var permissionUtil: PermissionUtil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_pic_chooser, container, false)
        view?.findViewById<View>(R.id.tv_camera)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.tv_gallery)?.setOnClickListener(this)
        val remove = view?.findViewById<View>(R.id.tv_remove)
        // Remove is hidden while the default image is set and shown otherwise.
        remove?.visibility = if (isDefaultImageSet) View.GONE else View.VISIBLE
        remove?.setOnClickListener(this)
        presenter = ProfilePresenter(this, requireContext())
        permissionUtil = PermissionUtil(requireContext(), this)
        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The camera needs the CAMERA permission; if it is denied, now or for good, the tap
            // does nothing. Capture runs under request code CAMERA.
            R.id.tv_camera -> permissionUtil.askCompactPermission(Manifest.permission.CAMERA, object : PermissionResult {
                override fun permissionGranted() = startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA)
                override fun permissionDenied() {}
                override fun permissionForeverDenied() {}
            })
            // The gallery asks for no permission here; any app that can pick content of an image
            // MIME type can answer under request code GALLERY.
            R.id.tv_gallery -> startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY)
            R.id.tv_remove -> presenter.removeProfilePicture()
        }
    }

    /**
     * Forwarded so PermissionUtil can match the request and call the PermissionResult given in
     * onClick.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result with no intent does nothing, and the sheet stays open.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // With no output file given, the camera hands back a small bitmap in the "data" extra.
        val file = if (requestCode == CAMERA) (data.extras?.get("data") as? Bitmap)?.let { bitmap ->
            File(requireContext().cacheDir, "profile_picture.png").also { f ->
                FileOutputStream(f).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } else data.data?.let { FileUtils.getFile(requireContext(), it) }
        // The camera bitmap is always written to the same cache file, so each capture replaces the
        // last; PNG ignores the quality of 100. If no bitmap or file is obtained, nothing is
        // uploaded and no message is shown.
        file?.let { presenter.uploadProfilePicture(it) }
    }

    /**
     * The profile's image path goes to the host, which must be a DrawerActivity or the cast
     * throws; a detached sheet passes nothing.
     */
    override fun getProfile(data: ProfileResponse.UserProfile) {
        (activity as DrawerActivity?)?.updateProfilePicPath(data.profileImage)
    }

    override fun updateMessage(message: String?, status: Boolean) {
        toastShort(message)
        // On a true status the host gets a null path in place of an image; a false status only
        // shows the message.
        if (status) (activity as DrawerActivity?)?.updateProfilePicPath(null)
    }

    /**
     * The server's message is used only when the error body is a UserServerMultiErrorModel with a
     * non-null message; otherwise the generic API error text is shown.
     */
    override fun onError(errorModel: ErrorModel) =
        toastShort((errorModel.errorResponseModel as? UserServerMultiErrorModel)?.message ?: getString(R.string.api_error_generic))

    override fun networkError() = toastShort(R.string.msg_internet_not_available)
    override fun toastShort(msg: String?) = Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    override fun toastShort(msgResId: Int) = toastShort(getString(msgResId))
    override fun toastLong(msg: String?) {}
    override fun toastLong(msgResId: Int) {}
    override fun isActivityRunning() = isAdded
    override fun accountDeleteStatus(status: Boolean, message: String?) {}
    override fun updateViewOnProfileSuccess(message: ProfileResponse.UserProfile?) {}
    override fun invalidToken() {}
    override fun onServerErrorDialogOkButtonClicked(e: ServerErrorDialogButtonClickedEvent?) {}
    override fun onSuccess() {}
    override fun startSpinner(cancellable: Boolean) {}
    override fun stopSpinner() {}
    override fun getCompositeDisposable(): CompositeDisposable? = null
    override fun isNetworkAvailable() = false
    override fun isNetworkAvailableWithToast(errorString: String?) = false
    override fun isNetworkAvailableWithToast(errorResId: Int) = false
    override fun isNetworkAvailableWithDialog(dialogId: Int, errorMessage: String?, showRetry: Boolean) = false
    override fun showConfirmationDialog(dialogId: Int, message: String?, payload: Parcelable?): ConfirmationDialogFragment? = null
    override fun showConfirmationDialog(dialogId: Int, message: String?): ConfirmationDialogFragment? = null
    override fun showAlertDialogFragment(title: String?, message: String?): AlertDialogFragment? = null
    override fun showAlertDialogFragment(dialogId: Int, title: String?, message: String?): AlertDialogFragment? = null
    override fun showAppCompatDialogFragment(tag: String?, isCancellable: Boolean, newFragment: AppCompatDialogFragment?,
                                             addToBackStack: Boolean): AppCompatDialogFragment? = null
    override fun showServerErrorDialog(apiIds: IntArray?, message: String?, showRetry: Boolean) {}
    override fun showServerErrorDialog(apiIds: IntArray?, positiveButtonText: String?, showRetry: Boolean, showNonRetry: Boolean,
                                       nonRetryButtonText: String?) {}
    override fun isErrorModelHandledByBaseScreen(errorModel: ErrorModel?) = false
    override fun getStringFromResId(stringResId: Int): String? = null

    /**
     * Request codes 1 and 2 tell a camera result from a gallery one in onActivityResult; any code
     * other than CAMERA is handled as a gallery result.
     */
    private companion object {
        const val CAMERA = 1
        const val GALLERY = 2
        const val DEFAULT_IMAGE_SET = "default_image_set"
    }
}
