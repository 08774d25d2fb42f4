/*
 * Lists the current user's self-cleaning records fetched from the server, showing each row's
 * review status. Tapping a row opens its detail screen (a record awaiting supplement opens the add
 * screen with its id, for the after-wash photos), and the commit button opens the add
 * screen. initViews reads the stored nickname and the device number extra, builds the adapter over the
 * shared mList, then requests data. The callback fills mList in place and notifies the adapter.
 * When a returning screen reports RESULT_OK, the list is emptied and fetched again.
 */
package com.valrerel.haoniucookingoil.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrerel.haoniucookingoil.R
import com.valrerel.haoniucookingoil.api.ApiClient
import com.valrerel.haoniucookingoil.api.ResultCallback
import com.valrerel.haoniucookingoil.base.BaseActivity
import com.valrerel.haoniucookingoil.config.MyApplication
import com.valrerel.haoniucookingoil.util.JsonUtil
import com.valrerel.haoniucookingoil.util.SpUtils
import com.valrerel.haoniucookingoil.model.ItemSelfClean
import com.valrerel.haoniucookingoil.model.ResultDto

import retrofit2.Call
import retrofit2.Response

class SelfCleanListActivity : BaseActivity() {
    /**
     * Comes from the "extra" intent key and is only forwarded to the add screen; the record query
     * does not use it.
     */
    var mDeviceNo: String? = null
    var mUserName: String? = null
    var mAdapter: BaseQuickAdapter<ItemSelfClean, BaseViewHolder>? = null

    /**
     * The adapter is built on this same list instance, so adding or clearing here changes what the
     * RecyclerView shows once it is notified.
     */
    val mList: MutableList<ItemSelfClean> = arrayListOf()
    /**
     * Fetches records by the logged-in user id. The reply's rows replace those in mList, so a
     * reload needs no clearing beforehand.
     */
    private fun getData() {
        ApiClient.getApiService().getLatestMineWashList(MyApplication.getMemberId().toString()).enqueue(object : ResultCallback<ResultDto<*>?>(context, null) {

            override fun onSuccess(call: Call<ResultDto<*>?>?, response: Response<ResultDto<*>?>?) {
                response?.also {
                    val jsonArray = JsonUtil.parse(it.body(), "getMineWashList").getJSONArray("data")
                    // The reply replaces the rows; the old ones stay until it comes.
                    mList.clear()
                    jsonArray.forEach {
                        val json = it as JSONObject
                        val itemSelfClean = ItemSelfClean()
                        itemSelfClean.deviceNo = json.getString("deviceNo")
                        itemSelfClean.createTime = json.getString("createTime")
                        // fastjson's getIntValue yields 0 for a missing field, so a record without
                        // a status shows as under review.
                        itemSelfClean.status = json.getIntValue("status")
                        itemSelfClean.beforeWashImgs = json.getString("beforeWashImgs")
                        itemSelfClean.afterWashImgs = json.getString("afterWashImgs")
                        itemSelfClean.id = json.getIntValue("id")

                        mList.add(itemSelfClean)
                    }

                    mAdapter?.notifyDataSetChanged()


                }
            }

        })
    }


    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<ItemSelfClean, BaseViewHolder>(
            R.layout.item_self_clean, mList
        ) {
            override fun convert(holder: BaseViewHolder, item: ItemSelfClean) {
                val deviceNo = holder.getView<TextView>(R.id.deviceNo)
                val time = holder.getView<TextView>(R.id.time)
                val status = holder.getView<TextView>(R.id.status)
                // Binds the nickname read in initViews, not the item's deviceNo, so initViews must set
                // mUserName before any row is bound.
                deviceNo.text = mUserName
                time.text = item.createTime

                // Review state: -1 awaiting supplement, 0 under review, 1 rejected, 2 approved
                when (item.status) {
                    0 -> {
                        status.text = "审核中"
                        status.setTextColor(resources.getColor(R.color._333))
                    }
                    1 -> {
                        status.text = "审核拒绝"
                        status.setTextColor(resources.getColor(R.color.appred))
                    }
                    2 -> {
                        status.text = "审核通过"
                        status.setTextColor(resources.getColor(R.color.success_green))
                    }
                    -1->{
                        status.text = "待补充"
                        status.setTextColor(resources.getColor(R.color._333))
                    }
                }
            }
        }


        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The position indexes mList directly, which matches the adapter's data because
                // both share one list.
                val itemSelfClean = mList[position]
                if (itemSelfClean.status == -1) {
                    AddSelfCleanActivity.start(this@SelfCleanListActivity, itemSelfClean.deviceNo, itemSelfClean.id.toString())
                } else {
                    SelfCleanDetailActivity.start(context, itemSelfClean)
                }
            }

        })

    }

    /**
     * The nickname falls back to an empty string when it is not stored. initView must run before
     * getData so that mAdapter exists when the callback notifies it.
     */
    override fun initViews() {
        mUserName = SpUtils.getString(context, "sp_user_info", "key_user_nick", "")
        mDeviceNo = intent.getStringExtra("extra")

        initView()
        getData()
    }

    fun initView() {
        // Must precede the adapter assignment below, otherwise the RecyclerView would receive a
        // null adapter.
        initAdapter()


        val mCommitButton = findViewById<View>(R.id.mCommitButton)
        mCommitButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AddSelfCleanActivity.start(
                        this@SelfCleanListActivity,
                        mDeviceNo, null
                    )
                }
            }
        )

        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.adapter = this.mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(context)

        findViewById<TextView>(R.id.tv_toolbar_title).text = "自清洗记录"
        findViewById<ImageView>(R.id.iv_toolbar_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted, so every screen returning RESULT_OK triggers a reload.
        if (resultCode == Activity.RESULT_OK) {

            getData()

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_self_clean_list

    companion object {
        /**
         * Stores deviceNo under the "extra" key that initViews reads back.
         */
        fun start(context: Context, deviceNo: String) {
            val intent = Intent(context, SelfCleanListActivity::class.java)
            intent.putExtra("extra", deviceNo)
            context.startActivity(intent)
        }
    }
}
