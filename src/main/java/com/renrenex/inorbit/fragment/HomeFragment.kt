/*
 * Shows the home screen for the mall saved in shared preferences. If the saved validity flag is
 * set, onCreateView starts a shimmer placeholder and requests home data for the current session
 * and mall id. The request sender calls back onSuccess, which reads the HomeData singleton, builds
 * typed sections into list and hands that list to a HomeAdapter, then replaces the shimmer with
 * the list. Errors appear as a styled Snackbar. onCreate must run before onCreateView because it
 * opens prefs, which isValid reads, and it registers a receiver for the mall-changed action.
 */
package com.renrenex.inorbit.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.HomeAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.home.model.HomeData
import app.home.model.ListItem
import app.home.model.HomeRequest
import app.base.res.ViewIds
import app.state.User
import app.ui.HomeReceiver
import com.facebook.shimmer.ShimmerFrameLayout
import com.renrenex.inorbit.R

class HomeFragment : Fragment(), ApiListener {

    private var rootView:View?=null
    private var adapter:HomeAdapter?=null
    private var layoutManager:LinearLayoutManager?=null
    /**
     * This one instance is reused for every response: onSuccess clears it and refills it, and the
     * adapter created there holds this same object.
     */
    private var list:ArrayList<ListItem> = ArrayList()
    /**
     * Set in onCreate; isValid and requestHomeData dereference it with !!, so both throw if called
     * before onCreate.
     */
    private var prefs: SharedPreferences? = null


    override fun onError2(message:String) {
        showSnackbar(message)
    }

    override fun onSessionExpired() {
    }

    fun showSnackbar(message:String){
        // The Snackbar is anchored on the RecyclerView inside rootView, so this needs onCreateView
        // to have run first.
        val snackbar = Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvHome), message, Snackbar.LENGTH_SHORT)
        val snackbar_view = snackbar.view
        snackbar_view.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        val textView = snackbar_view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }

    /**
     * Built when the fragment is constructed and given a reference to it; it is registered for the
     * mall-changed action in onCreate.
     */
    private val receiver: BroadcastReceiver = HomeReceiver(this)


    override fun onComplete() {

    }
    /**
     * Returns the same list instance that onSuccess fills, not a snapshot of it.
     */
    fun getList():ArrayList<ListItem>{
        return list
    }
    fun isValid():Boolean{
        // A missing key reads as false, so when no mall has been stored yet, no request is sent.
        return prefs!!.getBoolean(AppConstants.currentMallValidKey, false)
    }

    fun requestHomeData(){
        val sender = ApiRequestSender()
        val session = User.getInstance().sessionId
        // A missing id defaults to 0 and is sent as the string "0".
        val mall_id = prefs!!.getLong(AppConstants.currentMallIdKey, 0).toString()
        sender.fetchHomeData(this, HomeRequest(session, mall_id))
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState);
        prefs = activity!!.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
        LocalBroadcastManager.getInstance(activity as Activity).registerReceiver(receiver, IntentFilter(AppConstants.mallChangedAction))
        Log.i("JHome", "Called")


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // Anonymous LinearLayoutManager subclass that always reports vertical scrolling as
        // allowed.
        layoutManager = object : LinearLayoutManager(getContext()){
            override fun canScrollVertically(): Boolean = true
        }
        Log.i("JHome","ONCreateView")
        rootView!!.findViewById<RecyclerView>(ViewIds.rvHome).layoutManager = layoutManager

        rootView!!.findViewById<RecyclerView>(ViewIds.rvHome).setHasFixedSize(false)


        // A request is sent only for a valid mall. Otherwise the view is returned without the
        // shimmer being started and without data.
        if(isValid()){
            rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).startShimmer()
            rootView!!.findViewById<FrameLayout>(ViewIds.shimmer_view_container).visibility = View.VISIBLE
            requestHomeData()
        }else{
            Log.i("JHome","INOT VALID")
        }

        return rootView
    }

    override fun onSuccess() {
        Log.i("onSuccess", "onSuccess")
        // Clearing first makes a repeated success replace the sections rather than add to them.
        list.clear()
        // Top section: home image, banner and blogs share one list item
        val items = ArrayList<Any>()
        // Inserted at index 0 so the event image leads the top section, ahead of the banner and
        // the blogs.
        if(HomeData.getInstance().eventHomeImage.url!=null)
            items.add(0, HomeData.getInstance().eventHomeImage)

        if(HomeData.getInstance().banner.url!=null) {
            items.add(HomeData.getInstance().banner)
            Log.i("Banner", HomeData.getInstance().banner.url)
        }

        if(HomeData.getInstance().blogs.size != 0)
            for(item in HomeData.getInstance().blogs)
                items.add(item)

        // The first ListItem argument is the section type passed to the adapter. A section is
        // added only when it has data, in the order shown here. For example, with no image, no
        // banner and no blogs, the type 2 top section is left out.
        if(items.size != 0)
            list.add(ListItem(2, " ", items))

        // The brand sections need exact sizes: 2 items for type 6 and 3 items for type 7. Any
        // other count drops that section, so a first list of 3 items shows no "Brands you love".
        if(HomeData.getInstance().bylFirstList.size == 2)
            list.add(ListItem(6, "Brands you love", HomeData.getInstance().bylFirstList))
        if(HomeData.getInstance().bylSecondList.size == 3)
            list.add(ListItem(7, "", HomeData.getInstance().bylSecondList))

        if(HomeData.getInstance().eventHomeBanners.size != 0)
            list.add(ListItem(8, "Events", HomeData.getInstance().eventHomeBanners))

        if(HomeData.getInstance().movies.size!=0)
            list.add(ListItem(4,"Movies", HomeData.getInstance().movies))
        if(HomeData.getInstance().foods.size!=0)
            list.add(ListItem(5,"Foods", HomeData.getInstance().foods))

        if(HomeData.getInstance().reads.size != 0)
            list.add(ListItem(9, "Reads", HomeData.getInstance().reads))


        // An exception while building or attaching the adapter is printed and then ignored. The
        // list is still made visible and the shimmer is still hidden below.
        try{
            Log.i("Home List Size", list.size.toString())
            adapter = HomeAdapter(list, activity as Activity)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvHome).adapter = adapter
        }catch (e:Exception){
            e.printStackTrace()
        }

        rootView!!.findViewById<RecyclerView>(ViewIds.rvHome).visibility = View.VISIBLE
        // The same view id is looked up both as a ShimmerFrameLayout, to stop the animation, and
        // as a FrameLayout, to hide it.
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).stopShimmer()
        rootView!!.findViewById<FrameLayout>(ViewIds.shimmer_view_container).visibility = View.GONE
    }

    companion object HomeFragmentFactory {
        /**
         * Returns a plain instance with no arguments. All state comes from shared preferences and
         * singletons.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


}
