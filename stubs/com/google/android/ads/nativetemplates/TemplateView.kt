// Stand-in for com.google.android.ads.nativetemplates.TemplateView (Google's native-ad templates): a
// FrameLayout that shows the native ad as a plain label that says "Ad".
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setNativeAd(ad: NativeAd) {
        removeAllViews()
        val label = TextView(context)
        label.text = "Ad"
        label.gravity = Gravity.CENTER
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
