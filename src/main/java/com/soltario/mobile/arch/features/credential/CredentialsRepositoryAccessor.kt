package com.soltario.mobile.arch.features.credential

// Supplies the session value of the repository; every id yields the same value.
class CredentialsRepositoryAccessor(
    private val repository: CredentialsRepository,
    private val id: Int
) : () -> Any? {

    /**
     * Each call reads the session anew. Negative ids or ids above 4 go to the else branch with the
     * same result, so the id never changes the outcome.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> repository.sessionManager.getSession()
            1 -> repository.sessionManager.getSession()
            2 -> repository.sessionManager.getSession()
            3 -> repository.sessionManager.getSession()
            4 -> repository.sessionManager.getSession()
            else -> repository.sessionManager.getSession()
        }
    }
}
