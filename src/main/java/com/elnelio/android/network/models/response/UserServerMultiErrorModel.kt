/*
 * Specializes UserServerBase with a list of FieldMessage entries as its payload.
 */
package com.elnelio.android.network.models.response

class UserServerMultiErrorModel : UserServerBase<ArrayList<FieldMessage>>()
