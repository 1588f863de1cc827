/*
 * Home screen activity that fills a RecyclerView with fifteen placeholder rows, the strings "1"
 * through "15". Everything happens in initView: Dagger injection, building the list, attaching the
 * layout manager and CollegeMainAdapter, then handing the list to the adapter.
 */
package chat.rocket.android.college.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.college.adapter.CollegeMainAdapter
import dagger.android.AndroidInjection

class CollegeHomeActivity : BaseActivity() {

    /**
     * Created at construction with the activity as context, and only attached to the RecyclerView
     * later in setupRecyclerView.
     */
    private val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private val mAdapter: CollegeMainAdapter = CollegeMainAdapter(R.layout.item_college_main)

    override fun initView() {
        AndroidInjection.inject(this)

        val list = ArrayList<String>()
        (1..15).forEach {
            list.add(it.toString())
        }
        // Runs after the list is built and before setNewData, so the adapter is already attached
        // to the RecyclerView when it receives data.
        setupRecyclerView()
        mAdapter.setNewData(list)
    }

    private fun setupRecyclerView() {
        val rvCollegeMain = findViewById<RecyclerView>(R.id.rv_college_main)
        rvCollegeMain.layoutManager = linearLayoutManager
        rvCollegeMain.adapter = mAdapter
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_college_home
    }

    override fun initData() {

    }

    override fun start() {
    }
}
