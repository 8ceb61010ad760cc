package com.fennevio.androidsdk.goid.internal

/**
 * Async call to read the value stored for the given identifier
 * @property initializable repository holding the identity data
 * @property valueToSave identifier whose value is read
 */
internal class ValueSuspendLambda(private val initializable: IdentityRepository,
                               private var valueToSave: String) {


    /**
     * Read the value stored for the identifier
     *
     * @return identifier saved value
     */
    internal suspend fun execute(): ByteArray? {

      val linkedBlockingDeque = initializable.getIdentifier(valueToSave)

        return linkedBlockingDeque
    }
}
