/*
 * Slide-share state; only isScrollingLocked can change after construction.
 */
package com.elnelio.android.ui.utils.ppt_share

data class PptShareInfo(val isPptLive:Boolean, val presenterId:String?, val totalSlides:Int?, var isScrollingLocked:Boolean)
