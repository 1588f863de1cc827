/*
 * Shows the user's red packet records in two tabs, using BaseActivity's hooks. attachLayoutRes
 * names the layout, initView injects and wires the toolbar back button, and initData asks the
 * presenter for the records. The presenter answers with showData, which builds both tabs from one
 * dataset, or with showEmpty, which builds them without one. Either way showTabs gives the pager a
 * fresh adapter and links the tab strip to it. Errors become toasts.
 */
package chat.rocket.android.mine.ui

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.mine.adpater.RedPacketRecordFragmentAdapter
import chat.rocket.android.mine.mode.RedPacketRecordBean
import chat.rocket.android.mine.presentation.RedPacketRecordsPresenter
import chat.rocket.android.mine.presentation.RedPacketRecordsView
import chat.rocket.android.util.extensions.showToast
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * The user's red packet records: a "received" and a "sent" tab, each with its totals and the
 * packets grouped by year; a row opens the packet's details.
 */
class RedPacketRecordActivity : BaseActivity(), RedPacketRecordsView, HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var presenter: RedPacketRecordsPresenter
    @Inject
    lateinit var userHelper: UserHelper

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun attachLayoutRes(): Int = R.layout.activity_red_packet_record

    override fun initView() {
        // presenter and userHelper are lateinit, so injection must come before the first use of
        // either.
        AndroidInjection.inject(this)
        findViewById<Toolbar>(R.id.red_packet_record_toolbar).setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        presenter.getRedPacketRecords()
    }

    override fun start() {
    }

    override fun showData(dataSet: RedPacketRecordBean.RecordsBean) {
        // Both tabs get the same dataset and differ only in the kind string, "received" or "send".
        // A missing username is passed as "".
        showTabs(
            redPacketRecordNewInstance("received", userHelper.username() ?: "", userHelper.name(), dataSet),
            redPacketRecordNewInstance("send", userHelper.username() ?: "", userHelper.name(), dataSet)
        )
    }

    /**
     * With no dataset both tabs are still built, so the screen keeps its two tabs when there are
     * no records.
     */
    override fun showEmpty() {
        showTabs(
            redPacketRecordNewInstance("received", userHelper.username() ?: "", userHelper.name()),
            redPacketRecordNewInstance("send", userHelper.username() ?: "", userHelper.name())
        )
    }

    override fun showErrorMessage(msg: String) {
        showToast(this, msg)
    }

    /**
     * Each call sets a new adapter. The titles are in the same order as the fragments: received,
     * then sent.
     */
    private fun showTabs(received: Fragment, sent: Fragment) {
        val pager = findViewById<ViewPager>(R.id.red_packet_record_viewpager)
        pager.adapter = RedPacketRecordFragmentAdapter(
            supportFragmentManager,
            listOf(received, sent),
            listOf(getString(R.string.red_packet_record_received), getString(R.string.red_packet_record_sent))
        )
        // setupWithViewPager builds the tabs from the adapter, so it must run after the adapter is
        // set.
        findViewById<TabLayout>(R.id.red_packet_record_tab).setupWithViewPager(pager)
    }
}
