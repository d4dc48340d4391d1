/*
 * Starts backend requests asynchronously. Each method takes the Retrofit instance that
 * RetrofitClient builds once and reuses, creates the ApiInterface service, builds the call for one
 * endpoint and enqueues it with a matching callback. That callback turns the reply into listener
 * calls. Methods return at once and results arrive later through the listener passed in. The class
 * holds no state, so instances are interchangeable and methods can be called in any order. Most
 * methods report through ApiListener, but profile edits, product filtering and cart counts use
 * their own listener types.
 */
package app.api.callback

import android.util.Log
import app.api.cart.CartAddRequest
import app.api.cart.CartCheckoutRequest
import app.api.cart.CartListRequest
import app.api.cart.CartRemoveRequest
import app.api.cart.CartSessionRequest
import app.api.deal.CheckoutRequest
import app.api.deal.DealRequest
import app.api.deal.PaymentRequest
import app.api.deal.SessionLocationRequest
import app.api.location.BlogsTypeRequest
import app.api.location.LocationBlogsRequest
import app.api.location.LocationSession
import app.api.location.SessionRequest
import app.banner.ConveniencesRequest
import app.info.model.MallInfoRequest
import app.location.model.LocationSessionRequest
import app.model.address.DeleteAddressRequest
import app.model.address.EditAddressRequest
import app.model2.EventRequest
import app.product.filter.ProductListRequest
import app.product.model.ProductRequest
import app.product.model.BrandListRequest
import app.product.model.ShopCategoryRequest
import app.state.ContactKeyRequest
import app.state.ContactRequest
import app.state.ProfileUpdateRequest
import app.state.RegisterRequest
import app.state.SessionTokenRequest
import app.store.StoreListRequest
import app.store.mall.MallStoreRequest
import app.store.model.StoreSessionRequest
import app.store.service.ServiceRequest
import com.renrenex.inorbit.util.ApiInterface

class ApiRequestSender {
    /**
     * method is passed to LoginCallback unchanged alongside the listener; this class gives it no
     * meaning of its own.
     */
    fun login(
            method: Int,
            apiListener: ApiListener,
            loginReq: ContactRequest
    ) {
        // Every method re-creates the ApiInterface proxy from the cached Retrofit instance; no
        // service object is kept between requests.
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doLogin(loginReq)

        // enqueue sends the request off the calling thread, so login returns before any listener
        // method can fire.
        call.enqueue(LoginCallback(method, apiListener))
    }

    /**
     * Uses the same SessionTokenRequest type as signOut; only the endpoint and the callback
     * differ.
     */
    fun fetchUserDetails(
            apiListener: ApiListener,
            userDetailsReq: SessionTokenRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doUserDetails(userDetailsReq)

        call.enqueue(UserDetailsCallback(apiListener))
    }

    /**
     * Calls the doVerifyOtp endpoint with the contact key request, and OtpVerifyCallback handles
     * the reply.
     */
    fun sendOtp(
            apiListener: ApiListener,
            otpReq: ContactKeyRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doVerifyOtp(otpReq)

        call.enqueue(OtpVerifyCallback(apiListener))
    }

    fun register(
            apiListener: ApiListener,
            regReq: RegisterRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doRegister(regReq)

        call.enqueue(RegisterCallback(apiListener))
    }

    fun signOut(
            apiListener: ApiListener,
            signOutReq: SessionTokenRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doSignOut(signOutReq)

        call.enqueue(SignOutCallback(apiListener))
    }

    /**
     * Takes a ProfileEditListener instead of ApiListener, so its callback can report only through
     * onError or onSuccess2, not through session-expiry or completion methods.
     */
    fun editProfile(
            apiListener: ProfileEditListener,
            profileReq: ProfileUpdateRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doEditProfile(profileReq)

        call.enqueue(EditProfileCallback(apiListener))
    }

    fun fetchLocation(
            apiListener: ApiListener,
            locationReq: app.location.model.LocationListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchLocation(locationReq)

        call.enqueue(LocationSessionCallback(apiListener))
    }

    fun fetchLocationDetails(
            apiListener: ApiListener,
            locationDetailsReq: LocationSessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchLocationDetails(locationDetailsReq)

        call.enqueue(LocationDetailsCallback(apiListener))
    }

    fun fetchDirectory(
            apiListener: ApiListener,
            directoryReq: app.store.DirectoryRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchDirectory(directoryReq)

        call.enqueue(DirectorySortCallback(apiListener))
    }

    /**
     * The request object is handed to DirectoryListCallback along with the listener, so the
     * callback still has what was asked for when the reply arrives.
     */
    fun fetchSubDirectory(
            apiListener: ApiListener,
            subDirectoryReq: StoreListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchSubDirectory(subDirectoryReq)

        call.enqueue(DirectoryListCallback(subDirectoryReq, apiListener))
    }

    fun fetchConvi(
            apiListener: ApiListener,
            conveniencesReq: ConveniencesRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchConvi(conveniencesReq)

        call.enqueue(ConveniencesCallback(apiListener))
    }

    fun fetchMallInfo(
            apiListener: ApiListener,
            mallInfoReq: MallInfoRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchMallInfo(mallInfoReq)

        call.enqueue(MallInfoCallback(apiListener))
    }

    /**
     * The detail lookups for stores, spas, entertainment, events and dining follow one pattern:
     * each has its own request type and its own callback, and all report through the same
     * ApiListener.
     */
    fun fetchStoreDetail(
            apiListener: ApiListener,
            storeDetailReq: StoreSessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchStoreDetail(storeDetailReq)

        call.enqueue(StoreDetailCallback(apiListener))
    }

    fun fetchSpaDetail(
            apiListener: ApiListener,
            spaDetailReq: ServiceRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchSpaDetail(spaDetailReq)

        call.enqueue(SpaDetailCallback(apiListener))
    }

    fun fetchEntertainmentDetail(
            apiListener: ApiListener,
            entertainmentDetailReq: MallStoreRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchEntertainmentDetail(entertainmentDetailReq)

        call.enqueue(EntertainmentDetailCallback(apiListener))
    }

    fun fetchEventDetail(
            apiListener: ApiListener,
            eventDetailReq: EventRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchEventDetail(eventDetailReq)

        call.enqueue(EventDetailCallback(apiListener))
    }

    fun fetchDineDetail(
            apiListener: ApiListener,
            dineDetailReq: app.store.restaurant.RestaurantRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchDineDetail(dineDetailReq)

        call.enqueue(DineDetailCallback(apiListener))
    }

    fun fetchComboDetail(
            apiListener: ApiListener,
            comboDetailReq: DealRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchComboDetail(comboDetailReq)

        call.enqueue(ComboDetailCallback(apiListener))
    }

    fun fetchCombo(
            apiListener: ApiListener,
            comboReq: SessionLocationRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchCombo(comboReq)

        call.enqueue(ComboCallback(apiListener))
    }

    /**
     * initPay, cartInitPay and redirectPay are independent requests. Nothing in this class chains
     * one to another, so any ordering between them is up to the caller.
     */
    fun initPay(
            apiListener: ApiListener,
            initPayReq: CheckoutRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doInitPay(initPayReq)

        call.enqueue(InitPayCallback(apiListener))
    }

    fun redirectPay(
            apiListener: ApiListener,
            redirectPayReq: PaymentRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doRedirectPayment(redirectPayReq)

        call.enqueue(RedirectPayCallback(apiListener))
    }

    fun cartInitPay(
            apiListener: ApiListener,
            cartInitPayReq: CartCheckoutRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doCartInitPay(cartInitPayReq)

        call.enqueue(CartInitPayCallback(apiListener))
    }

    fun fetchOShopCategories(
            apiListener: ApiListener,
            shopCategoriesReq: ShopCategoryRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchOShopCat(shopCategoriesReq)

        call.enqueue(OShopCategoriesCallback(apiListener))
    }

    fun fetchProductDetail(
            apiListener: ApiListener,
            productDetailReq: ProductRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchProductDetail(productDetailReq)

        call.enqueue(ProductDetailFetchCallback(apiListener))
    }

    fun fetchBlog(
            apiListener: ApiListener,
            blogReq: LocationSession,
            p: Int
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchBlog(blogReq)

        call.enqueue(BlogsCallback(apiListener))
    }

    fun fetchOrder(
            apiListener: ApiListener,
            orderReq: app.order.OrdersRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchOrder(orderReq)

        call.enqueue(OrderCallback(apiListener))
    }

    /**
     * loadMore and replace are never sent to the server; they only travel with the callback that
     * handles the reply.
     */
    fun fetchProductFilter(
            loadMore: Boolean,
            replace: Boolean,
            apiListener: ProductListListener,
            productFilterReq: ProductListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchProductFilter(productFilterReq)

        // FilterListCallback takes its arguments as loadMore, the listener, then replace, which
        // differs from this method's order. Swapping the two booleans would still compile.
        call.enqueue(FilterListCallback(loadMore, apiListener, replace))
    }

    fun fetchHomeData(
            apiListener: ApiListener,
            homeDataReq: app.home.model.HomeRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchHomeData(homeDataReq)

        // Logs a fixed tag and message on every home-data request, just before the call is queued.
        Log.i("reqHomeList", "reqHomeList")
        call.enqueue(HomeListCallback(apiListener))
    }

    /**
     * AddressCallback stores the returned addresses through Address.setAddresses before calling
     * onSuccess, so a listener may read them as soon as it is notified.
     */
    fun fetchAddress(
            apiListener: ApiListener,
            addressReq: app.model.address.AddressListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchAddress(addressReq)

        call.enqueue(AddressCallback(apiListener))
    }

    fun fetchFyndBrands(
            apiListener: ApiListener,
            brandsReq: BrandListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchFyndBrands(brandsReq)

        call.enqueue(FyndBrandsCallback(apiListener))
    }

    /**
     * AddToCartCallback reports success through onComplete, not onSuccess, so a listener used here
     * must handle onComplete.
     */
    fun addToCart(
            apiListener: ApiListener,
            addToCartReq: CartAddRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doAddToCart(addToCartReq)

        call.enqueue(AddToCartCallback(apiListener))
    }

    /**
     * Deleting an item and listing the cart are separate async calls. If both are issued together,
     * the list reply may arrive before the delete has finished.
     */
    fun deleteFromCart(
            apiListener: ApiListener,
            deleteFromCartReq: CartRemoveRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doDeleteFromCart(deleteFromCartReq)

        call.enqueue(DeleteFromCartCallback(apiListener))
    }

    fun fetchCartList(
            apiListener: ApiListener,
            cartListReq: CartListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchCartList(cartListReq)

        call.enqueue(CartListCallback(apiListener))
    }

    /**
     * Takes a CartCountListener instead of ApiListener, so the count is reported through that
     * interface's methods.
     */
    fun fetchCartCount(
            apiListener: CartCountListener,
            cartCountReq: CartSessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchCartCount(cartCountReq)

        call.enqueue(CartCountCallback(apiListener))
    }

    fun deleteAddress(
            apiListener: ApiListener,
            deleteAddressReq: DeleteAddressRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doDeleteAddress(deleteAddressReq)

        call.enqueue(DeleteAddressCallback(apiListener))
    }

    fun editAddress(
            apiListener: ApiListener,
            editAddressReq: EditAddressRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doEditAddress(editAddressReq)

        call.enqueue(EditAddressCallback(apiListener))
    }

    /**
     * Each blog query below is a separate endpoint with its own callback. A caller issuing several
     * gets independent replies, in whatever order the server answers.
     */
    fun fetchBlogsByItemTypes(
            apiListener: ApiListener,
            blogsByItemTypesReq: LocationBlogsRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchBlogsByType(blogsByItemTypesReq)

        call.enqueue(BlogsByItemTypesCallback(apiListener))
    }

    fun fetchSubBlogsFilter(
            apiListener: ApiListener,
            subBlogsFilterReq: BlogsTypeRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchSubBlogsFilter(subBlogsFilterReq)

        call.enqueue(SubBlogsFilterCallback(apiListener))
    }

    /**
     * Like the rest, this queues its call and returns without waiting; the SessionRequest is the
     * only input sent.
     */
    fun fetchBlogsTypeFilter(
            apiListener: ApiListener,
            blogsTypeFilterReq: SessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchBlogsTypeFilter(blogsTypeFilterReq)

        call.enqueue(BlogsTypeFilterCallback(apiListener))
    }


}
