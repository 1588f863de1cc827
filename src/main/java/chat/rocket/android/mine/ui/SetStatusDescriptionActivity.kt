/*
 * Lets the user edit a short status description, sends it through the injected presenter, and
 * returns the trimmed text to the caller as an activity result. The caller starts the screen with
 * newInstance, which puts the request code into the intent as well. initData reads that code back
 * into resultCode and prefills the field. The presenter reports back through loadMessage or
 * showError, and only a success sets the result and closes the screen. Input is held to 18
 * characters by a length filter and a text watcher that also updates the counter.
 */
package chat.rocket.android.mine.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.base.BaseBean
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.mine.presentation.SetStatusDescriptionContract
import chat.rocket.android.mine.presentation.SetStatusDescriptionPresenter
import chat.rocket.android.util.extensions.showToast

import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_status_description.*

import javax.inject.Inject

class SetStatusDescriptionActivity : BaseActivity(), SetStatusDescriptionContract.View {

    @Inject
    lateinit var presenter: SetStatusDescriptionPresenter
    /**
     * Starts as 3004 but is always replaced in initData by the code from the intent, or by 0 when
     * that extra is missing.
     */
    private var resultCode = 3004

    companion object {
        const val EXTRA_STATUS_DES = "extra_status_des"
        const val EXTRA_RESULT_CODE = "extra_status_code"
        /**
         * The same code is both the request code and an extra, so the result delivered on success
         * carries the number the caller requested with.
         */
        fun newInstance(context: Activity, des: String, code: Int) {
            val intent = Intent(context, SetStatusDescriptionActivity::class.java)
            intent.putExtra(EXTRA_STATUS_DES, des)
            intent.putExtra(EXTRA_RESULT_CODE,code)
            context.startActivityForResult(intent, code)

        }
    }

    override fun initView() {
        // Injection has to run before the presenter is touched, because reading the lateinit
        // property earlier throws.
        AndroidInjection.inject(this)
        presenter.attachView(this)
        initListener()
    }

    override fun initData() {
        resultCode = intent?.getIntExtra(EXTRA_RESULT_CODE, 0)?:0
        val str = intent?.getStringExtra(EXTRA_STATUS_DES)?: ""
        et_content.setText(str)
        // Puts the cursor after the prefilled text so typing continues at the end.
        et_content.setSelection(str.length)
    }



    override fun attachLayoutRes(): Int {
        return R.layout.activity_status_description
    }

    fun initListener(){
        tv_finish.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                finish()
            }
        })
        tv_complete.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                presenter.setStatusDescription(et_content.text.toString().trim())
            }
        })
        et_content.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
        val watcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?:0
                // Trims anything past 18 characters that gets by the filter. For example, with 20
                // characters and the cursor at 20, it deletes indices 18 and 19.
                if(length >18){
                    s?.delete(18,et_content.selectionEnd)
                }
                // Shows the current count against the cap, for example "5/18".
                tv_number.text = "${s?.length}/18"
            }
        }
        et_content.addTextChangedListener(watcher)

    }

    override fun start() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * On success the trimmed text goes back under the key "des" with resultCode. On failure the
     * server message is shown and the screen stays open.
     */
    override fun loadMessage(mBean: BaseBean) {
        if (mBean.isSuccess) {
            setResult(resultCode, Intent().putExtra("des", et_content.text.toString().trim()))
            finish()
        }else{
            showToast(mBean.msg)
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(3015)
    }
}
