/*
 * Supplies the phone list from memory instead of the network. Each entry is a fixed number paired
 * with a description string resource and wrapped in a PhoneContent. The result is always a
 * success, so callers never get an error from this source.
 */
package com.soltario.mobile.arch.features.phone.repository

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.Resource.Companion.success
import com.soltario.mobile.arch.features.phone.domain.model.Phone
import com.soltario.mobile.feature.phones.ui.content.PhoneContent
import org.koin.core.annotation.Factory

@Factory
class PhonesLocalDataSource : BaseDataSource() {

  /**
   * Builds a new list of 13 entries on each call and keeps them in the order written here. A new
   * entry needs its own string resource id.
   */
  suspend fun getPhones(): Resource<List<PhoneContent>> {

    return success(
      listOf(
        PhoneContent(Phone("911", R.string.phone_911_description)),
        PhoneContent(Phone("144", R.string.phone_144_description)),
        PhoneContent(Phone("107", R.string.phone_107_description)),
        PhoneContent(Phone("100", R.string.phone_100_description)),
        PhoneContent(Phone("102", R.string.phone_102_description)),
        PhoneContent(Phone("103", R.string.phone_103_description)),
        PhoneContent(Phone("106", R.string.phone_106_description)),
        PhoneContent(Phone("134", R.string.phone_134_description)),
        PhoneContent(Phone("135", R.string.phone_135_description)),
        PhoneContent(Phone("141", R.string.phone_141_description)),
        PhoneContent(Phone("142", R.string.phone_142_description)),
        PhoneContent(Phone("145", R.string.phone_145_description)),
        PhoneContent(Phone("149", R.string.phone_149_description))
      )
    )
  }
}
