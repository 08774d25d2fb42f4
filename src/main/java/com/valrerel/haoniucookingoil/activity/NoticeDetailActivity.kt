/*
 * Shows one notice on its own screen: start() puts an ItemNotice into the launching Intent under
 * "extra", and initViews() casts it back and copies its title, time and alarm content into three
 * text views.
 */
package com.valrerel.haoniucookingoil.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.valrerel.haoniucookingoil.R
import com.valrerel.haoniucookingoil.base.BaseActivity
import com.valrerel.haoniucookingoil.model.ItemNotice

class NoticeDetailActivity : BaseActivity() {

    companion object {
        /**
         * The extra key "extra" must match the key read back in initViews().
         */
        fun start(context: Context, item: ItemNotice) {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtra("extra", item)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_detail
    }

    override fun initViews() {
        val mToolbarTitle =  findViewById<TextView>(R.id.tv_toolbar_title)
        mToolbarTitle.text = "通知详情"
        // The hard cast throws if the activity is opened without this extra, so launch it through
        // start() rather than with a bare Intent.
        val notice = intent.getSerializableExtra("extra") as ItemNotice
        val mTitle = findViewById<TextView>(R.id.mTitle)
        mTitle.text = notice.title
        val time = findViewById<TextView>(R.id.time)
        time.text = notice.time
        val content =  findViewById<TextView>(R.id.content)
        content.text = notice.alarmContent
    }
}
