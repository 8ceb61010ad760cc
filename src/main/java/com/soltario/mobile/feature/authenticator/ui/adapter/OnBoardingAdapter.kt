/*
 * Feeds a list of on-boarding pages to the shared collection adapter. It creates an
 * OnBoardingHolder for every view type and binds each item with an empty callback.
 */
package com.soltario.mobile.feature.authenticator.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.authentication.domain.model.OnBoarding
import com.soltario.mobile.feature.authenticator.ui.holder.OnBoardingHolder
import kotlin.Unit

class OnBoardingAdapter(context: Context, onBoarding: List<OnBoarding> = emptyList(), res: Int = 0) :
  CollectionAdapter<OnBoarding, Unit, Holder<OnBoarding, Unit, *>>(context, onBoarding) {

  override fun bindItem(item: OnBoarding, holder: Holder<OnBoarding, Unit, *>, position: Int) {
    holder.bind(item) {}
  }

  override fun createHolder(parent: ViewGroup, viewType: Int): Holder<OnBoarding, Unit, *> {
    // viewType is ignored, so every position uses the same holder type.
    return OnBoardingHolder(parent)
  }
}
