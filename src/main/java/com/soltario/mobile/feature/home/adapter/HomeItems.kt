/*
 * Kinds of home row, each with a fixed viewType. The click handler uses Advertisements' 0 as the
 * index of the row to remove, while the adapter computes its own view types.
 */
package com.soltario.mobile.feature.home.adapter

import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.feature.home.model.CredentialInfo

sealed class HomeItems(val viewType: Int) {
    class Turns(val turnModel: TurnModel?) : HomeItems(2)
    class VotingInfo(val votingInfo: PadronCredential) : HomeItems(1)

    class Advertisements(val news: News) : HomeItems(0)
    class CredentialsStatus(val credentialInfo: CredentialInfo?) : HomeItems(3)
}
