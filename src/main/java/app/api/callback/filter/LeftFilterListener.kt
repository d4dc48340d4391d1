package app.api.callback.filter

/** Told by app.home.sort.LeftFilterAdapter's rows which subcategory (list position) was tapped. */
interface LeftFilterListener {
    fun onSubcategorySelected(position: Int)
}
