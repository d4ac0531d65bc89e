/*
 * Fetches a URL with Jsoup in the background and returns the serialized document through a
 * listener. An empty URL fails at once on the caller's thread; otherwise work runs on the IO
 * dispatcher and results or exceptions are delivered after switching to Main.
 */
package com.elnelio.android.utils

import android.text.TextUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

class UrlContentExtractor {

    private var processedSlideUrl: String? = null
    private var pptSlideUrl: String? = null

    interface UrlContentExtractorListener {
        fun onUrlContentExtracted(content: String?)
        fun onUrlContentExtractionFailed()
    }

    companion object {
        private val TAG: String = UrlContentExtractor::class.java.canonicalName

        @JvmStatic
        fun processUrl(
            contentUrl: String,
            urlContentExtractorListener: UrlContentExtractorListener
        ) {
            if (TextUtils.isEmpty(contentUrl)) {
                urlContentExtractorListener.onUrlContentExtractionFailed()
                return
            }
            // No job is returned, so the caller cannot cancel the fetch.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // ignoreContentType accepts non-HTML responses, and Int.MAX_VALUE lifts the
                    // body-size limit so large bodies are not cut off.
                    val doc = Jsoup.connect(contentUrl)
                        .ignoreContentType(true)
                        .maxBodySize(Int.MAX_VALUE).get()
                    val content = doc.toString()
                    withContext(Dispatchers.Main) {
                        // An empty serialization is reported as failure, not as empty content.
                        if (content.isNotEmpty()) {
                            urlContentExtractorListener.onUrlContentExtracted(content)
                        } else {
                            urlContentExtractorListener.onUrlContentExtractionFailed()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        urlContentExtractorListener.onUrlContentExtractionFailed()

                    }
                }


            }
        }

    }
}
