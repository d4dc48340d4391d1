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
        // initType 1 checks out the single deal held in DealDetails. Any other value checks out
        // the whole cart in CartHolder. Both branches read every address field from userAddresses
        // at selectedAddressIndex, which must be a valid index or the click throws.
        if (activity.initType == 1) {
            activity.presenter?.showDialog()
            // The price is sent as a decimal string, so 250 becomes "250.0".
            ApiRequestSender().initPay(activity,
                    CheckoutRequest(
                            sessionId = User.instance.sessionId,
                            dealId = DealDetails.instance.dealId.toLong(),
                            fName = DealDetails.instance.userAddresses[activity.selectedAddressIndex].firstName,
                            lName = DealDetails.instance.userAddresses[activity.selectedAddressIndex].lastName,
                            city = DealDetails.instance.userAddresses[activity.selectedAddressIndex].city,
                            pinCode = DealDetails.instance.userAddresses[activity.selectedAddressIndex].pinCode,
                            state = DealDetails.instance.userAddresses[activity.selectedAddressIndex].state,
                            contactNumber = DealDetails.instance.userAddresses[activity.selectedAddressIndex].contactNo,
                            address = DealDetails.instance.userAddresses[activity.selectedAddressIndex].address,
                            mode = "1",
                            price = DealDetails.instance.price.toDouble().toString(),
                            prepaid = false,
                            addressId = DealDetails.instance.userAddresses[activity.selectedAddressIndex].addressId.toString(),
                            com = false))
        } else {
            activity.presenter?.showDialog()
            // Builds one CartDeal per cart line, in cart order, keeping dealId, the price as text
            // and the quantity. An empty cart sends an empty list.
            val cartDeals = ArrayList<CartDeal>()
            for (item in CartHolder.current.cartList) {
                cartDeals.add(CartDeal(item.dealId, item.price.toString(), item.quantity))
            }
            ApiRequestSender().cartInitPay(activity,
                    CartCheckoutRequest(sId = User.instance.sessionId,
                            deals = cartDeals,
                            fName = DealDetails.instance.userAddresses[activity.selectedAddressIndex].firstName,
                            lName = DealDetails.instance.userAddresses[activity.selectedAddressIndex].lastName,
                            city = DealDetails.instance.userAddresses[activity.selectedAddressIndex].city,
                            pinCode = DealDetails.instance.userAddresses[activity.selectedAddressIndex].pinCode,
                            state = DealDetails.instance.userAddresses[activity.selectedAddressIndex].state,
                            contactNumber = DealDetails.instance.userAddresses[activity.selectedAddressIndex].contactNo,
                            address = DealDetails.instance.userAddresses[activity.selectedAddressIndex].address,
                            prepaid = false,
                            addressId = DealDetails.instance.userAddresses[activity.selectedAddressIndex].addressId.toString(),
                            cod = false)
            )
        }
    }
}
