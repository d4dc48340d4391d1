/*
 * Compares elements by their StoreItem name; elements of any other type fail the cast.
 */
package app.api.callback

import app.store.StoreItem
import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StoreItem).name, (o2 as StoreItem).name)
    }
}
