package com.soltario.mobile.arch.features.news.domain.model

import org.joda.time.LocalDateTime

/**
 * A [NewsObject] POJO (Plain Old Java Object) that contains a [List] of news
 *
 * @see News
 */
class NewsObject(val news: List<News>, val lastUpdate: String) {
    /**
     * Valid until 24 hours after lastUpdate, inclusive: updated 10:00 stays valid through 10:00
     * the next day.
     */
    fun isValid(): Boolean {
        return !LocalDateTime().isAfter(LocalDateTime(lastUpdate).plusHours(24))
    }
}
