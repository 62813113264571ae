/*
 * Shows a full-screen guide dialog that loops a PAG animation from the app assets and closes from
 * a single button. onCreate first runs BaseDialog's setup through super.onCreate, then inflates
 * the layout, applies this class's own window settings and wires the views. initViewAndData has to
 * come after setContentView because it looks views up by id. This initAttr is private, so it does
 * not override BaseDialog's, and both run in turn.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import cn.thinkingdata.analytics.i.a

import com.hjq.shape.layout.ShapeLinearLayout
import com.zenvora.qqtq.R

import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

class EditAddedCityPagDialog(context: Context) : BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window = (window)!!

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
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

    private fun initViewAndData() {
        val pagView = findViewById<PAGView>(R.id.pag_view)
        val file =
            PAGFile.Load(context.assets, "pag_edit_city.pag")
        pagView.composition = file
        pagView.setRepeatCount(-1);
        pagView.play()

        //关闭
        this.findViewById<ShapeLinearLayout>(R.id.btn_colse).setOnClickListener {

            // Before dismissing, the tap is passed to a.a_4.h as the event name plus a JSONObject
            // holding click_type.
            val mJSONObject = JSONObject()
            mJSONObject.put("click_type", "我知道了")
            a.a_4.h("citymanage_editcity_guide_click", mJSONObject)
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_edit_added_pag)

        //设置窗口属性
        initAttr()
        initViewAndData()
    }

}
