/*
 * Keeps a bitmap drawable as wide as the bottom navigation view and as tall as it, while its top
 * edge follows each value an integer animator produces.
 */
package app.koin.init

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

// Moves the drawable along with the animated vertical offset; mode 0 is the hide animation, any other the show animation.
class DrawableBoundsAnimatorListener(
    val drawable: BitmapDrawable,
    view: BottomNavigationView,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    val view: View = view

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // animatedValue must be an Int, so the animator has to be built with ofInt; a
                // float animator makes this cast throw. With offset 40 and height 56, the bounds
                // run from 40 to 96.
                val offset = animation.animatedValue as Int
                drawable.setBounds(
                    view.left,
                    offset,
                    view.right,
                    offset + view.height
                )
            }
            else -> {
                val offset = animation.animatedValue as Int
                drawable.setBounds(
                    view.left,
                    offset,
                    view.right,
                    offset + view.height
                )
            }
        }
    }
}
