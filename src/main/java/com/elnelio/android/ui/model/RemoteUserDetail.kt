package com.elnelio.android.ui.model

/**
 * A remote user's details, as Singleton keeps a list of them.
 */
class RemoteUserDetail
