package com.evriren.pgapp.pgapplication.ui.scanning.newscansize

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class LottieAnimationHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LottieAnimationView(context, attrs, defStyleAttr) {
    /**
     * Overridden with an empty body, so calls to cancelAnimation on this view do nothing.
     */
    override fun cancelAnimation() {
        // no op
    }
}
