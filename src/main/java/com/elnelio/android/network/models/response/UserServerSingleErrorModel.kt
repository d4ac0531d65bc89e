/*
 * Specializes UserServerBase with a single FieldMessage as its payload.
 */
package com.elnelio.android.network.models.response

class UserServerSingleErrorModel : UserServerBase<FieldMessage>()
