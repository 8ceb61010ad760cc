/*
 * A CardView whose measured size comes from CardSizer.measure with the factor 0.63f and whose
 * corner radius comes from a dimension resource.
 */
package ar.gob.selrorel.dni.ui.widget.idcard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.dni.ui.widget.CardSizer;

public class IdCardView extends CardView {

  public IdCardView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public IdCardView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // super.onMeasure is not called; setMeasuredDimension with the returned width and height
    // fulfils the onMeasure contract.
    int[] dimensions = CardSizer.measure(this, widthMeasureSpec, heightMeasureSpec, 0.63f);
    setMeasuredDimension(dimensions[0], dimensions[1]);
    setRadius(getResources().getDimensionPixelSize(R.dimen.card_corner_radius));
  }

}
