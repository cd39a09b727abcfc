/*
 * Shows an on/off image toggle backed by the boolean stored under key switch_commend. onCreate
 * sets the icon from the stored value, and each click swaps the icon and writes the opposite value
 * back.
 */
package com.briralix.date.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.briralix.date.R
import com.briralix.date.ui.app.ZimChatApplication_keyuan
import com.briralix.date.utils.AppUtils
import com.briralix.date.utils.SharedPrefsUtil

class ContentRecommendActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_content_recommended)
        val switchCommend = findViewById<ImageView>(R.id.switch_commend)
        //获取状态信息
        val switchMsg = SharedPrefsUtil.getBoolean2(
            ZimChatApplication_keyuan.getInstance(),
            "switch_commend",
            true
        )
        // A missing key yields the default true, so the first visit shows the on icon.
        if (switchMsg) {
            switchCommend.setBackgroundResource(R.drawable.icon_settings_on)
        } else {
            switchCommend.setBackgroundResource(R.drawable.icon_settings_off)
        }
        // The current state is read from the icon, not the preference: a background whose constant
        // state matches a freshly loaded on drawable counts as on. The icon and the stored value
        // must therefore always change together to stay in step.
        switchCommend.setOnClickListener { v ->
            if (switchCommend.background.constantState ==
                resources.getDrawable(R.drawable.icon_settings_on).constantState
            ) {
                switchCommend.setBackgroundResource(R.drawable.icon_settings_off)
                SharedPrefsUtil.putBoolean(
                    ZimChatApplication_keyuan.getInstance(),
                    "switch_commend", false
                )
            } else {
                switchCommend.setBackgroundResource(R.drawable.icon_settings_on)
                SharedPrefsUtil.putBoolean(
                    ZimChatApplication_keyuan.getInstance(),
                    "switch_commend", true
                )
            }
        }
    }
}
