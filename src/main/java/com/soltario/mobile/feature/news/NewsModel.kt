package com.soltario.mobile.feature.news

import com.soltario.mobile.arch.features.news.domain.model.News
import org.joda.time.LocalDate

/**
 * What the detail screen shows of a news item: its title, its body as HTML with an optional
 * picture, and its date.
 */
data class NewsModel(
    val title: String?,
    val htmlDetail: HtmlDetail?,
    val date: NewsDate?,
) {
    /**
     * A listed item has no picture or date; its description is the body.
     */
    constructor(news: News) : this(news.title, HtmlDetail(null, news.description), null)

    /**
     * Both parts are nullable. The news constructor always leaves imageUrl null.
     */
    data class HtmlDetail(val imageUrl: String?, val html: String?)

    /**
     * date may be null. The news constructor leaves the whole NewsDate null.
     */
    data class NewsDate(val date: LocalDate?)
}

/**
 * Day, month and year as written here, e.g. 05/03/2024.
 */
fun LocalDate.toMyArgentinaFormat(): String = toString("dd/MM/yyyy")
