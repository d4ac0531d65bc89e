/*
 * Shows a bottom-sheet preview of the camera with a background effect (none, blur or a chosen
 * image) so the user can pick one before applying it. The presenter fetches the background list,
 * and the result fills the adapter, restores the last used choice and starts CameraX once camera
 * permission is granted. Each camera frame goes to an inner analyzer on one background thread; it
 * grabs the preview view's bitmap on the main thread, runs ML Kit selfie segmentation and draws
 * the composed frame onto a surface view placed above the preview. The analyzer reads
 * selectedPreviewId and flippedBgImage, which the main thread changes on item clicks and image
 * loads. Apply either sends the choice through the presenter, when a user id is stored, or goes
 * straight to postSelectedImgDetails, which hands it to the listener or to a new conference
 * screen.
 */
package com.elnelio.android.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent
import basic.framework.models.ErrorModel
import basic.framework.ui.AlertDialogFragment
import basic.framework.ui.ConfirmationDialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentVirtualBackgroundPreviewBinding
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.activities.DrawerActivity
import com.elnelio.android.ui.activities.GuideActivity
import com.elnelio.android.ui.adapters.VirtualBgImagesListAdapter
import com.elnelio.android.ui.listeners.OnItemClickListener
import com.elnelio.android.ui.listeners.UIListener
import com.elnelio.android.ui.model.NewVirtualBgModel
import com.elnelio.android.ui.model.VirtualBgItemBaseModel
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.presenters.VirtualBackGroundImgPresenter
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.PreviewId
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import com.elnelio.android.ui.utils.gone
import com.elnelio.android.ui.utils.visible
import com.elnelio.android.ui.views.IVirtualBackGroundPreviewView

import fi.torrarex.nubomedia.webrtcpeerandroid.BitmapUtils

import io.reactivex.disposables.CompositeDisposable

import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

class VirtualBackgroundPreviewFragment : BottomSheetDialogFragment(), IVirtualBackGroundPreviewView,
    OnItemClickListener<VirtualBgItemBaseModel> {

    private lateinit var mBinding: FragmentVirtualBackgroundPreviewBinding
    private lateinit var mContext: Context

    private var virtualBGImgList: List<VirtualBgItemBaseModel?>? = null
    private lateinit var mVBPresenter: VirtualBackGroundImgPresenter
    private var mUIListener: UIListener? = null
    /**
     * Starts from the camera side stored in the shared singleton, and postSelectedImgDetails
     * writes it back there on apply.
     */
    private var isCameraFront = RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam

    private lateinit var mAdapter: VirtualBgImagesListAdapter

    /**
     * Chosen background cropped to the surface view's size and mirrored horizontally;
     * drawBackground paints it behind the person on the analyzer thread.
     */
    private var flippedBgImage: Bitmap? = null
    /**
     * True only when the arguments carry a "response" entry; then apply opens the conference
     * screen instead of calling the listener.
     */
    private var isFromJoinMeetingScreen: Boolean = false

    private var selectedPreviewId: PreviewId = PreviewId.PREVIEW_NONE
    /**
     * Uncropped, unmirrored copy of the chosen background, passed to the listener on apply so it
     * need not be downloaded again.
     */
    private var selectedImageBitmap: Bitmap? = null

    private var mConferenceActivity: ConferenceActivity? = null

    /**
     * One thread, so frames are analyzed one after another and the segmenter is never run on two
     * frames at once.
     */
    private val analyzerExecutor = Executors.newSingleThreadExecutor()
    private var frameAnalyzer: FrameAnalyzer? = null

    fun setmUIListener(mUIListener: UIListener?) {
        this.mUIListener = mUIListener
    }

    /**
     * Inside the conference screen the header is hidden while the sheet is shown; from the guide
     * or drawer screens rotation is unlocked so the landscape layout can be used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (activity is ConferenceActivity) {
            mConferenceActivity = context as ConferenceActivity
            mConferenceActivity?.headerVisibility(false)
        } else if (activity is GuideActivity || activity is DrawerActivity) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Undoes onAttach: shows the conference header again, or locks the other screens back to
     * portrait.
     */
    override fun onDetach() {
        super.onDetach()
        if (activity is ConferenceActivity) {
            mConferenceActivity!!.headerVisibility(true)
            mConferenceActivity = null
        } else if (activity is GuideActivity || activity is DrawerActivity) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    /**
     * Stops the analyzer thread and releases the ML Kit segmenter; frames still arriving after
     * this are not analyzed.
     */
    override fun onDestroy() {
        super.onDestroy()
        analyzerExecutor.shutdown()
        frameAnalyzer?.close()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_virtual_background_preview,
            container,
            false
        )

        initView()
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the surface view above the camera preview so the composed frames drawn by the
        // analyzer cover the raw preview.
        mBinding?.surfaceView?.setZOrderOnTop(true)

        mVBPresenter = VirtualBackGroundImgPresenter(this, activity)

        val arguments = arguments
        // The "response" entry is later forwarded unchanged to ConferenceActivity as
        // "ValidateMeetingResponse".
        if (arguments != null && arguments.containsKey("response")) {
            isFromJoinMeetingScreen = true
            mBinding?.btnApply?.text = getString(R.string.txt_continue)
        }

        mBinding?.flProgress?.visible()

        // The progress overlay stays visible until onFetchImagesListSuccess hides it.
        mVBPresenter.fetchVirtualImagesList()
    }

    private fun initView() {
        LogUtil.debugLog(TAG, "enter initView()")
        // Picks the layout from the current orientation, since the sheet can be created already in
        // landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitUI()
        } else {
            setLandscapeUI()
        }
        mBinding?.tvClose?.setOnClickListener {
            backPress()
        }

        mBinding?.ivSwitchCamera?.setOnClickListener {
            switchCamera()
        }

        mBinding?.btnApply?.setOnClickListener {
            onApplyButtonClicked()
        }
        LogUtil.debugLog(TAG, "exit initView()")
    }

    /**
     * Re-applies the constraint layout on rotation and hides the progress overlay whatever the
     * fetch state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeUI()
        } else {
            setPortraitUI()
        }
        mBinding?.flProgress?.gone()
    }

    /**
     * Portrait: the selection panel spans the width below the preview (width 0 means match
     * constraints), the list scrolls horizontally, and the title and apply button share one row
     * above the list.
     */
    private fun setPortraitUI() {
        LogUtil.debugLog(TAG, "enter setPortraitUI()")

        mBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.vbBottom?.layoutParams?.width = 0
        mBinding?.vbBottom?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding?.parentContainer)
        constraintSet.connect(
            mBinding?.vbBottom!!.id,
            ConstraintSet.TOP,
            mBinding?.previewFrame!!.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            mBinding?.previewFrame!!.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            mBinding?.previewFrame!!.id,
            ConstraintSet.BOTTOM,
            mBinding?.vbBottom!!.id,
            ConstraintSet.TOP
        )

        constraintSet.connect(
            mBinding?.vbBottom!!.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )


        // Applying the cloned set keeps the constraints not set here, such as those from the XML
        // or from a previous landscape pass.
        constraintSet.applyTo(mBinding?.parentContainer)

        (mBinding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0

        val innerConstraintSet = ConstraintSet()

        innerConstraintSet.clone(mBinding?.vbBottom)

        innerConstraintSet.connect(
            mBinding!!.tvSelectBg.id,
            ConstraintSet.TOP,
            mBinding!!.btnApply.id,
            ConstraintSet.TOP
        )
        innerConstraintSet.connect(
            mBinding!!.tvSelectBg.id,
            ConstraintSet.BOTTOM,
            mBinding!!.btnApply.id,
            ConstraintSet.BOTTOM
        )
        innerConstraintSet.connect(
            mBinding!!.btnApply.id,
            ConstraintSet.BOTTOM,
            mBinding!!.recyclerView.id,
            ConstraintSet.TOP
        )
        innerConstraintSet.connect(
            mBinding!!.btnApply.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        innerConstraintSet.connect(
            mBinding!!.recyclerView.id,
            ConstraintSet.TOP,
            mBinding!!.btnApply.id,
            ConstraintSet.BOTTOM
        )
        // Clears the bottom link left by landscape mode, so the list hangs from the button and
        // sizes to its content.
        innerConstraintSet.clear(mBinding!!.recyclerView.id, ConstraintSet.BOTTOM)

        innerConstraintSet.applyTo(mBinding!!.vbBottom)

        LogUtil.debugLog(TAG, "exit setPortraitUI()")
    }

    /**
     * Landscape: the panel sits to the right of the preview below the header (height 0 means match
     * constraints), showing a four-column grid between the title at the top and the apply button
     * at the bottom.
     */
    private fun setLandscapeUI() {
        LogUtil.debugLog(TAG, "enter setLandscapeUI()")

        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4, VERTICAL, false)
        mBinding?.vbBottom?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding?.vbBottom?.layoutParams?.height = 0

        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding?.parentContainer)

        constraintSet.connect(
            mBinding?.vbBottom!!.id,
            ConstraintSet.TOP,
            mBinding?.vbHeader!!.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            mBinding?.previewFrame!!.id,
            ConstraintSet.END,
            mBinding?.vbBottom!!.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            mBinding?.previewFrame!!.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        // Removes the start link set in portrait; otherwise the panel would stretch across the
        // preview instead of hugging its content.
        constraintSet.clear(mBinding?.vbBottom!!.id, ConstraintSet.START)

        constraintSet.applyTo(mBinding?.parentContainer)


        (mBinding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 12

        val innerConstraintSet = ConstraintSet()

        innerConstraintSet.clone(mBinding?.vbBottom)

        innerConstraintSet.connect(
            mBinding!!.tvSelectBg.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        // Clears links left over from the portrait row layout so the title and button attach only
        // to the panel's top and bottom edges.
        innerConstraintSet.clear(mBinding!!.tvSelectBg.id, ConstraintSet.BOTTOM)

        innerConstraintSet.connect(
            mBinding!!.btnApply.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        innerConstraintSet.clear(mBinding!!.btnApply.id, ConstraintSet.TOP)

        innerConstraintSet.connect(
            mBinding!!.recyclerView.id,
            ConstraintSet.TOP,
            mBinding!!.tvSelectBg.id,
            ConstraintSet.BOTTOM
        )

        innerConstraintSet.connect(
            mBinding!!.recyclerView.id,
            ConstraintSet.BOTTOM,
            mBinding!!.btnApply.id,
            ConstraintSet.TOP
        )

        innerConstraintSet.applyTo(mBinding!!.vbBottom)


        LogUtil.debugLog(TAG, "exit setLandscapeUI()")

    }

    /**
     * Both branches restart the camera; the flag is flipped afterwards, yet startCamera reads it
     * inside a listener posted to the main executor, which runs after this click handler returns,
     * so the new lens side is the one bound.
     */
    private fun switchCamera() {
        if (isCameraFront) {
            startCamera()
        } else {
            startCamera()
        }
        isCameraFront = !isCameraFront
    }

    /**
     * Maps the adapter's selected position to an effect: 0 is none, 1 is blur and any later
     * position is an image, for example position 3 gives PREVIEW_IMAGE. An empty or missing list
     * makes the button do nothing.
     */
    private fun onApplyButtonClicked() {

        if (!virtualBGImgList.isNullOrEmpty()) {

            LogUtil.debugLog(
                TAG,
                "apply click:: SelectedPosition:" + mAdapter.selectedPosition + " and item: " + virtualBGImgList!![mAdapter.selectedPosition]
            )
            val item = virtualBGImgList!![mAdapter.selectedPosition]

            var previewId = PreviewId.PREVIEW_NONE
            if (mAdapter.selectedPosition == 1) {
                previewId = PreviewId.PREVIEW_BLUR
            } else if (mAdapter.selectedPosition > 1) {
                previewId = PreviewId.PREVIEW_IMAGE
            }

            // With a stored user id the choice goes through the presenter, which reports back
            // through onSetVirtualBackgroundSuccess; otherwise it is applied locally at once.
            if (Provider.getStorage().userId != null) {

                mVBPresenter.setVirtualBGImage(previewId, item!!)
            } else {
                postSelectedImgDetails(previewId, item!!)
            }

        }
    }

    /**
     * Saves the camera side, then either starts the conference screen with the stored effect and
     * image URL, or passes the effect and bitmap to the UI listener and closes the sheet.
     */
    private fun postSelectedImgDetails(previewId: PreviewId, img: VirtualBgItemBaseModel) {

        RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam = isCameraFront
        if (isFromJoinMeetingScreen) {
            RemoteCandidatesInfo.getInstance().setVbPreviewId(previewId)
            if (img is NewVirtualBgModel) {
                RemoteCandidatesInfo.getInstance().setVbBackgroundImage(img.getImageUrl())
            }
            // Removes this sheet before starting the conference activity; CLEAR_TOP reuses an
            // existing conference activity in the task if there is one.
            requireActivity().supportFragmentManager.popBackStack()
            val intent = Intent(requireActivity(), ConferenceActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(
                "ValidateMeetingResponse",
                requireArguments().getParcelable<Parcelable>("response")
            )
            intent.putExtra(
                "hdvc.extra.CONFERENCE_LAYOUT_TYPE",
                RemoteCandidatesInfo.getInstance().layoutType
            )
            startActivity(intent)
        } else {
            // None and blur need no bitmap, so the listener gets null and the sheet closes at
            // once.
            if (previewId != PreviewId.PREVIEW_IMAGE) {
                RemoteCandidatesInfo.getInstance().setVbPreviewId(previewId.getIdString())
                mUIListener?.changeVirtualBackground(previewId, null)
                backPress()
            } else {
                RemoteCandidatesInfo.getInstance().setVbPreviewId((img as NewVirtualBgModel).imageUrl)
                // Uses the bitmap already loaded on item click; if it has not arrived yet, the
                // image is downloaded again and the sheet closes only when it is ready.
                if (selectedImageBitmap != null) {
                    mUIListener?.changeVirtualBackground(previewId, selectedImageBitmap)
                    backPress()
                } else {
                    Glide.with(this)
                        .asBitmap()
                        .load((img as NewVirtualBgModel).imageUrl)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                mUIListener?.changeVirtualBackground(previewId, resource)
                                backPress()
                            }
                        })
                }

            }
        }


    }

    /**
     * Ignored if the fragment is no longer attached. Otherwise the list is shown, the last used
     * effect is selected and loaded, and the camera starts or camera permission is requested.
     */
    override fun onFetchImagesListSuccess(data: List<VirtualBgItemBaseModel>) {
        LogUtil.debugLog(TAG, "onFetchImagesListSuccess: $data")

        if (activity != null) {

            mBinding?.flProgress?.gone()

            this.virtualBGImgList = data

            initImages()

            setPreviouslyUserVB()

            if (allPermissionsGranted()) {
                startCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun initImages() {

        val orientation = this.resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding?.recyclerView?.layoutManager =
                GridLayoutManager(context, 4, VERTICAL, false)
        } else {
            mBinding?.recyclerView?.layoutManager =
                LinearLayoutManager(context, HORIZONTAL, false)
            // Dividers are added only in portrait, where the list is horizontal.
            mBinding?.recyclerView?.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.HORIZONTAL
                )
            )
        }

        mAdapter = VirtualBgImagesListAdapter(virtualBGImgList, context)
        mAdapter.setOnItemClickListener(this)
        mBinding?.recyclerView?.adapter = mAdapter

    }

    override fun onSetVirtualBackgroundSuccess(previewId: PreviewId, bgModel: VirtualBgItemBaseModel) {
        postSelectedImgDetails(previewId, bgModel)
    }

    /**
     * Restores the effect saved in the shared singleton so the preview and the highlighted item
     * match what is already in use. For an image, its bitmap is loaded and the matching list entry
     * is looked up by URL path.
     */
    private fun setPreviouslyUserVB() {
        if (RemoteCandidatesInfo.getInstance().vbPreviewId == PreviewId.PREVIEW_IMAGE){
            val url = RemoteCandidatesInfo.getInstance().lastUsedVirtualBackgroundUrl
            loadImage(url)
        }

        selectedPreviewId = RemoteCandidatesInfo.getInstance().vbPreviewId
        when (selectedPreviewId) {
            PreviewId.PREVIEW_NONE -> mAdapter.selectedPosition = 0
            PreviewId.PREVIEW_BLUR -> mAdapter.selectedPosition = 1
            else -> {
                // Only the URL path is compared, so a different query string still matches; if
                // several items contain that path, the last one wins.
                val uri =
                    Uri.parse(RemoteCandidatesInfo.getInstance().lastUsedVirtualBackgroundUrl)
                        .path

                // Image entries start at adapter position 2, after the none and blur entries.
                var imageIndex = 0
                // Example: with entries none, blur, image A, image B, and the saved path found in
                // B's URL, B is the second image, so imageIndex is 1 and the selected position
                // becomes 3.
                virtualBGImgList!!.forEach { virtualBgItemBaseModel ->
                    if (virtualBgItemBaseModel is NewVirtualBgModel) {
                        if (virtualBgItemBaseModel.imageUrl.contains(uri!!)) {
                            mAdapter.selectedPosition = imageIndex + 2
                        }
                        imageIndex++
                    }
                }
            }
        }
    }

    /**
     * Clicking none or blur switches the analyzer at once; clicking an image only starts a
     * download, and the preview switches to that image when loadImage finishes.
     */
    override fun onItemClicked(item: VirtualBgItemBaseModel?, view: View?, position: Int) {
        when (position) {
            0 -> {
                selectedPreviewId = PreviewId.PREVIEW_NONE
                selectedImageBitmap = null
            }

            1 -> {
                selectedPreviewId = PreviewId.PREVIEW_BLUR
                selectedImageBitmap = null
            }

            else -> {
                if (mAdapter.selectedPosition > 1) {
                    selectedImageBitmap = null
                    loadImage((item as NewVirtualBgModel).imageUrl)
                }
            }
        }
    }

    /**
     * Downloads the image, keeps the full bitmap for apply, then center-crops it to the surface
     * view's size and mirrors it so it lines up with the mirrored camera frames drawn by the
     * analyzer.
     */
    private fun loadImage(url: String) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The effect turns to image only now, so until the download ends the analyzer
                    // keeps showing the previous effect.
                    selectedPreviewId = PreviewId.PREVIEW_IMAGE
                    selectedImageBitmap = resource
                    val cropped: Bitmap = createCroppedBitmap(resource)
                    val m = Matrix()
                    // A scale of -1 on x with +1 on y mirrors the image left to right without
                    // changing its height.
                    val sx = -1.0f
                    val sy = +1.0f
                    m.postScale(sx, sy)
                    flippedBgImage = Bitmap.createBitmap(
                        cropped,
                        0,
                        0,
                        cropped.width,
                        cropped.height,
                        m,
                        true
                    )
                }
            })
    }

    private fun allPermissionsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered while the fragment is being created, as the Activity Result API requires; if
     * permission is denied the camera never starts and the preview stays empty.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            startCamera()
        }
    }

    /**
     * Binds preview, capture and frame analysis use cases for the chosen lens to this fragment's
     * lifecycle, so the camera stops when the fragment is destroyed.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mContext)

        cameraProviderFuture.addListener({
            val cameraSelectorInt = if (isCameraFront) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK // Use front camera if needed.

            val previewUseCase = Preview.Builder()
                .build()

            val captureUseCase = ImageCapture.Builder().build()

            val analyzerUseCase = ImageAnalysis.Builder().build()
            // The analyzer, and so its segmenter, is created once and reused when the camera is
            // restarted for a lens switch.
            val analyzer = frameAnalyzer ?: FrameAnalyzer().also { frameAnalyzer = it }
            analyzerUseCase.setAnalyzer(
                analyzerExecutor,
                analyzer
            ) // Frame processor

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(cameraSelectorInt)
                .build()

            try {
                val cameraProvider = cameraProviderFuture.get()

                if (cameraProvider != null) {
                    // Unbinding first replaces any use cases bound by an earlier call, such as
                    // those of the other lens.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        analyzerUseCase,
                        previewUseCase,
                        captureUseCase
                    )

                    // The surface provider is attached after binding; any failure here or in get()
                    // is only logged, leaving the preview blank.
                    previewUseCase.setSurfaceProvider(mBinding?.previewFrame?.surfaceProvider)
                }
            } catch (e: Exception) {
                LogUtil.debugLog(TAG, "exception")
            }

        }, ContextCompat.getMainExecutor(mContext))
    }


    /**
     * Runs on the analyzer thread for each camera frame, cutting the person out of the on-screen
     * preview and painting the chosen background behind them.
     */
    private inner class FrameAnalyzer : ImageAnalysis.Analyzer {
        private val segmenter: Segmenter
        private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


        init {
            val options = SelfieSegmenterOptions.Builder()
                .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
                .build()
            segmenter = Segmentation.getClient(options)
            // DST_OUT erases the frame wherever the mask is opaque (background); DST_OVER then
            // paints the new background only into those erased or partly erased pixels.
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }

        fun close() {
            segmenter.close()
        }

        /**
         * Every path closes the ImageProxy, since CameraX delivers no further frames to the
         * analyzer until the current one is closed. Frames are skipped while the fragment is
         * detached or before the preview has been laid out.
         */
        override fun analyze(imageProxy: ImageProxy) {

            if (!isDetached && mBinding?.previewFrame?.width!! > 0 && mBinding?.previewFrame?.height!! > 0) {

                try {

                    // The preview view's bitmap is read on the main thread; get() blocks this
                    // analyzer thread until that read finishes.
                    val bitmapTask = FutureTask<Bitmap?> { mBinding?.previewFrame?.bitmap }
                    ContextCompat.getMainExecutor(mContext).execute(bitmapTask)
                    val bitmap = bitmapTask.get()

                    if (bitmap == null) {

                        imageProxy.close()
                        return
                    } else if (selectedPreviewId == PreviewId.PREVIEW_NONE) {

                        // With no effect the frame is drawn unchanged, so the overlay keeps
                        // matching the preview without running segmentation.
                        drawBitmap(bitmap)
                        imageProxy.close()
                        return

                    } else {

                        // Rotation 0 is passed because the bitmap comes from the view as
                        // displayed.
                        val image = InputImage.fromBitmap(bitmap, 0)
                        segmenter.process(image)
                            .addOnSuccessListener { onSegmenterResult(it, bitmap) }
                            .addOnCompleteListener {
                                imageProxy.close()
                            }
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                    imageProxy.close()

                }

            } else {
                imageProxy.close()
            }
        }

        /**
         * Turns the per-pixel confidence buffer into a mask bitmap of the same size, then composes
         * and draws the frame.
         */
        private fun onSegmenterResult(
            segmentationMask: SegmentationMask,
            frameBitmap: Bitmap
        ) {

            val mask = Bitmap.createBitmap(
                maskColorsFromByteBuffer(segmentationMask),
                segmentationMask.width,
                segmentationMask.height,
                Bitmap.Config.ARGB_8888
            )
            // Reading the mask advanced the buffer position, so it is set back to the start for
            // any later reader.
            segmentationMask.buffer.rewind()

            processBitmap(frameBitmap, mask)?.let { drawBitmap(it) }
        }

        /**
         * Clears the surface to transparent before drawing so areas the new frame leaves
         * transparent show nothing from the last frame. No frame is drawn if the surface is not
         * ready and lockCanvas returns null.
         */
        private fun drawBitmap(bitmap: Bitmap) {
            val surfaceCanvas = mBinding?.surfaceView?.holder?.lockCanvas()
            if (surfaceCanvas != null) {
                surfaceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                surfaceCanvas.drawBitmap(bitmap, Matrix(), null)
                mBinding?.surfaceView?.holder?.unlockCanvasAndPost(surfaceCanvas)
            }

        }

        /**
         * Composes into frameBitmap itself; for none, or any other effect, the frame is returned
         * as it is.
         */
        private fun processBitmap(
            frameBitmap: Bitmap, maskBitmap: Bitmap
        ): Bitmap? {
            return when (selectedPreviewId) {
                PreviewId.PREVIEW_BLUR -> blurBackground(frameBitmap, maskBitmap)

                PreviewId.PREVIEW_IMAGE -> drawBackground(frameBitmap, maskBitmap)

                else -> frameBitmap
            }
        }

        /**
         * Blurs a copy of the frame at radius 20, cuts the background out of the frame with the
         * mask, then draws the blur behind the person. Returns null when detached, so nothing is
         * drawn.
         */
        private fun blurBackground(
            bitmap: Bitmap, mask: Bitmap
        ): Bitmap? {
            if (activity == null) {
                return null
            }

            val blurBitmap = BitmapUtils.blur(activity, bitmap, 20F, false, false)

            val canvas = Canvas(bitmap)
            val matrix = Matrix()

            // Draw frame mask.
            canvas.drawBitmap(mask, matrix, maskPaint)
            // The mask and the blurred copy are recycled right after use since a new pair is made
            // for every frame.
            mask.recycle()

            // Draw blurred bitmap.
            canvas.drawBitmap(blurBitmap, matrix, backgroundPaint)
            blurBitmap.recycle()

            return bitmap
        }

        /**
         * Same cut-out as blur, but the mirrored chosen image goes behind the person; if it has
         * not loaded yet the background pixels are left erased.
         */
        private fun drawBackground(bitmap: Bitmap, mask: Bitmap): Bitmap {


            val canvas = Canvas(bitmap)
            val matrix = Matrix()
            // Draw frame mask.
            canvas.drawBitmap(mask, matrix, maskPaint)
            mask.recycle()

            // Draw replace bitmap.
            if (flippedBgImage != null) canvas.drawBitmap(flippedBgImage!!, matrix, backgroundPaint)

            return bitmap
        }

        /**
         * Reads one float per pixel as the person confidence, turns it into background likelihood
         * and sets the mask pixel's alpha. Above 0.9 the pixel is opaque green (fully erased
         * later); from 0.2 to 0.9 the alpha rises with likelihood, for example 0.5 gives
         * 0.5*182.9-36.6+0.5 = 55.35, so 55, and 0.9 gives 128; at 0.2 or below it stays 0,
         * keeping the person.
         */
        private fun maskColorsFromByteBuffer(
            mask: SegmentationMask,
        ): IntArray {
            val colors = IntArray(mask.width * mask.height)
            val lEnd: Int = mask.width * mask.height
            val buffer: ByteBuffer = mask.buffer
            for (i in 0 until lEnd) {

                val backgroundLikelihood = (1 - buffer.float).toDouble()

                when {
                    backgroundLikelihood > 0.9 -> {
                        colors[i] = Color.GREEN   // -16711936
                    }

                    backgroundLikelihood > 0.2 -> {
                        colors[i] = Color.argb(
                            (backgroundLikelihood * 182.9 - 36.6 + 0.5).toInt(),
                            255,
                            0,
                            255
                        )
                    }
                }
            }
            return colors
        }
    }


    /**
     * Base view callbacks; here most do nothing or return false or null, so any presenter step
     * that relies on spinners, network checks, error dialogs or disposables gets no effect from
     * this screen.
     */
    override fun startSpinner(isCancellable: Boolean) {
    }

    override fun stopSpinner() {
    }

    override fun networkError() {
    }

    override fun isNetworkAvailable(): Boolean {
        return false
    }

    override fun isNetworkAvailableWithToast(errorResId: Int): Boolean {
        return false
    }

    override fun isNetworkAvailableWithToast(error: String?): Boolean {
        return false
    }

    override fun isNetworkAvailableWithDialog(
        dialogId: Int,
        errorMessage: String?,
        showRetry: Boolean
    ): Boolean {
        return false
    }

    override fun toastShort(messageResId: Int) {
    }

    override fun toastLong(messageResId: Int) {
    }

    /**
     * The only toast variant here that shows anything.
     */
    override fun toastShort(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun toastLong(message: String) {
    }

    override fun onSuccess() {
    }

    override fun onError(errorModel: ErrorModel) {
    }

    override fun showServerErrorDialog(
        apiIds: IntArray,
        errorMessage: String?,
        showRetry: Boolean
    ) {
    }

    override fun showServerErrorDialog(
        apiIds: IntArray,
        errorMessage: String?,
        showRetry: Boolean,
        showNonRetry: Boolean,
        nonRetryButtonText: String
    ) {
    }

    override fun onServerErrorDialogOkButtonClicked(e: ServerErrorDialogButtonClickedEvent) {
    }

    override fun getCompositeDisposable(): CompositeDisposable? {
        return null
    }

    override fun invalidToken() {

    }

    override fun isErrorModelHandledByBaseScreen(errorModel: ErrorModel): Boolean {
        return false
    }

    override fun showAlertDialogFragment(
        title: String,
        message: String
    ): AlertDialogFragment? {
        return null
    }

    override fun showAlertDialogFragment(
        dialogId: Int,
        title: String,
        message: String
    ): AlertDialogFragment? {
        return null
    }

    override fun showConfirmationDialog(dialogId: Int, confirmationMessage: String): ConfirmationDialogFragment? {
        return null
    }

    override fun showConfirmationDialog(dialogId: Int, confirmationMessage: String, payload: Parcelable): ConfirmationDialogFragment? {
        return null
    }

    override fun getStringFromResId(stringResId: Int): String? {
        return null
    }

    override fun showAppCompatDialogFragment(tag: String, isCancellable: Boolean, newFragment: AppCompatDialogFragment, addToBackStack: Boolean): AppCompatDialogFragment? {
        return null
    }

    /**
     * Always true, so the presenter treats this screen as running.
     */
    override fun isActivityRunning(): Boolean {
        return true
    }

    /**
     * Asks the listener to restart its camera stream before leaving, since this sheet held the
     * camera while open.
     */
    private fun backPress() {
        mUIListener?.startCameraStream(true)
        activity?.onBackPressed()
    }

    /**
     * ThumbnailUtils scales and center-crops the source to exactly the surface view's width and
     * height, so it lines up pixel for pixel with frames drawn there at origin.
     */
    private fun createCroppedBitmap(source: Bitmap): Bitmap {
        val width = mBinding?.surfaceView?.width
        val targetBitmap =
            ThumbnailUtils.extractThumbnail(source, width!!, mBinding?.surfaceView!!.height)
        return targetBitmap
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG: String = VirtualBackgroundPreviewFragment::class.java.canonicalName!!
    }
}
