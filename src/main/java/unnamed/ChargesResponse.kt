/*
 * Gson response model for charge credentials that can be parceled between Android components; as a
 * CredentialServer it reports its type as CHARGES. lastUpdate has no SerializedName, so Gson
 * matches it by its field name.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargesResponse(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("status_code")
    val statusCode: Int?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("results")
    val results: ArrayList<ChargeCredential>,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable {
    override val typeCredential: CredentialType get() {
        return CredentialType.CHARGES
    }
}
