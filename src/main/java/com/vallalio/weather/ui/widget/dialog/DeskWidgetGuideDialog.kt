/*
 * Shows a dialog that presents desk widget styles in an auto-looping banner and lets the user add
 * the one on screen. Each show call cancels the previous dialog, rebuilds beans with one entry and
 * binds it to a new DeskWidgetBannerAdapter. The page-change listener keeps currentPosition and
 * the caption text in step with the selected page. The add button reads currentPosition to pick
 * the bean, and for type 2001 it calls DeskWidgetHelper.updateCurrentWeather(2001, true). Banner
 * autoplay is tied to the lifecycleOwner passed in.
 */
package com.vallalio.weather.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.data.model.bean.DeskWidgetBean
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.ui.adapter.DeskWidgetBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zenvora.qqtq.R

class DeskWidgetGuideDialog(context: Context) : BaseAppDialog() {

    /**
     * Latest dialog built by show; kept so the next show call can cancel it first.
     */
    private var dialog: Dialog? = null

    /**
     * Always false, so the back key cannot close the dialog; only the add and close buttons
     * dismiss it.
     */
    private val cancelable: Boolean = false

    private var bannerAdapter: DeskWidgetBannerAdapter? = null
    var beans: ArrayList<DeskWidgetBean>? = null

    /**
     * Index into beans of the page last selected; the add button uses it to choose which bean to
     * act on.
     */
    private var currentPosition = 0;

    fun show(
        context: Context,
        addListener: (() -> Unit)?,
        lifecycleOwner: LifecycleOwner
    ) {
        dialog?.cancel()
        dialog = Dialog(context, R.style.dialog_activity_style)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(com.vallaria.ad.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_desk_widget)
        // Reset so a reopened dialog starts from the first bean, not the page left selected last
        // time.
        currentPosition = 0
        val tvAdd = dialog?.findViewById<ShapeTextView>(R.id.tv_add)
        val tvClose = dialog?.findViewById<ImageView>(R.id.img_clsoe)
        val tvContent = dialog?.findViewById<TextView>(com.vallaria.ad.R.id.tv_content)

        beans = ArrayList();
        // Only one bean, type 2001, is added, so the get(0) below always finds an item.
        beans?.add(DeskWidgetBean(2001, R.drawable.ic_desk_widget_bg1_2, "时钟天气，明天天气早知道"))

        tvContent?.text=beans?.get(0)?.title.toString()

        bannerAdapter = DeskWidgetBannerAdapter(context, this.beans)
        val banner = dialog?.findViewById<Banner<DeskWidgetBean, DeskWidgetBannerAdapter>>(com.vallaria.ad.R.id.banner)
        banner
            ?.addBannerLifecycleObserver(lifecycleOwner)//添加生命周期自动处理解除轮播图
            ?.setIndicator(RectangleIndicator(context))
            ?.setIndicatorSelectedColor(context.resources.getColor(R.color.white))
            ?.setIndicatorNormalColor(context.resources.getColor(R.color.secondColorGray6))
            ?.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, BannerUtils.dp2px(6f)))
            ?.setIndicatorRadius(BannerUtils.dp2px(0f))
            ?.setIndicatorSelectedWidth(BannerUtils.dp2px(38f))
            ?.setIndicatorNormalWidth(BannerUtils.dp2px(38f))
            ?.setAdapter(bannerAdapter, false)
            ?.setLoopTime(3000)
            ?.isAutoLoop(true)
        banner?.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Stores the page so a later add click targets the bean being shown, then
                    // swaps the caption to that bean's title.
                    this@DeskWidgetGuideDialog.currentPosition = position
                    val selected = this@DeskWidgetGuideDialog.beans?.get(position)
                    tvContent?.text=selected?.title.toString()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        try {
            tvAdd?.setOnClickListener {
                // The caller's callback and the dismissal run before the bean lookup, so they
                // happen even if the lookup throws.
                addListener?.invoke()
                dialog?.dismiss()

                try {
                    var query: DeskWidgetBean? = null
                    if (beans != null) {
                        // An index outside beans throws here and is caught below, skipping the
                        // update call.
                        query = beans!![currentPosition]
                    }
                    if (query != null) {
                        // Only type 2001 leads to a widget update; any other type just closes the
                        // dialog.
                        if (query!!.type == 2001) {
                            DeskWidgetHelper.getInstance().updateCurrentWeather(2001, true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Closing dismisses without running addListener.
            tvClose?.setOnClickListener {
                dialog?.dismiss()
            }

            dialog?.setOnDismissListener {

            }
            dialog?.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
