/*
 * Shows a centered message dialog whose text may contain one bracketed part drawn in theme_blue,
 * plus a close text that cancels the dialog. setContentMessage must run before the dialog is first
 * shown, because onCreate calls initView, which reads content.
 */
package chat.rocket.android.chatroom.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import chat.rocket.android.R

class RemindResultDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    // The dialog's own (themed) context, not the one passed in
    var mContext: Context = getContext()
    lateinit var okTV : TextView;
    lateinit var content : String;
    private lateinit var resultTV : TextView;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        val inflater = LayoutInflater.from(mContext)
        val v = inflater.inflate(R.layout.remind_result, null)
        initView(v)
        setContentView(v)
        window?.setGravity(Gravity.CENTER)
    }

    fun setContentMessage(content:String){
        this.content = content;
    }

    /**
     * Colors the characters from index up to, but not including, last. When that range is empty,
     * reversed or past the end of the text, the text is returned uncolored.
     */
    private fun getSpannableStringBuilder(text : String, color: Int, index : Int, last : Int) : SpannableStringBuilder {
        val spanString = SpannableStringBuilder(text) //文字
        if ((index >= 0) && (last > index) && last <= text.length) {
            val span = ForegroundColorSpan(color) //需要变色的
            spanString.setSpan(span, index, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }

    private fun initView(v: View) {
        resultTV = v.findViewById(R.id.remind_result_content)
        // Only the first '[' and the first ']' count. For "Sent to [team] ok" they are at 8 and
        // 13, so the span covers 8 to 14, which is "[team]" with both brackets.
        val startIndex = content.indexOf("[")
        var endIndex = content.indexOf("]")
        if((startIndex >= 0) && (endIndex >= 0)) {
            val nameColor = context.resources.getColor(R.color.theme_blue)
            endIndex += 1
            resultTV.text = getSpannableStringBuilder(content, nameColor, startIndex, endIndex)
        }else resultTV.text = content
        okTV = v.findViewById(R.id.remind_result_close);
        okTV.setOnClickListener{
            this.cancel()
        }
    }
}
