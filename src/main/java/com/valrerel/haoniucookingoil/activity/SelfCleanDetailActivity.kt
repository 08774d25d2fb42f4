/*
 * Shows one self-clean record: start() passes an ItemSelfClean in the Intent, and initViews()
 * reads it back. initViews() fills the before and after image lists from comma-separated strings,
 * then sets the device number, the time and a colour-coded review status. Last, it calls
 * initView(), which builds two adapters over those same lists and puts each in a three-column
 * grid. The lists are filled before the adapters are created and attached, because nothing here
 * notifies the adapters of later changes.
 */
package com.valrerel.haoniucookingoil.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrerel.haoniucookingoil.R
import com.valrerel.haoniucookingoil.base.BaseActivity
import com.valrerel.haoniucookingoil.model.ItemSelfClean

class SelfCleanDetailActivity: BaseActivity() {

    companion object {
        /**
         * The extra key "item" must match the key read back in initViews().
         */
        fun start(context: Context, item: ItemSelfClean) {
            val intent = Intent(context, SelfCleanDetailActivity::class.java)
            intent.putExtra("item", item)
            context.startActivity(intent)
        }
    }

    var mItem: ItemSelfClean? = null
    var mBeforeAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    var mAfterAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Backing lists handed by reference to the two adapters; initViews() fills them before
     * initView() attaches the adapters, which is why no notify call is made.
     */
    var mBeforeImages: MutableList<String> = arrayListOf()
    var mAfterImages: MutableList<String> = arrayListOf()

    override fun getLayoutId(): Int {
       return R.layout.activity_self_clean_detail
    }
    private fun initAdapter() {
        mBeforeAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img, mBeforeImages) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // Each cell hides the add button and shows only the image, so the grid is
                // display-only; Glide loads the URL string into the image view.
                helper.setGone(R.id.add_btn, true)
                helper.setGone(R.id.img, false)
                val img = helper.getView<ImageView>(R.id.img)
                Glide.with(this@SelfCleanDetailActivity.context).load(item).into(img)
            }

        }
        mAfterAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img, mAfterImages) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setGone(R.id.add_btn, true)
                helper.setGone(R.id.img, false)
                val img = helper.getView<ImageView>(R.id.img)
                Glide.with(this@SelfCleanDetailActivity.context).load(item).into(img)
            }
        }
    }

    private fun initView() {
        // Adapters are created here, after initViews() has already filled the image lists they
        // wrap.
        initAdapter()
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        // Three columns per row, so for example four images fill one row plus one cell of a second
        // row.
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mRecyclerView.adapter = mBeforeAdapter

        val mRecyclerView1 = findViewById<RecyclerView>(R.id.mRecyclerView1)
        mRecyclerView1.layoutManager = GridLayoutManager(context, 3)
        mRecyclerView1.adapter = mAfterAdapter
        val mToolbarTitle =  findViewById<TextView>(R.id.tv_toolbar_title)
        mToolbarTitle.text = "自清洗详情"
    }

    override fun initViews() {
        // The hard cast throws when the extra is missing, so the let block below always runs once
        // initViews() gets past this line.
        mItem = intent.getSerializableExtra("item") as ItemSelfClean
        mItem?.let {
            if (it.beforeWashImgs != null) {
                // For example, "a.jpg,b.jpg" splits into two entries, and each entry becomes one
                // grid cell.
                mBeforeImages.addAll(it.beforeWashImgs.split(","))
            }
            if (it.afterWashImgs != null) {
                mAfterImages.addAll(it.afterWashImgs.split(","))
            }
            val mDeviceNum = findViewById<TextView>(R.id.deviceNo)
            mDeviceNum.text = it.deviceNo
            val mTime = findViewById<TextView>(R.id.time)
            mTime.text = it.createTime
            // Status codes 0, 1 and 2 map to under review, rejected and approved, each with its
            // own colour; any other value leaves the status view as the layout defines it.
            when(it.status) {
                0 -> {
                    val mStatus = findViewById<TextView>(R.id.status)
                    mStatus.text = "审核中"
                    mStatus.setTextColor(resources.getColor(R.color._333))
                }
                1 -> {
                    val mStatus = findViewById<TextView>(R.id.status)
                    mStatus.text = "审核拒绝"
                    mStatus.setTextColor(resources.getColor(R.color.appred))
                }
                2 -> {
                    val mStatus = findViewById<TextView>(R.id.status)
                    mStatus.text = "审核通过"
                    mStatus.setTextColor(resources.getColor(R.color.success_green))
                }
            }
        }
        initView()
    }
}
