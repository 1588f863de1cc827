/*
 * Shows a two-option language picker whose indicator starts from the status extra (1 marks
 * Chinese, any other value marks English). Tapping an option moves the indicator, splits that
 * option's locale entry into language and country, and saves them through the injected interactor.
 * It then closes the screen and posts a FinishActivity event on the default EventBus.
 */
package chat.rocket.android.chatrooms.ui

import android.app.Activity
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_language_switch.*
import org.greenrobot.eventbus.EventBus

class LanguageSwitchActivity : BaseActivity() {

    @Inject
    lateinit var saveLanguageInteractor: SaveCurrentLanguageInteractor
    private var status: Int? = null
    /**
     * Each entry is either "language" or "language,country": "zh,CN" splits into language "zh" and
     * country "CN", while "en" gives only a language.
     */
    private val locales = arrayListOf("en", "zh,CN")

    companion object {
        const val EXTRA_STATUS = "extra_status"
        // The status passed here becomes EXTRA_STATUS, which initView reads to pick the indicator
        // shown first.
        fun newInstance(context: Activity,status:Int) {
            context.startActivity(Intent(context, LanguageSwitchActivity::class.java).apply {
                putExtra(EXTRA_STATUS,status)
            })
        }
    }


    override fun initView() {
        // Injection runs here, before the click listeners from initData can call
        // saveLanguageInteractor.
        AndroidInjection.inject(this)
        // A missing extra reads as 0, so the English indicator is shown.
        status = intent.getIntExtra(EXTRA_STATUS, 0)
        if (status == 1) {
            iv_english.visibility=GONE
            iv_chinese.visibility=VISIBLE
        }else {
            iv_english.visibility=VISIBLE
            iv_chinese.visibility=GONE
        }
    }

    override fun initData() {
        ll_chinese.setOnClickListener {
            iv_english.visibility=GONE
            iv_chinese.visibility=VISIBLE
            // Index 1 is the Chinese entry, so this passes ["zh", "CN"] to swichL.
            val split = (locales.get(1)).split(",")
            swichL(split)
        }
        ll_english.setOnClickListener {
            iv_english.visibility=VISIBLE
            iv_chinese.visibility=GONE
            val split = (locales.get(0)).split(",")
            swichL(split)
        }
    }

    override fun start() {
        iv_finish.setOnClickListener {
            finish()
        }
    }

    private fun swichL(split: List<String>) {
        // A one-element split means the entry had no comma, so the country is sent as an empty
        // string.
        if (split.size > 1) {
            updateLanguage(split[0], split[1])
        } else {
            updateLanguage(split[0], "")
        }
    }

    /**
     * 更新语言
     * @param language 语言
     * @param country 地区
     */
    fun updateLanguage(language: String, country:String?) {
        // The choice is saved before the screen finishes and before the event is posted to other
        // listeners.
        saveLanguageInteractor.save(language, country)
        finish()
        EventBus.getDefault().post(FinishActivity(3))
    }

    override fun attachLayoutRes(): Int = R.layout.activity_language_switch
}
