/*
 * Declares no navigation actions; the private constructor blocks instances, and its companion is
 * empty.
 */
package com.soltario.mobile.feature.elections

class WhereIVoteFragmentDirections private constructor() {

    companion object
}
