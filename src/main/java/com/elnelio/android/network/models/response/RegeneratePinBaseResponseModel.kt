package com.elnelio.android.network.models.response

/**
 * Adds nothing; it fixes the UserServerBase result type to RegeneratePinResponseModel.
 */
class RegeneratePinBaseResponseModel : UserServerBase<RegeneratePinResponseModel>()
