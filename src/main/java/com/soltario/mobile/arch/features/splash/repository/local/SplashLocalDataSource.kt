/*
 * Caches splash data on the device through Paper. saveSplash stores the response's list with a
 * timestamp under one fixed key, replacing any earlier entry. getSplashes reads that same key
 * back.
 */
package com.soltario.mobile.arch.features.splash.repository.local

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.splash.domain.model.Splash
import com.soltario.mobile.arch.features.splash.domain.model.SplashObject
import com.soltario.mobile.arch.features.splash.domain.model.SplashResponse
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class SplashLocalDataSource : BaseDataSource() {

    suspend fun saveSplash(response: SplashResponse): Resource.Success<List<Splash>> {

        val book = Paper.book()
        val data = response.data
        // Joda's toString gives the current local time as an ISO-8601 string with no zone.
        val date = LocalDateTime().toString()
        book.write("splash_news", SplashObject(data,date))
        return Resource.Success(response.data, 200)
    }

    suspend fun getSplashes(): SplashObject? {
        return try {
            Paper.book().read("splash_news")
        } catch (e: Exception) {
            null
        }
    }
}
