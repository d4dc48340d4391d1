/*
 * Shows a swipeable pager of image strings passed in the "imageArray" extra, opening at the
 * "imagePosition" extra (default 0). The home/up button closes the screen.
 */
package com.renrenex.inorbit.activity.directorydetail

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import app.adapter.MenuPagerAdapter

import com.renrenex.inorbit.R

import kotlinx.android.synthetic.main.activity_menu_pager.*

class MenuPagerActivity : AppCompatActivity() {

    var imageList: ArrayList<String>? = null
    var imagePosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_pager)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        imageList = intent.getStringArrayListExtra("imageArray")
        imagePosition = intent.getIntExtra("imagePosition", 0)

        // When the list is null or empty, no adapter is set, so the pager stays blank and
        // imagePosition goes unused.
        if(imageList != null && imageList!!.size != 0) {
            vpMenuDetail.adapter = MenuPagerAdapter(this@MenuPagerActivity, imageList!!)
            vpMenuDetail.setCurrentItem(imagePosition)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up closes this activity and returns to whatever screen started it, instead of navigating
        // to a declared parent.
        if (item != null && item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
