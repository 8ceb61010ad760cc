/*
 * A text view that underlines whatever text it is given by wrapping it in a SpannableString before
 * display.
 */
package ar.gob.selrorel.dni.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class LinkTextView extends AppCompatTextView {

  public LinkTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
    SpannableString spannableString = new SpannableString(charSequence);
    // The span covers the whole string with flags 0, so every setText call, not only text from
    // XML, comes out underlined.
    spannableString.setSpan(new UnderlineSpan(), 0,
            spannableString.length(), 0);
    super.setText(spannableString, bufferType);

  }
}
