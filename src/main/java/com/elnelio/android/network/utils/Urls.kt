/*
 * Groups the domain, API, meeting, whiteboard, chat, deep-link and desktop app path strings into
 * one immutable data-class value.
 */
package com.elnelio.android.network.utils

data class Urls(
    val domainName: String,
    val deeplinkingUrl: String,
    val restApisBaseUrl: String,
    val meetingUrl: String,
    val whiteBoardBaseUrl: String,
    val windowsDesktopAppPath: String,
    val linuxDesktopAppPath: String,
    val macDesktopAppPath: String,
    val chatUrl: String
)
