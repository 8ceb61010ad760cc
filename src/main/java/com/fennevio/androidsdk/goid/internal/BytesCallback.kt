package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.error.GOIDError

//- Delivers a byte result or an error
interface BytesCallback {
    //- Invoked with the resulting bytes
    fun onBytes(bytes: ByteArray)
    //- Invoked when the operation failed
    fun onError(error: GOIDError)
}
