/*
 * Receives the list position of the address the user selected.
 */
package app.api.callback.address

interface AddressSelectionListener {
    fun onAddressSelected(position: Int)
}
