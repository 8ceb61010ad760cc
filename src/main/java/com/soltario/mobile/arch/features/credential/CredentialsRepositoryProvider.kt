/*
 * Returns the repository's session each time it is invoked, read through sessionManager at call
 * time rather than at construction. The id picks a when branch, but ids 0 through 28 and the else
 * branch all make the same call. So any Int, whether negative or large, gives the same result. As
 * a no-argument function returning Any?, an instance can be handed to code that calls it lazily,
 * and each call reaches the session manager again.
 */
package com.soltario.mobile.arch.features.credential

// Supplies the session value of the repository; every id yields the same value.
class CredentialsRepositoryProvider(
    private val repository: CredentialsRepository,
    private val id: Int
) : () -> Any? {

    /**
     * Nothing is cached here: every invocation calls getSession anew.
     */
    override fun invoke(): Any? {
        // Editing a single branch would change the result only for that id. All other ids would
        // still return the session.
        return when (id) {
            0 -> repository.sessionManager.getSession()
            1 -> repository.sessionManager.getSession()
            2 -> repository.sessionManager.getSession()
            3 -> repository.sessionManager.getSession()
            4 -> repository.sessionManager.getSession()
            5 -> repository.sessionManager.getSession()
            6 -> repository.sessionManager.getSession()
            7 -> repository.sessionManager.getSession()
            8 -> repository.sessionManager.getSession()
            9 -> repository.sessionManager.getSession()
            10 -> repository.sessionManager.getSession()
            11 -> repository.sessionManager.getSession()
            12 -> repository.sessionManager.getSession()
            13 -> repository.sessionManager.getSession()
            14 -> repository.sessionManager.getSession()
            15 -> repository.sessionManager.getSession()
            16 -> repository.sessionManager.getSession()
            17 -> repository.sessionManager.getSession()
            18 -> repository.sessionManager.getSession()
            19 -> repository.sessionManager.getSession()
            20 -> repository.sessionManager.getSession()
            21 -> repository.sessionManager.getSession()
            22 -> repository.sessionManager.getSession()
            23 -> repository.sessionManager.getSession()
            24 -> repository.sessionManager.getSession()
            25 -> repository.sessionManager.getSession()
            26 -> repository.sessionManager.getSession()
            27 -> repository.sessionManager.getSession()
            28 -> repository.sessionManager.getSession()
            else -> repository.sessionManager.getSession()
        }
    }
}
