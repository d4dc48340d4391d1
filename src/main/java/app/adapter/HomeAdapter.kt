/*
 * Builds the home screen list, where each ListItem's type picks a layout and a view holder.
 * Binding then fills that holder with a title, Picasso image loads, a nested grid or horizontal
 * RecyclerView, or an auto-scrolling ViewPager with a circle indicator. getItemViewType passes
 * item.type through, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * both the holder and item.data to the types that number implies. So the type number, the holder
 * class and the element type of the data list must agree. All bindings share mContext for image
 * loading, resources and screen metrics, and the slider sections also cast it to Activity.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.home.adapters.HomeBlogAdapter
import app.home.adapters.BrandAdapter
import app.home.adapters.DineSliderAdapter
import app.home.adapters.EventSliderAdapter
import app.home.adapters.LogoSliderAdapter
import app.home.adapters.MovieAdapter
import app.home.model.BannerImage
import app.home.model.BrandItem
import app.home.model.CategoryItem
import app.home.model.EventImage
import app.home.model.FoodItem as HomeFoodModel
import app.home.model.MovieItem as HomeMoviesModel
import app.home.model.ReadItem as HomeReadModel
import app.home.model.PromoItem as HomeStoreModel
import app.home.model.ListItem
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.squareup.picasso.Picasso
import me.angeldevil.autoscrollviewpager.AutoScrollViewPager
import me.relex.circleindicator.CircleIndicator

/**
 * Adapter class for the main recycler view which holds header for all sections as well as the viewpagers and gridviews used
 */
class HomeAdapter(dataSet: ArrayList<ListItem>, var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list passed in, not a copy, so changes the caller makes to that list show up after
     * a notify call.
     */
    val items: ArrayList<ListItem> = dataSet
    /**
     * Reads mContext on every access, so assigning a new Context to mContext changes what this
     * returns.
     */
    val context: Context get() = mContext

    /**
     * Layouts are chosen by number: types 2, 3 and 4 all inflate home_grid_blog but wrap it in
     * different holder classes, and types 5 and 9 both inflate home_view_pager with
     * FoodViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        Log.i("HOME ADATER", "HOME")

        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_event, parent, false)
                return EventViewHolder(view)

            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_banner, parent, false)
                return BannerViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_grid_blog, parent, false)
                return BlogViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_grid_blog, parent, false)
                return StoreViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_grid_blog, parent, false)
                return MoviesViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_view_pager, parent, false)
                return FoodViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_brands1, parent, false)
                return CategoryViewHolder(view)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_brands2, parent, false)
                return BrandViewHolder(view)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_event_pager, parent, false)
                return EventSliderViewHolder(view)
            }

            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_view_pager, parent, false)
                return FoodViewHolder(view)
            }
        }

        // Any other view type ends here, including the -1 that getItemViewType returns for an
        // unknown item type.
        throw KotlinNullPointerException()
    }

    /**
     * Branches on item.type rather than on the holder's class; both come from the same field
     * through getItemViewType, which is what makes each cast below match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        // A null entry binds nothing, so a recycled holder keeps whatever its previous binding
        // showed.
        when (item != null) {
            false -> {}
            true -> {
                when (item.type) {


                    // The title text is set and then hidden. Picasso loads the event image into
                    // ivBanner with a callback that receives the holder, and taps go to
                    // EventClickListener with this adapter and the item.
                    0 -> {
                        holder as EventViewHolder
                        holder.tvBanner.text = item.text
                        holder.tvBanner.visibility = View.GONE
                        Picasso.with(mContext).load((item.data as EventImage).url).into(holder.ivBanner, HomeEventImageCallback(holder))
                        holder.ivBanner.setOnClickListener(EventClickListener(this, item))
                    }

                    // Same as the event section, except that no click listener is attached.
                    1 -> {
                        holder as BannerViewHolder
                        holder.tvBanner.text = item.text
                        holder.tvBanner.visibility = View.GONE
                        Picasso.with(mContext).load((item.data as BannerImage).url).into(holder.ivBanner, HomeBannerImageCallback(holder))

                    }
                    // Blog section: a two-column grid whose span sizes come from
                    // BlogSpanSizeLookup.
                    2 -> {
                        holder as BlogViewHolder
                        holder.tvGridTitle.text = item.text
                        holder.tvGridTitle.visibility = View.GONE

                        // Turning off vertical scrolling in the nested grid leaves vertical
                        // scrolling to the outer list.
                        var gridLayoutManager = object : GridLayoutManager(mContext, 2) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                        gridLayoutManager.setSpanSizeLookup(BlogSpanSizeLookup())
                        holder.rvBlog.setLayoutManager(gridLayoutManager)
                        holder.rvBlog.setHasFixedSize(true)

                        // The cast is unchecked; the element type is only tested when the nested
                        // adapter reads its items.
                        var listData = item.data as ArrayList<Any>
                        // An empty list sets no adapter and only logs a size of 0, so a recycled
                        // holder keeps the adapter from its last binding.
                        if (listData.size != 0) {

                            var blogAdapter = HomeBlogAdapter(item.data as ArrayList<Any>)

                            holder.rvBlog.setAdapter(blogAdapter)

                        } else {
                            Log.i("SIZE IS",""+(item.data as ArrayList<Any>).size)
                        }
                    }
                    // Store section: unlike the blog section, the title stays visible.
                    3 -> {
                            holder as StoreViewHolder
                            holder.tvGridTitle.text = item.text
                        var gridLayoutManager: GridLayoutManager
                            // The column count comes from the R.bool.isTablet resource: 4 columns
                            // when it is true, 3 otherwise.
                            if(mContext.resources.getBoolean(R.bool.isTablet))
                            {
                                gridLayoutManager = GridLayoutManager(mContext,4)
                            }
                            else
                            {
                                gridLayoutManager = GridLayoutManager(mContext,3)
                            }

                            gridLayoutManager.setSpanSizeLookup(StoreSpanSizeLookup())
                            holder.rvBlog.setLayoutManager(gridLayoutManager)
                            holder.rvBlog.setHasFixedSize(true)
                            // As with blogs, an empty list leaves the nested adapter unset.
                            if((item.data as ArrayList<HomeStoreModel>).size!=0) {

                                var brandAdapter = BrandAdapter(item.data as ArrayList<HomeStoreModel>)
                                holder.rvBlog.setAdapter(brandAdapter)


                    }
                }



                // Movies section.
                4 -> {
                    holder as MoviesViewHolder
                    holder.tvGridTitle.text = item.text
                    // One span with HORIZONTAL orientation lays all movies out in a single row
                    // that scrolls sideways.
                    var gridLayoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)
                    gridLayoutManager.setSpanSizeLookup(MovieSpanSizeLookup())

                    holder.rvBlog.setLayoutManager(gridLayoutManager)
                    holder.rvBlog.setHasFixedSize(true)

                    // A new MovieAdapter is built on every bind, and none is set for an empty
                    // list.
                    if((item.data as ArrayList<HomeMoviesModel>).size!=0) {
                        var movieAdapter = MovieAdapter(item.data as ArrayList<HomeMoviesModel>)
                        holder.rvBlog.setAdapter(movieAdapter)
                    }
                }
                // Food slider: the pager gets a new DineSliderAdapter, the indicator is tied to
                // the pager, and auto scrolling starts on every bind.
                5 -> {


                    holder as FoodViewHolder
                    holder.tvVPTitle.text = item.text
                    // mContext must be an Activity here, or the cast throws ClassCastException.
                    var dineSliderAdapter = DineSliderAdapter(mContext as Activity, item.data as ArrayList<HomeFoodModel>)

                    holder.vpSlider.adapter = dineSliderAdapter
                    holder.vpIndicator.setViewPager(holder.vpSlider)
                    holder.vpSlider.startAutoScroll()

                }

                // Category section: item.data must hold at least two CategoryItems, because get(0)
                // and get(1) throw IndexOutOfBoundsException on shorter lists.
                6 -> {
                    holder as CategoryViewHolder
                    holder.tvBrandTitle.text = item.text
                    var displayMetrics = DisplayMetrics()
                    (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay().getMetrics(displayMetrics)
                    // Each image is a square half the screen width; for example, a 1080 px wide
                    // screen gives 540 by 540.
                    var width = displayMetrics.widthPixels/2
                    holder.ivBrand1.setLayoutParams(FrameLayout.LayoutParams(width,width))
                    holder.ivBrand2.setLayoutParams(FrameLayout.LayoutParams(width,width))
                    // Picasso loads into each view with its own callback, and each view gets its
                    // own click listener built from this adapter and the item.
                    Picasso.with(mContext).load((item.data as ArrayList<CategoryItem>).get(0).url).into(holder.ivBrand1, FirstCategoryImageCallback(holder))
                    Picasso.with(mContext).load((item.data as ArrayList<CategoryItem>).get(1).url).into(holder.ivBrand2, SecondCategoryImageCallback(holder))
                    holder.ivBrand1.setOnClickListener(FirstCategoryClickListener(this, item))
                    holder.ivBrand2.setOnClickListener(SecondCategoryClickListener(this, item))

                }

                // Brand section: item.data needs at least three BrandItems, one for each of
                // ivBrand3 to ivBrand5. The first request is built before the holder cast.
                7 -> {
                    var picassoRequestCreator = Picasso.with(mContext).load((item.data as ArrayList<BrandItem>).get(0).url)
                    holder as BrandViewHolder
                    picassoRequestCreator.into(holder.ivBrand3, FirstBrandImageCallback(holder))

                    Picasso.with(mContext).load((item.data as ArrayList<BrandItem>).get(1).url).into(holder.ivBrand4, SecondBrandImageCallback(holder))
                    Picasso.with(mContext).load((item.data as ArrayList<BrandItem>).get(2).url).into(holder.ivBrand5, ThirdBrandImageCallback(holder))

                    holder.ivBrand3.setOnClickListener(FirstBrandClickListener(this, item))
                    holder.ivBrand4.setOnClickListener(SecondBrandClickListener(this, item))
                    holder.ivBrand5.setOnClickListener(ThirdBrandClickListener(this, item))
                    var displayMetrics = DisplayMetrics()
                    (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay().getMetrics(displayMetrics)
                    // Each image is a third of the screen width, and its height is 100 px less
                    // than that: a 1080 px screen gives 360 by 260. Screens 300 px wide or
                    // narrower give a height of zero or below.
                    var width = displayMetrics.widthPixels / 3
                    var height = width - 100
                    holder.ivBrand3.setLayoutParams(FrameLayout.LayoutParams(width, height))
                    holder.ivBrand4.setLayoutParams(FrameLayout.LayoutParams(width, height))
                    holder.ivBrand5.setLayoutParams(FrameLayout.LayoutParams(width, height))

                }
                // Event slider: built like the food slider, but with EventSliderAdapter over
                // EventImage items. It also requires mContext to be an Activity.
                8 -> {
                    holder as EventSliderViewHolder
                    holder.tvVPTitle.text = item.text
                    var eventSliderAdapter = EventSliderAdapter(mContext as Activity, item.data as ArrayList<EventImage>)
                    holder.vpSlider.adapter = eventSliderAdapter
                    holder.vpIndicator.setViewPager(holder.vpSlider)
                    holder.vpSlider.startAutoScroll()
                }
                // Reuses the food layout and FoodViewHolder, but binds LogoSliderAdapter over
                // ReadItem data.
                9 -> {


                    holder as FoodViewHolder
                    holder.tvVPTitle.text = item.text
                    // Needs mContext to be an Activity, as in the other slider sections.
                    var logoSliderAdapter = LogoSliderAdapter(mContext as Activity, item.data as ArrayList<HomeReadModel>)

                    holder.vpSlider.adapter = logoSliderAdapter
                    holder.vpIndicator.setViewPager(holder.vpSlider)
                    holder.vpSlider.startAutoScroll()


                }
            }
        }
    }

}


/**
 * One row per entry in items, whether or not it is null.
 */
override fun getItemCount():Int{
return items.size
}

/**
 * Types 0 through 9 map to the same view type; any other value gives -1, which onCreateViewHolder
 * has no branch for.
 */
override fun getItemViewType(position:Int):Int{
return when(this.items.get(position).type){
0 ->{
    0
}
1 ->{
    1
}
2 ->{
    2
}
3 ->{
    3
}
4 ->{
    4
}
5 ->{
    5
}
6 ->{
    6
}
7 ->{
    7
}
8 ->{
    8
}

9->{
    9
}
else ->{
    -1
}
}
}

/**
 * Looks up the event layout's views once, when the holder is created. progressBar is not set here;
 * the image callback receives the whole holder.
 */
class EventViewHolder(view: View): RecyclerView.ViewHolder(view){
    val ivBanner:ImageView = itemView.findViewById(ViewIds.ivEvent)
    val tvBanner:BoldFontTV = itemView.findViewById(ViewIds.tvEvent)
    val progressBar:ProgressBar = itemView.findViewById(ViewIds.progressBarEvent)

}

/**
 * Same three views for the banner layout, looked up by the banner's own ids.
 */
class BannerViewHolder(view: View): RecyclerView.ViewHolder(view){
    val ivBanner:ImageView = itemView.findViewById(ViewIds.ivBanner)
    val tvBanner:BoldFontTV = itemView.findViewById(ViewIds.tvBanner)
    val progressBar:ProgressBar = itemView.findViewById(ViewIds.progressBar)

}

/**
 * Blog, store and movie holders look up the same two ids, because all three inflate
 * home_grid_blog.
 */
class BlogViewHolder(view: View): RecyclerView.ViewHolder(view){
    val rvBlog:RecyclerView = itemView.findViewById(ViewIds.rvBlog)
    val tvGridTitle:BoldFontTV = itemView.findViewById(ViewIds.tvGridTitle)
}
/**
 * Same views as BlogViewHolder; the separate class lets each grid section cast its holder to its
 * own type.
 */
class StoreViewHolder(view: View): RecyclerView.ViewHolder(view){
    val rvBlog:RecyclerView = itemView.findViewById(ViewIds.rvBlog)
    val tvGridTitle:BoldFontTV = itemView.findViewById(ViewIds.tvGridTitle)
}

/**
 * Used for both type 5 and type 9, which share home_view_pager.
 */
class FoodViewHolder(view: View): RecyclerView.ViewHolder(view){
    val vpSlider:AutoScrollViewPager = itemView.findViewById(ViewIds.vp_slider)
    val tvVPTitle:BoldFontTV = itemView.findViewById(ViewIds.tvVPTitle)
    val vpIndicator:CircleIndicator = itemView.findViewById(ViewIds.vpIndicator)
}
/**
 * Uses the same ids as FoodViewHolder, so home_event_pager must define vp_slider, tvVPTitle and
 * vpIndicator.
 */
class EventSliderViewHolder(view: View): RecyclerView.ViewHolder(view){
    val vpSlider:AutoScrollViewPager = itemView.findViewById(ViewIds.vp_slider)
    val tvVPTitle:BoldFontTV = itemView.findViewById(ViewIds.tvVPTitle)
    val vpIndicator:CircleIndicator = itemView.findViewById(ViewIds.vpIndicator)

}
/**
 * Same two views as the other grid holders, filled here by a horizontal MovieAdapter.
 */
class MoviesViewHolder(view: View): RecyclerView.ViewHolder(view){
    val rvBlog:RecyclerView= itemView.findViewById(ViewIds.rvBlog)
    val tvGridTitle:BoldFontTV = itemView.findViewById(ViewIds.tvGridTitle)
}



/**
 * Two image slots with progress bars; bind sizes the images and passes the holder to each image
 * callback.
 */
class CategoryViewHolder(view: View): RecyclerView.ViewHolder(view){
    val ivBrand1:ImageView = itemView.findViewById(ViewIds.ivBrand1)
    val ivBrand2:ImageView = itemView.findViewById(ViewIds.ivBrand2)
    val tvBrandTitle:BoldFontTV = itemView.findViewById(ViewIds.tvBrandTitle)
    val pbBrand1:ProgressBar = itemView.findViewById(ViewIds.pbBrand1)
    val pbBrand2: ProgressBar = itemView.findViewById(ViewIds.pbBrand2)

}

/**
 * Three image slots with progress bars, numbered 3 to 5 to match the home_brands2 layout ids.
 */
class BrandViewHolder(view: View): RecyclerView.ViewHolder(view){
    val ivBrand3:ImageView = itemView.findViewById(ViewIds.ivBrand3)
    val ivBrand4:ImageView = itemView.findViewById(ViewIds.ivBrand4)
    val ivBrand5:ImageView = itemView.findViewById(ViewIds.ivBrand5)
    val pbBrand3:ProgressBar = itemView.findViewById(ViewIds.pbBrand3)
    val pbBrand4: ProgressBar = itemView.findViewById(ViewIds.pbBrand4)
    val pbBrand5: ProgressBar = itemView.findViewById(ViewIds.pbBrand5)
}

}
