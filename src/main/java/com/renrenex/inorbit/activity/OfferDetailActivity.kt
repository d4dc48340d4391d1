/*
 * Shows the offer details layout with its toolbar set as the action bar and an Up arrow; tapping
 * Up finishes this activity instead of navigating to a parent screen.
 */
package com.renrenex.inorbit.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import com.renrenex.inorbit.R

import kotlinx.android.synthetic.main.activity_offer_details.*

class OfferDetailActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_details)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if (item != null && item.itemId == android.R.id.home) {

            finish()

            return true
        }

        return super.onOptionsItemSelected(item)

    }
}
