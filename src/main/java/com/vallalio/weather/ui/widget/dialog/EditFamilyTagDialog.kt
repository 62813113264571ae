/*
 * Lets the user type a family tag, checks it live and again on save, and hands accepted text to
 * the caller's EditFamilyTagDialogInterface. The TextWatcher only toggles the clear icon and an
 * inline error label. The save listener repeats the checks and blocks with a toast, so only text
 * that passes both the length rule and the character rule reaches onSave. Cancel calls onCancel
 * and dismisses. Window setup runs twice: BaseDialog's inside super.onCreate, then this class's
 * private initAttr after the layout is set.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.thinkingdata.analytics.i.a

import com.blankj.utilcode.util.ToastUtils
import com.zenvora.qqtq.R

import org.json.JSONObject

class EditFamilyTagDialog(
    context: Context,
    private val mEditFamilyTagDialogInterface: EditFamilyTagDialogInterface
) : BaseDialog(context, R.style.BaseDialog) {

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
        val editText = findViewById<EditText>(R.id.edit_tag)
        val saveBtn = findViewById<TextView>(R.id.btn_save_tag)
        val btn_cancel = findViewById<TextView>(R.id.btn_cancel)
        val edit_delete = findViewById<ImageView>(R.id.edit_delete)
        val tv_fail = findViewById<TextView>(R.id.tv_fail)

        // Clearing through setText fires the TextWatcher, and its onTextChanged then hides this
        // icon again because the text is empty.
        edit_delete.setOnClickListener {
            editText.setText("")
            val mJSONObject = JSONObject()
            mJSONObject.put("click_type", "删除")
            a.a_4.h("family_label_edit_click", mJSONObject)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0) {
                    edit_delete.visibility = View.VISIBLE
                } else {
                    edit_delete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val str: String = s.toString()
                // The pattern accepts one or more characters that are letters, digits or CJK
                // ideographs in the range U+4E00 to U+9FA5. An empty field fails the + quantifier,
                // so clearing the text also shows the symbol error.
                if (!str.matches(Regex("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$"))) {
                    tv_fail.visibility = View.VISIBLE
                    tv_fail.text = "不能输入符号"
                } else {

                    // Length counts chars, so 5 ideographs or 5 ASCII characters both pass, while
                    // "abcdef" (6) shows the limit message.
                    if (str.length > 5) {
                        tv_fail.visibility = View.VISIBLE
                        tv_fail.text = "最多输入5个中文"
                    } else {
                        tv_fail.visibility = View.GONE
                    }
                }
            }
        })


        saveBtn.setOnClickListener {
            // Length is checked before the pattern, so "ab!cdef" (7 chars) gets the length toast,
            // not the symbol toast.
            if (editText.text.length > 5) {
                ToastUtils.showShort("最多输入5个字")
                return@setOnClickListener
            }
            if (!editText.text.matches(Regex("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$"))) {
                ToastUtils.showShort("不能输入符号")
                return@setOnClickListener
            }
            // This is only reached when both checks pass, for example with "家人". Empty text fails
            // the pattern above, so onSave never receives an empty tag.
            mEditFamilyTagDialogInterface.onSave(editText.text.toString())
            this.dismiss()
        }
        btn_cancel.setOnClickListener {

            // The caller is told before the dialog closes. The tap is then passed to a.a_4.h with
            // click_type set.
            mEditFamilyTagDialogInterface.onCancel()
            this.dismiss()
            val mJSONObject = JSONObject()
            mJSONObject.put("click_type", "取消")
            a.a_4.h("family_label_edit_click", mJSONObject)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_family_edit_tag)

        //设置窗口属性
        initAttr()
        initViewAndData()
    }

    interface EditFamilyTagDialogInterface {
        fun onSave(tag: String)
        fun onCancel()
    }
}
