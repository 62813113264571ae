/*
 * Turns an agreement sentence into styled text where the first occurrence of each of two keywords
 * is coloured and clickable, then puts it on a TextView. updateAgreementText builds the text
 * through setAgreement. setAgreement finds each keyword with findTextRange and attaches an
 * AgreementSpan plus a colour span to each range it finds. Tapping a span starts WebActivity with
 * a title and address chosen by the span's type. Setting LinkMovementMethod is what lets the
 * TextView pass those taps to the spans.
 */
package com.vallalio.weather.helper

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.vallalio.weather.ui.activity.WebActivity

class SplashHelper {

    companion object {
        private val instance: Lazy<SplashHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SplashHelper()
        }

        fun getInstance() = instance.value
    }

    /**
     * Each keyword gets its own ForegroundColorSpan because one span object can cover only one
     * range of a Spannable. A keyword missing from the text stays plain. colorStr must be accepted
     * by Color.parseColor, e.g. "#RRGGBB", or this throws.
     */
    private fun setAgreement(context: Context, text: String, userAgreement: String, privacyAgreement: String, colorStr: String,userAgreementUrl: String,privacyAgreementUrl: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(text)
        val redColor = ForegroundColorSpan(Color.parseColor(colorStr))
        val assetColor = ForegroundColorSpan(Color.parseColor(colorStr))
        val agreement1Range = findTextRange(text, userAgreement)
        val agreement2Range = findTextRange(text, privacyAgreement)
        // Index 0 is -1 when the keyword was not found.
        if (agreement1Range[0] >= 0) {
            ssb.setSpan(AgreementSpan(0, context,userAgreementUrl,privacyAgreementUrl), agreement1Range[0], agreement1Range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.setSpan(redColor, agreement1Range[0], agreement1Range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (agreement2Range[0] >= 0) {
            ssb.setSpan(AgreementSpan(1, context,userAgreementUrl,privacyAgreementUrl), agreement2Range[0], agreement2Range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.setSpan(assetColor, agreement2Range[0], agreement2Range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return ssb
    }

    /**
     * Returns start and exclusive end of the first match; e.g. text "read A and B" with keyword
     * "A" gives [5, 6]. With no match start is -1, and an empty keyword gives [0, 0].
     */
    private fun findTextRange(text: String, keyword: String): IntArray {
        val start = text.indexOf(keyword)
        return intArrayOf(start, start + keyword.length)
    }

    /**
     * The styled text is built even when tv is null; it is then discarded.
     */
    fun updateAgreementText(context: Context,tv: TextView?, agreement: String, license: String, policy: String,color:String,licenseUrl: String,policyUrl: String) {
        val ssb = setAgreement(context, agreement, license, policy, color,licenseUrl,policyUrl)
        tv?.movementMethod = LinkMovementMethod.getInstance()
        tv?.text = ssb
    }

    // The url arguments are not stored; the links opened below are fixed
    inner class AgreementSpan(private val type: Int, val context: Context,licenseUrl: String,policyUrl: String) : ClickableSpan() {
        /**
         * Type 0 opens the user agreement page and type 1 the privacy page. Any other type starts
         * WebActivity with no extras. A failed launch only prints its stack trace.
         */
        override fun onClick(widget: View) {
            val intent = Intent(context, WebActivity::class.java)
            when(type) {
                0 -> {
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", "http://html.weatherapp.example/weather/contract.html")
                }
                1 -> {
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", "http://html.weatherapp.example/weather/privacy.html")
                }
            }
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Skips the default link styling, so there is no underline; the colour comes from the
         * separate ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
