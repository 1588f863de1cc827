/*
 * Detail screen activity that only inflates activity_college_detail; its view, data and start
 * hooks from BaseActivity are left empty.
 */
package chat.rocket.android.college.ui

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity

class CollegeDetailActivity : BaseActivity() {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_college_detail
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun start() {
    }
}
