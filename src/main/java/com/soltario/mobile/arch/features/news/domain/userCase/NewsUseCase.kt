/*
 * Wraps a NewsRepository in a UseCase subclass that Koin builds anew per injection, adding no
 * logic.
 */
package com.soltario.mobile.arch.features.news.domain.userCase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.news.repository.NewsRepository
import org.koin.core.annotation.Factory

@Factory
class NewsUseCase(
    val newsRepository: NewsRepository
): UseCase()
