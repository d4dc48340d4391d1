package app.api.callback.filter

/** Told by app.home.sort.RightFilterAdapter's rows which category (list position) was tapped. */
interface RightFilterListener {
    fun onCategorySelected(position: Int)
}
