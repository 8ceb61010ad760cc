/*
 * Parcelable payment record whose fields Gson fills from Spanish JSON keys; every field is
 * nullable, so a missing key leaves null.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    @SerializedName("fechaPago")
    var datePayment: String?,
    @SerializedName("estado")
    var status: String?,
    @SerializedName("aviso")
    private var advice: String?,
    @SerializedName("observaciones")
    var observations: String?,
    @SerializedName("fechaCobro")
    var datePaymentBis: String?
) : Parcelable
