/*
 * Request that sets the scroll lock for one presenter, identified by presenter id, under the fixed
 * tag lockPresenterScroll.
 */
package com.elnelio.android.network.models.request

class LockPresenterScrollReqModel(
    val req: String = "lockPresenterScroll",
    val presenterId: String,
    val lock: Boolean
) : IRequestModel {

    class LockPresenterScrollBuilder {

        val req: String = "lockPresenterScroll"
        lateinit var presenterId: String
        var lock: Boolean = false

        fun withPresenterId(presenterId: String): LockPresenterScrollBuilder {
            this.presenterId = presenterId
            return this
        }

        fun withLock(lock: Boolean): LockPresenterScrollBuilder {
            this.lock = lock
            return this
        }

        /**
         * Throws UninitializedPropertyAccessException if withPresenterId was never called. lock
         * needs no call and is sent as false by default.
         */
        fun build(): LockPresenterScrollReqModel {
            return LockPresenterScrollReqModel(req, presenterId, lock)
        }

    }

}
