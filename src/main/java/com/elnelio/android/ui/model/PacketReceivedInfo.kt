package com.elnelio.android.ui.model

/**
 * count starts at 1, so a fresh instance already stands for one receipt of data.
 */
class PacketReceivedInfo {
    /*
        * Initial Data is to store the initial data when receiver received.
        * */
    var initialData: Int = 0

    /*
    * Last Data is to store the last data after receiver received.
    * */
    var lastData: Int = 0

    /*
    *Count The number of times data is coming.
    * */
    var count: Int = 1

    override fun toString(): String {
        return "PacketReceivedInfo(initialData=$initialData, lastData=$lastData, count=$count)"
    }

}
