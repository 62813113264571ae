package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.zenvora.qqtq.R

/**
 * Image viewer built directly on Dialog, unlike the others. It can be closed by back press or an
 * outside tap as well as the close button.
 */
class FamilyWeatherShowImageDialog(context: Context) : Dialog(context, R.style.BaseDialog) {
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window = (window)!!

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Cancel and outside taps are allowed here, while the BaseDialog subclasses block both.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams =
            window.getAttributes() as WindowManager.LayoutParams
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Stays null until onCreate runs, which happens on the first show.
     */
    private var big_image: ImageView? = null
    private fun initViewAndData() {

        big_image = findViewById<ImageView>(R.id.big_image)
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_family_weather_show_image)

        //设置窗口属性
        initAttr()
        initViewAndData()

    }
    /**
     * The image is set after show(), whose first call runs onCreate and binds big_image.
     */
    fun showDialog(resId:Int){
        show()
        big_image?.setImageResource(resId)
    }
}
