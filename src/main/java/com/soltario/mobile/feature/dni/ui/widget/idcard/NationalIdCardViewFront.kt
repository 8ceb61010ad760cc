/*
 * Shows the front of a national identity card. It inflates the card layout once, keeps references
 * to its text and image views, and fills them from a document in setICAODocumentDetails. Text
 * fields take the document's values either directly or formatted, and base64 images are decoded
 * into the portrait and signature views. A barcode bitmap is drawn at a pixel size read from
 * dimension resources. The card background is then picked from three drawables by comparing the
 * date of issue with two fixed cutoffs.
 */
package com.soltario.mobile.feature.dni.ui.widget.idcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.feature.dni.ui.NationalIdUtil
import java.text.NumberFormat
import org.joda.time.DateTime

class NationalIdCardViewFront : IdCardView {
    private var surname: TextView? = null
    private var name: TextView? = null
    private var background: ConstraintLayout? = null
    private var sex: TextView? = null
    private var nationality: TextView? = null
    private var ejemplar: TextView? = null
    private var dateOfBirth: TextView? = null
    private var dateOfIssue: TextView? = null
    private var dateOfExpiry: TextView? = null
    private var documentNo: TextView? = null
    private var tramiteNo: TextView? = null
    private var portrait: ImageView? = null
    private var signature: ImageView? = null
    private var barcode: ImageView? = null
    private var noOfIdentity: TextView? = null

    /**
     * Barcode bitmap size in pixels. It is read from dimension resources in initViews and passed
     * to the barcode generator on every update.
     */
    private var barcodeWidth = 0
    private var barcodeHeight = 0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Inflates the card layout with this view as its parent and attaches it, then looks up each
     * child by id. Both constructors call this, so the views exist before any details are set. An
     * id missing from the layout leaves its field null, and the safe calls in
     * setICAODocumentDetails then skip it.
     */
    private fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.national_card, this, true)
        barcodeWidth = resources.getDimensionPixelSize(R.dimen.barcode_width)
        barcodeHeight = resources.getDimensionPixelSize(R.dimen.barcode_height)
        surname = findViewById(R.id.tv_surname)
        background = findViewById(R.id.background)
        name = findViewById(R.id.tv_name)
        sex = findViewById(R.id.tv_sex)
        nationality = findViewById(R.id.tv_nationality)
        ejemplar = findViewById(R.id.tv_ejemplar)
        dateOfBirth = findViewById(R.id.tv_date_of_birth)
        dateOfIssue = findViewById(R.id.tv_date_of_issue)
        dateOfExpiry = findViewById(R.id.tv_date_of_expiry)
        documentNo = findViewById(R.id.tv_document_no)
        tramiteNo = findViewById(R.id.tv_tramite_no)
        noOfIdentity = findViewById(R.id.tv_no_of_identity)
        portrait = findViewById(R.id.iv_portrait)
        signature = findViewById(R.id.iv_signature)
        barcode = findViewById(R.id.iv_barcode)
    }

    /**
     * A null document leaves every view unchanged. A null facial image keeps whatever bitmap the
     * portrait already shows, while a null date clears its field to an empty string.
     */
    fun setICAODocumentDetails(document: ICAODocument?) {
        if (document == null) return
        surname?.text = document.familyName
        name?.text = document.givenName
        sex?.text = document.sexLabel
        // The country code AR is shown as the full country name, and any other value is shown
        // unchanged.
        nationality?.text =
            if (document.nationality == "AR") {
                "ARGENTINA"
            } else {
                document.nationality
            }
        // Numeric document numbers are shown with grouping separators, anything else as is
        documentNo?.text =
            document.documentNumber?.let { number ->
                try {
                    // The number is grouped as NationalIdUtil.argentinaLocale formats it. Text
                    // that does not parse as a Long, such as text with letters or a value beyond
                    // Long range, is caught and shown as given. A null documentNumber sets the
                    // text to null.
                    NumberFormat.getNumberInstance(NationalIdUtil.argentinaLocale).format(number.toLong())
                } catch (e: NumberFormatException) {
                    number
                }
            }
        dateOfBirth?.text = document.dateOfBirth?.let { DateFormatter.formatDateWithMonths(it) } ?: ""
        dateOfIssue?.text = document.dateOfIssue?.let { DateFormatter.formatDateWithMonths(it) } ?: ""
        dateOfExpiry?.text = document.dateOfExpiry?.let { DateFormatter.formatDateWithMonths(it) } ?: ""
        document.facialImage?.let { rawImage ->
            portrait?.setImageBitmap(BitmapUtils.decodeBase64Bitmap(rawImage))
        }
        document.signature?.let { rawImage ->
            signature!!.setImageBitmap(BitmapUtils.decodeBase64Bitmap(rawImage))
        }
        ejemplar?.text = document.exemplary
        tramiteNo?.text = document.procedureNo
        noOfIdentity?.text = document.noOfIdentity
        // The barcode is regenerated on each call from the whole document at the resource size.
        barcode?.setImageBitmap(NationalIdUtil.getBarcodeBitmap(document, width = barcodeWidth, height = barcodeHeight))

        // The card design shown depends on the date of issue
        val documentDate = document.dateOfIssue?.let { DateTime.parse(it) }
        // Both cutoffs are midnight in the default time zone.
        val change20201124 = DateTime(2020, 11, 24, 0, 0)
        val change20240528 = DateTime(2024, 5, 28, 0, 0)

        // The later cutoff is checked first so the newest design wins. isAfter or isEqual makes
        // each cutoff inclusive, so a card issued exactly at the later cutoff gets the newest
        // background. A missing date of issue makes both comparisons null rather than true, so it
        // falls through to the original background.
        when {
            (documentDate?.isAfter(change20240528) == true || documentDate?.isEqual(change20240528) == true) -> {
                background?.background =
                    ContextCompat.getDrawable(context, R.drawable.arg_front_new_bg_28_05_2024)
            }
            (documentDate?.isAfter(change20201124) == true || documentDate?.isEqual(change20201124) == true) -> {
                background?.background =
                    ContextCompat.getDrawable(context, R.drawable.arg_front_new_bg)
            }
            else -> {
                background?.background =
                    ContextCompat.getDrawable(context, R.drawable.arg_front_bg)
            }
        }
    }
}
