/*
 * Turns an identity document into a PDF417 barcode bitmap and folds accented letters through a
 * lookup table. getBarcodeBitmap joins the document fields into one '@'-separated string, has
 * ZXing encode it, and copies the resulting module matrix into an ARGB bitmap. removeDiacritics
 * uppercases the input, then swaps each matched letter for its entry in Diacritics.diacriticMap.
 * The two functions share no state.
 */
package com.soltario.mobile.feature.dni.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.pdf417.encoder.Compaction
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import com.soltario.mobile.feature.dni.utils.Diacritics
import java.util.Locale
import java.util.regex.Pattern

object NationalIdUtil {

    val argentinaLocale: Locale = Locale("es", "AR")

    fun getBarcodeBitmap(document: ICAODocument, height: Int, width: Int): Bitmap? {
        // Field order is fixed: procedure, family name, given name, sex, number, exemplary, birth
        // date, issue date. Each date is converted from the yyyy-MM-dd pattern to dd/MM/yyyy, and
        // a null date is passed in as an empty string.
        val barcodeData = StringBuilder()
            .append(document.procedureNo)
            .append("@").append(document.familyName)
            .append("@").append(document.givenName)
            .append("@").append(document.sex)
            .append("@").append(document.documentNumber)
            .append("@").append(document.exemplary)
            .append("@")
            .append(
                DateFormatter.convertDateFormat(
                    document.dateOfBirth ?: "",
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"
                )
            )
            .append("@")
            .append(
                DateFormatter.convertDateFormat(
                    document.dateOfIssue ?: "",
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"
                )
            )
        var barcodeBitmap: Bitmap? = null
        try {
            val hintMap: HashMap<EncodeHintType, Any> = object : HashMap<EncodeHintType, Any>() {}
            // A zero margin adds no blank border around the symbol.
            hintMap[EncodeHintType.MARGIN] = 0
            hintMap[EncodeHintType.ERROR_CORRECTION] = 2
            // This selects full PDF417 rather than the compact variant, and AUTO compaction lets
            // the encoder pick text, byte or numeric mode per segment.
            hintMap[EncodeHintType.PDF417_COMPACT] = false
            hintMap[EncodeHintType.PDF417_COMPACTION] = Compaction.AUTO
            val bitMatrix: BitMatrix = PDF417Writer().encode(
                barcodeData.toString(), BarcodeFormat.PDF_417, width, height, hintMap
            )
            // The bitmap is sized from the matrix ZXing returns, not from the requested width and
            // height, because the pixel loop indexes that matrix.
            val matrixWidth: Int = bitMatrix.width
            val matrixHeight: Int = bitMatrix.height
            // The array is row-major: in a 300-wide matrix, module (5, 2) lands at index 2*300+5 =
            // 605.
            val pixels = IntArray(matrixWidth * matrixHeight)
            for (y in 0 until matrixHeight) {
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    // Set modules become black and the rest transparent, so the barcode draws over
                    // whatever background it sits on.
                    pixels[offset + x] =
                        if (bitMatrix.get(
                                x,
                                y
                            )
                        ) Color.BLACK else Color.TRANSPARENT
                }
            }
            barcodeBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            // A stride of matrixWidth matches the row-major layout of the pixel array.
            barcodeBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        } catch (e: Exception) {
            // Any failure in encoding or bitmap creation yields null, so callers must handle a
            // missing barcode.
            barcodeBitmap = null
        }
        return barcodeBitmap
    }

    fun removeDiacritics(inputString: String): String {
        val newString = StringBuffer()
        // The class lists only uppercase letters, plus the literal spaces between them, which also
        // match.
        val p = Pattern.compile(
            "[\\u00C0 \\u00C1 \\u00C2 \\u00C3 \\u00C4 \\u00C5 \\u00C6 \\u00C7 \\u00C8 \\u00C9 " +
                "\\u00CA \\u00CB \\u00CC \\u00CD \\u00CE \\u00CF \\u00D0 \\u00D1 \\u00D2 " +
                "\\u00D3 \\u00D4 \\u00D5 \\u00D6 \\u00D8 \\u00D9 \\u00DA \\u00DB " +
                "\\u00DC \\u00DD \\u00DE \\u00DF \\u0100 \\u0102 \\u0104 \\u0106 " +
                "\\u0108 \\u010A \\u010C \\u010E \\u0110 \\u0112 \\u0114 \\u0116 " +
                "\\u0118 \\u011A \\u011C \\u011E \\u0120 \\u0122 \\u0124 \\u0126 " +
                "\\u0128 \\u012A \\u012C \\u012E \\u0130 \\u0131 \\u0132 \\u0134 " +
                "\\u0136 \\u0139 \\u013B \\u013D \\u013F \\u0141 \\u0143 \\u0145 " +
                "\\u0147 \\u014A \\u014C \\u014E \\u0150 \\u0152 \\u0154 \\u0156 " +
                "\\u0158 \\u015A \\u015C \\u015E \\u0160 \\u0162 \\u0164 \\u0166 " +
                "\\u0168 \\u017D \\u016A \\u016C \\u016E \\u0170 \\u0172 \\u0174 " +
                "\\u0176 \\u0178 \\u0179 \\u017B]",
        )
        val s = Locale.getDefault()
        // Uppercasing first means lowercase input reaches the uppercase-only class. It follows the
        // default locale, so under a Turkish locale 'i' becomes U+0130, which the class lists.
        val m = p.matcher(inputString.uppercase(s))
        try {
            while (m.find()) {
                val replacement = Diacritics.diacriticMap.get(m.group())
                // A match with no map entry, such as a space, is still copied unchanged, because
                // the next appendReplacement or appendTail copies everything since the last
                // replacement.
                if (replacement != null) {
                    m.appendReplacement(newString, replacement)
                }
            }
            m.appendTail(newString)
        } catch (e: Exception) {
            e.message!!
        }
        // The result is always uppercase. If the matcher throws, only the text appended so far is
        // returned.
        return newString.toString()
    }
}
