/*
 * Hosts the chat screen by inflating activity_chat through data binding and placing a new
 * ChatFragment into its container. On creation it cancels all WorkManager work for the app, then
 * wires the close text to finish the activity. The base-class hooks for the toolbar, model class,
 * model instance, content container and inline progress bar all return null.
 */
package com.elnelio.android.chat.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.work.WorkManager

import com.elnelio.android.R
import com.elnelio.android.chat.fragment.ChatFragment
import com.elnelio.android.databinding.ActivityChatBinding
import com.elnelio.android.ui.activities.HDVCBaseActivity

/**
 * For handling Chat related activity
 *
 */
class ChatActivity : HDVCBaseActivity<Parcelable>() {

    private lateinit var mBinding: ActivityChatBinding

    override fun setContentViewAndPerformDataBinding() {
        // onCreate reads mBinding.txtClose after super.onCreate returns, so this must have run by
        // then, or the lateinit access throws.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
    }

    override fun getToolBar(): Toolbar? {
        return null
    }

    override fun getActivityModelClass(): Class<*>? {
        return null
    }

    override fun instantiateActivityModel(): Parcelable? {
        return null
    }

    override fun invalidToken() {
        TODO("Not yet implemented")
    }

    override fun getMainContentContainer(): ViewGroup? {
        return null
    }

    override fun getInlineProgressBar(): ProgressBar? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //cancelling all work manager on inside chat view
        WorkManager.getInstance(applicationContext).cancelAllWork()

        // Closing finishes the activity and removes the hosted fragment with it.
        mBinding.txtClose.setOnClickListener {
            this.finish()
        }

        //add chat fragment
        replaceFragment(R.id.container, ChatFragment(), ChatFragment.TAG, null)
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }


}
