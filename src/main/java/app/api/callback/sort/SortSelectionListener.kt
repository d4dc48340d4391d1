package app.api.callback.sort

/** Told by app.home.sort.SortAdapter's rows which blog type was picked (its id and name). */
interface SortSelectionListener {
    fun onSortSelected(id: Int, name: String)
}
