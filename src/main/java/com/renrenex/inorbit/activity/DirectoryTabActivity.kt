/*
 * Shows the directory categories as tabs above a ViewPager (container) and opens on the index
 * passed in the "position" intent extra. onCreate reads that extra before setupTabs, which adds
 * one tab per category, attaches SubDirPagerAdapter and moves both the strip and the pager to that
 * index. Swipes in the pager move the tab indicator, and tab selections go to
 * DirectoryTabListener. The Up button finishes the activity.
 */
package com.renrenex.inorbit.activity

import android.support.v7.app.AppCompatActivity
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.SubDirPagerAdapter
import app.listeners.DirectoryTabListener
import app.store.DirectoryEntry
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.activity_dir_tab.*

class DirectoryTabActivity : AppCompatActivity() {

  // Position of tab to open on
  var initialPosition: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_dir_tab)
    // Defaults to 0, the first tab, when the extra is absent; setupTabs reads this field, so it
    // must be set first.
    initialPosition = getIntent().getIntExtra("position", 0)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setTitle("")
    setupTabs()
    // Runs after setupTabs, so it reaches the category tabs added there.
    applyTabFont()
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    var handled = false
    if (item != null) {
      when (item.itemId) {
        android.R.id.home -> {
          finish()
          handled = true
        }
      }
    }
    // Only the Up item is consumed here; any other item falls through to the superclass.
    return handled || super.onOptionsItemSelected(item)
  }

  fun setupTabs() {
    for (category in DirectoryEntry.getCategories()) {
      val tab = mtTabs.newTab();
      tab.setText(category.name);
      mtTabs.addTab(tab);
    }
    // Tabs are added by hand rather than generated from the adapter, so tab i matches page i only
    // while the adapter orders pages as getCategories does.
    val adapter = SubDirPagerAdapter(getSupportFragmentManager())
    container.setAdapter(adapter)
    container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mtTabs))
    // Strip and pager go to the same index; e.g. position 2 highlights the third tab and shows the
    // third page.
    mtTabs.setScrollPosition(initialPosition, 0f, true)
    container.setCurrentItem(initialPosition)
    // Registered after the initial selection steps above, so those steps are not delivered to this
    // listener.
    mtTabs.addOnTabSelectedListener(DirectoryTabListener(this))
  }

  // Applies the bold font to every text label inside the tab strip
  fun applyTabFont() {
    // Takes the TabLayout's first child to be the strip holding one view per tab, and each tab
    // view to hold its label among its children.
    val tabStrip: ViewGroup = mtTabs.getChildAt(0) as ViewGroup
    for (i in 0..tabStrip.getChildCount() - 1) {
      val tabView: ViewGroup = tabStrip.getChildAt(i) as ViewGroup;
      for (i2 in 0..tabView.getChildCount() - 1) {
        var tv: View? = tabView.getChildAt(i2);
        if (tv is TextView) {
          tv.setTypeface(Typeface.createFromAsset(assets, "century-ghotic-bold.ttf"));
        }
      }
    }
  }

}
