/*
 * Starts payment for the address chosen on SelectAddressActivity. When initType is 1, it checks
 * out the single deal held in DealDetails; any other value checks out every item in the current
 * cart. Both paths first show the presenter's progress dialog and then send the request through a
 * new ApiRequestSender. Each request copies the name, city, pin code, state, contact number,
 * street address and address id of the entry at selectedAddressIndex in
 * DealDetails.instance.userAddresses.
 */
package app.ui.listeners.combo

import android.view.View
import app.api.deal.CheckoutRequest
import app.api.deal.DealDetails
import app.api.cart.CartCheckoutRequest
import app.api.cart.CartDeal
import app.api.cart.CartHolder
import app.state.User
import app.api.callback.ApiRequestSender
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

class ContinueAddressClickListener(val activity: SelectAddressActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only the value 1 builds a one-deal CheckoutRequest; every other value, such as 0 or 2,
        // goes to the cart branch.
        if (activity.initType == 1) {
            activity.presenter?.showDialog()
            ApiRequestSender().initPay(activity,
                    CheckoutRequest(
                            User.instance.sessionId,
                            DealDetails.instance.dealId.toLong(),
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].firstName,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].lastName,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].city,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].pinCode,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].state,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].contactNo,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].address,
                            "1",
                            DealDetails.instance.price.toDouble().toString(),
                            false,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].addressId.toString(),
                            false))
        } else {
            activity.presenter?.showDialog()
            val cartDeals = ArrayList<CartDeal>()
            // Builds one CartDeal per cart entry, in cart order, with its price turned into a
            // string; an empty cart sends an empty list.
            for (item in CartHolder.current.cartList) {
                cartDeals.add(CartDeal(item.dealId, item.price.toString(), item.quantity))
            }
            // Unlike the single-deal request, this carries no extra count or price fields, because
            // each CartDeal carries its own price and quantity.
            ApiRequestSender().cartInitPay(activity,
                    CartCheckoutRequest(User.instance.sessionId,
                            cartDeals,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].firstName,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].lastName,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].city,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].pinCode,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].state,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].contactNo,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].address,
                            false,
                            DealDetails.instance.userAddresses[activity.selectedAddressIndex].addressId.toString(),
                            false)
            )
        }
    }
}
