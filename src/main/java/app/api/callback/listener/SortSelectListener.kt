package app.api.callback.listener

/** Told by app.sort.SortAdapter's rows which sort value was picked. */
interface SortSelectListener {
    fun onSortSelected(sortValue: String)
}
