package app.api.callback.filter

/** Told by app.sort.FilterLeftAdapter's rows which filter key (list position) was tapped. */
interface FilterSelectionListener {
    fun selectFilterKey(selectedIndex: Int)
}
