/*
 * Hosts a single assistance or account page chosen by the launching intent. onCreate reads a
 * string extra under assistTypeKey, sets the matching toolbar title and adds the matching fragment
 * into flMain through addFragment. A value that matches none of the six keys leaves the screen
 * with no fragment and the default title. The up arrow finishes the activity.
 */
package com.renrenex.inorbit.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import app.api.callback.addFragment
import app.config.AppConstants

import com.renrenex.inorbit.R
import com.renrenex.inorbit.fragment.OrderFragment
import com.renrenex.inorbit.fragment.assistance.AddressFragment
import com.renrenex.inorbit.fragment.assistance.ContactUsFragment
import com.renrenex.inorbit.fragment.assistance.ConviFragment
import com.renrenex.inorbit.fragment.assistance.MallInfoFragment
import com.renrenex.inorbit.fragment.blogs.BlogsFragment

import kotlinx.android.synthetic.main.activity_m_detail.*

class DetailActivity : AppCompatActivity() {
   // Holds the page key read from the launching intent in onCreate.
   var type = ""
   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_m_detail)
      setSupportActionBar(toolbar)
      val ab = supportActionBar
      if (ab != null) {
         ab.setDisplayHomeAsUpEnabled(true)
      }
      // The key is compared with each assist key in turn, and only the first equal one is used.
      type = intent.getStringExtra(AppConstants.assistTypeKey)
      if (type.equals(AppConstants.assistContactKey)) {
         supportActionBar?.setTitle("Contact Us")
         addFragment(this@DetailActivity, ContactUsFragment.newInstance(), R.id.flMain)
      } else if (type == AppConstants.assistConviKey) {
         supportActionBar?.setTitle("Convenience")
         addFragment(this@DetailActivity, ConviFragment.newInstance(), R.id.flMain)
      } else if (type == AppConstants.assistMallInfoKey) {
         supportActionBar?.setTitle("Mall Information")
         addFragment(this@DetailActivity, MallInfoFragment.newInstance(), R.id.flMain)
      } else if (type == AppConstants.assistBlogKey) {
         supportActionBar?.setTitle("Our Blogs")
         addFragment(this@DetailActivity, BlogsFragment.newInstance(), R.id.flMain)
      } else if (type == AppConstants.assistOrderKey) {
         supportActionBar?.setTitle("My Orders")
         addFragment(this@DetailActivity,
               OrderFragment.newInstance(), R.id.flMain)
      } else if (type == AppConstants.assistAddressKey) {
         supportActionBar?.setTitle("My Address")
         addFragment(this@DetailActivity,
               AddressFragment.newInstance(), R.id.flMain)
      }
   }

   // Home, the up arrow, finishes the activity; other items go to the superclass.
   override fun onOptionsItemSelected(item: MenuItem?): Boolean {
      val isHandled: Boolean
      when (item?.getItemId()) {
         android.R.id.home -> {
            finish()
            isHandled = true
         }
         else -> isHandled = super.onOptionsItemSelected(item)
      }
      return isHandled
   }
}
