/*
 * Back face of the national id card. On construction it inflates its layout into itself and caches
 * the address, birthplace and background views, and setICAODocumentDetails later fills them from
 * an ICAODocument. Each text value has its underscores replaced and diacritics removed, is
 * upper-cased in NationalIdUtil.argentinaLocale, and is shown as a styled label/value pair. The
 * background drawable is chosen from the date of issue. A null document or a missing field leaves
 * the matching view as it was.
 */
package com.soltario.mobile.feature.dni.ui.widget.idcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.buildStyledPair
import com.soltario.mobile.arch.app.extentions.replaceUnderscores
import com.soltario.mobile.feature.dni.ui.NationalIdUtil
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale

class NationalIdCardViewBack @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IdCardView(context, attrs, defStyleAttr) {


    private var birthplaceView: TextView? = null
    private var addressView: TextView? = null
    private var background: ConstraintLayout? = null

    /**
     * Runs after the IdCardView constructor, so the inflated children become this card's children
     * and are sized by its ratio-keeping onMeasure.
     */
    init {
        initViews(context)
    }
    private fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.activity_card_back, this, true)
        background = findViewById(R.id.background)
        val mrzTxt: TextView? = findViewById(R.id.tv_mrz)
        addressView = findViewById(R.id.tv_address)
        birthplaceView = findViewById(R.id.tv_place_of_birth)
    }
    fun setICAODocumentDetails(icaoDocument: ICAODocument?) {
        icaoDocument?.run {
            permanantAddress
                ?.replaceUnderscores()
                ?.let { NationalIdUtil.removeDiacritics(it) }
                ?.uppercase(NationalIdUtil.argentinaLocale)
                ?.run {
                    // The label is upper-cased with the device locale, the value with
                    // NationalIdUtil.argentinaLocale.
                    addressView?.text = context.getString(R.string.lb_dni_detail_formality_domicile).uppercase(Locale.getDefault())
                        .buildStyledPair(this)
                }
            placeOfBirth
                ?.replaceUnderscores()
                ?.let { NationalIdUtil.removeDiacritics(it) }
                ?.uppercase(NationalIdUtil.argentinaLocale)
                ?.run {
                birthplaceView?.text = context.getString(R.string.lb_dni_detail_formality_birthplace).uppercase(Locale.getDefault())
                    .buildStyledPair(this.uppercase(NationalIdUtil.argentinaLocale))
                }


            // The back design of the card depends on the date of issue
            val dateOfIssue = this.dateOfIssue?.let { ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(it) } ?: return@run
            // A null dateOfIssue reaches the return@run above before this point, which leaves the
            // layout's default background. The thresholds are midnight in the device's default
            // time zone, and the comparisons are made by instant against the parsed date with its
            // own offset.
            val dateOfToDo = DateTime(2020, 11, 24, 0, 0)
            val dateOfToDo2 = DateTime(2024, 5, 28, 0, 0)
            // Checked from newest to oldest, each threshold inclusive: on or after dateOfToDo2
            // gives the newest design, on or after dateOfToDo gives the middle one, and anything
            // earlier gives arg_back_bg.
            background?.background =  if (dateOfIssue.isAfter(dateOfToDo2) || dateOfIssue.isEqual(dateOfToDo2)){
                ContextCompat.getDrawable(context, R.drawable.arg_back_new_bg_28_05_2024)
            }else if (dateOfIssue.isAfter(dateOfToDo) || dateOfIssue.isEqual(dateOfToDo)) {
                ContextCompat.getDrawable(context, R.drawable.arg_back_new_bg)
            } else {
                ContextCompat.getDrawable(context, R.drawable.arg_back_bg)
            }
        }
    }
}
