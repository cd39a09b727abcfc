/*
 * Shows a screen whose infoManager layout, when tapped, opens ContentRecommendActivity.
 */
package com.briralix.date.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.briralix.date.R
import com.briralix.date.utils.AppUtils

class InfoManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_infomanager)

        val infoManager = findViewById<ConstraintLayout>(R.id.infoManager)

        // Each tap starts a new ContentRecommendActivity, which reads the stored switch value in
        // its own onCreate, so it shows the latest saved state.
        infoManager.setOnClickListener {
            startActivity(
                Intent(
                    this@InfoManagerActivity,
                    ContentRecommendActivity::class.java
                )
            )
        }
    }
}
