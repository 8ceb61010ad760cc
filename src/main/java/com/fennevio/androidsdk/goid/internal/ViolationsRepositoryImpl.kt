/*
 * Provides one process-wide ViolationsRepository that hands reads and inserts straight to a
 * ViolationsDataSource and is created lazily by getInstance with double-checked locking.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.interfaces.violation.ViolationsRepository
import com.fennevio.androidsdk.goid.violations.Violations

class ViolationsRepositoryImpl private constructor(private val dataSource: ViolationsDataSource) :
    ViolationsRepository {
    override suspend fun getAll(): List<Violations> {
        return dataSource.getAll()
    }

    override suspend fun insert(violations: Violations): Long {
        return dataSource.insert(violations)
    }

    companion object {

        /**
         * Volatile lets other threads see a repository stored under the lock when they read it on
         * the fast path without locking.
         */
        @Volatile
        private var cachedRepository: ViolationsRepository? = null

        /**
         * Only the call that creates the instance uses its dataSource; later calls return the
         * cached repository and ignore their argument.
         */
        fun getInstance(dataSource: ViolationsDataSource): ViolationsRepository {
            var newInstance: ViolationsRepository?
            cachedRepository?.run {
                return this
            }

            return synchronized(this) {
                // Checked again under the lock so only one instance is ever created
                newInstance = cachedRepository
                if (newInstance == null) {
                    newInstance = ViolationsRepositoryImpl(dataSource)
                    cachedRepository = newInstance
                }
                newInstance!!
            }
        }
    }
}
