/*
 * Tells a caller to reload content, or that a quantity has changed.
 */
package app.api.callback

interface RefreshListener {
    fun onRefresh()
    fun onQuantityChanged()
}
