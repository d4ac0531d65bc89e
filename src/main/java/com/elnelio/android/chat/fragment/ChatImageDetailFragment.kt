/*
 * Shows one image full screen under a title, both read from the fragment arguments under
 * ChatUtils.IMAGE_PATH and ChatUtils.IMAGE_TITLE. Glide loads the path into chat_image, and its
 * listener hides the progress bar whether the load succeeds or fails. The back icon forwards to
 * the host activity's onBackPressed. The host must be a ConferenceActivity, captured in onAttach
 * before any click can arrive.
 */
package com.elnelio.android.chat.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elnelio.android.R
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.utils.LogUtil

/**
 * Fragment class to show full screen chat image selected from chat history
 *
 */
class ChatImageDetailFragment : Fragment(), View.OnClickListener {

    companion object {
        var TAG: String? = ChatImageDetailFragment::class.java.canonicalName
    }

    /**
     * Set in onAttach, and onClick uses it, so it is always assigned before the back icon can be
     * tapped.
     */
    private lateinit var mActivity: ConferenceActivity;

    override fun onAttach(context: Context) {
        LogUtil.debugLog(TAG, "Enter onAttach()")
        super.onAttach(context)
        // Attaching to any activity that is not a ConferenceActivity throws a ClassCastException
        // here.
        mActivity = context as ConferenceActivity
        LogUtil.debugLog(TAG, "Exit onAttach(), mActivity: $mActivity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_image_fullscreen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString(ChatUtils.IMAGE_PATH)
        val title = arguments?.getString(ChatUtils.IMAGE_TITLE)
        // A missing title argument sets null text, which leaves the title empty.
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        // Without a path Glide is never started, so the progress bar stays visible and the image
        // view stays blank.
        if (path != null) {
            Glide.with(this).load(path)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks look the view up again at call time because they run
                        // later, after the load finishes.
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility =
                            View.GONE
                        // Returning false lets Glide go on to put the drawable into the image
                        // view; true would stop it from doing so.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility =
                            View.GONE
                        // Returning false leaves the failure to Glide's default handling after the
                        // progress bar is hidden.
                        return false
                    }

                }).into(requireView().findViewById<ImageView>(R.id.chat_image))
        }

        requireView().findViewById<ImageView>(R.id.ic_back).setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit onViewCreated()")
    }


    override fun onResume() {
        LogUtil.debugLog(TAG, "Enter onResume()")
        super.onResume()
        LogUtil.debugLog(TAG, "Exit onResume()")
    }

    override fun onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()")
        super.onStop()
        LogUtil.debugLog(TAG, "Exit onStop()")
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            com.elnelio.android.R.id.ic_back -> {
                mActivity.onBackPressed()
            }
        }
    }

}
