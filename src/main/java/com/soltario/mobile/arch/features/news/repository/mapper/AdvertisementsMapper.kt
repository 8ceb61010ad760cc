/*
 * Turns a news result into the advertisement item shown on the home screen. A success with news
 * yields one advertisement, while an empty list or an incoming error both come back as errors.
 */
package com.soltario.mobile.arch.features.news.repository.mapper

import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.feature.home.adapter.HomeItems
import org.koin.core.annotation.Factory

@Factory
class AdvertisementsMapper :
    Mapper<List<News>, HomeItems>() {
    fun mapAdvertisements(value: Resource<*>): Resource<*> {
        return when (value) {
            is Resource.Success -> {
                // An empty list becomes a 404 error rather than a success.
                if ((value.data as List<News>).isNotEmpty()) {
                    // Only the first item is used: with three news entries, entry 0 becomes the
                    // advertisement and the rest are dropped.
                    Resource.success(HomeItems.Advertisements((value.data[0])))
                } else {
                    Resource.error<Nothing>(
                        404,
                        Exception("No found News"))
                }
            }
            is Resource.Error -> Resource.error<Nothing>(
                httpCode = value.httpCode,
                exception = value.exception)
        }
    }

}
