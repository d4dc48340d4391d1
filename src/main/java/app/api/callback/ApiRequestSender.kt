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
import app.banner.SessionRequest as BannerRequest
import app.info.model.LocationRequest
import app.location.model.LocationSessionRequest
import app.model.address.AddAddressRequest
import app.model.address.SelectAddressRequest
import app.model2.EventRequest
import app.product.filter.ProductListRequest
import app.product.model.ProductRequest
import app.product.model.SessionIdRequest
import app.product.model.SessionKeyRequest
import app.state.ContactKeyRequest
import app.state.ContactRequest
import app.state.ProfileForm
import app.state.ProfileUpdateRequest
import app.state.SessionTokenRequest
import app.store.StoreListRequest
import app.store.mall.StoreRequest
import app.store.model.StoreSessionRequest
import app.store.service.ServiceRequest
import com.renrenex.inorbit.util.ApiInterface

class ApiRequestSender {
    fun login(
            method: Int,
            apiListener: ApiListener,
            loginReq: ContactRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doLogin(loginReq)

        call.enqueue(ActionResponseCallback(method, apiListener))
    }

    fun fetchUserDetails(
            apiListener: ApiListener,
            uDReq: SessionTokenRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doUserDetails(uDReq)

        call.enqueue(PathRecordCallback(apiListener))
    }

    fun sendOtp(
            apiListener: ApiListener,
            otpReq: ContactKeyRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doVerifyOtp(otpReq)

        call.enqueue(DataCallback(apiListener))
    }

    fun register(
            apiListener: ApiListener,
            regReq: ProfileForm
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doRegister(regReq)

        call.enqueue(PathSaveCallback(apiListener))
    }

    fun signOut(
            apiListener: ApiListener,
            uDReq: SessionTokenRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doSignOut(uDReq)

        call.enqueue(SimpleResultCallback(apiListener))
    }

    fun editProfile(
            apiListener: ProfileEditListener,
            regReq: ProfileUpdateRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doEditProfile(regReq)

        call.enqueue(MessageCallback(apiListener))
    }

    fun fetchLocation(
            apiListener: ApiListener,
            uDReq: app.location.model.SessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchLocation(uDReq)

        call.enqueue(LocationSessionCallback(apiListener))
    }

    fun fetchLocationD(
            apiListener: ApiListener,
            uDReq: LocationSessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchLocationDetails(uDReq)

        call.enqueue(LocationUpdateCallback(apiListener))
    }

    fun fetchDirectory(
            apiListener: ApiListener,
            uDReq: app.store.SessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchDirectory(uDReq)

        call.enqueue(DirectorySortCallback(apiListener))
    }

    fun fetchSubDirectory(
            apiListener: ApiListener,
            uDReq: StoreListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchSubDirectory(uDReq)

        call.enqueue(DirectoryListCallback(uDReq, apiListener))
    }

    fun fetchConvi(
            apiListener: ApiListener,
            uDReq: BannerRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchConvi(uDReq)

        call.enqueue(ConfigCallback2(apiListener))
    }

    fun fetchMallInfo(
            apiListener: ApiListener,
            uDReq: LocationRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchMallInfo(uDReq)

        call.enqueue(ProfileUpdateCallback(apiListener))
    }

    fun fetchStoreDetail(
            apiListener: ApiListener,
            uDReq: StoreSessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchStoreDetail(uDReq)

        call.enqueue(ResourceDetailCallback(apiListener))
    }

    fun fetchSpaDetail(
            apiListener: ApiListener,
            uDReq: ServiceRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchSpaDetail(uDReq)

        call.enqueue(ProductDetailCallback(apiListener))
    }

    fun fetchEnterDetail(
            apiListener: ApiListener,
            uDReq: StoreRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchEntertainmentDetail(uDReq)

        call.enqueue(ArchiveCallback(apiListener))
    }

    fun fetchEventDetail(
            apiListener: ApiListener,
            uDReq: EventRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchEventDetail(uDReq)

        call.enqueue(EventDetailCallback(apiListener))
    }

    fun fetchDineDetail(
            apiListener: ApiListener,
            uDReq: app.store.restaurant.StoreRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchDineDetail(uDReq)

        call.enqueue(DirectoryDataCallback(apiListener))
    }

    fun fetchComboDetail(
            apiListener: ApiListener,
            uDReq: DealRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchComboDetail(uDReq)

        call.enqueue(DirectoryCallback(apiListener))
    }

    fun fetchCombo(
            apiListener: ApiListener,
            uDReq: SessionLocationRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchCombo(uDReq)

        call.enqueue(ComboCallback(apiListener))
    }

    fun initPay(
            apiListener: ApiListener,
            uDReq: CheckoutRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doInitPay(uDReq)

        call.enqueue(ActionResultCallback(apiListener))
    }

    fun redirectPay(
            apiListener: ApiListener,
            uDReq: PaymentRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doRedirectPayment(uDReq)

        call.enqueue(CompletionCallback(apiListener))
    }

    fun cartInitPay(
            apiListener: ApiListener,
            uDReq: CartCheckoutRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doCartInitPay(uDReq)

        call.enqueue(ConfigCallback(apiListener))
    }

    fun fetchOShopCategories(
            apiListener: ApiListener,
            uDReq: SessionKeyRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchOShopCat(uDReq)

        call.enqueue(MultiListCallback(apiListener))
    }

    fun fetchProductDetail(
            apiListener: ApiListener,
            uDReq: ProductRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchProductDetail(uDReq)

        call.enqueue(SettingsFetchCallback(apiListener))
    }

    fun fetchBlog(
            apiListener: ApiListener,
            uDReq: LocationSession,
            p: Int
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchBlog(uDReq)

        call.enqueue(BlogSizesCallback(apiListener))
    }

    fun fetchOrder(
            apiListener: ApiListener,
            uDReq: app.order.SessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchOrder(uDReq)

        call.enqueue(SettingsCallback(apiListener))
    }

    fun fetchProductFilter(
            doPoll: Boolean,
            showLoader: Boolean,
            apiListener: BaseCallbackListener,
            uDReq: ProductListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchProductFilter(uDReq)

        call.enqueue(FilterListCallback(doPoll, apiListener, showLoader))
    }

    fun fetchHomeData(
            apiListener: ApiListener,
            uDReq: app.home.model.LocationSession
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchHomeData(uDReq)

        Log.i("reqHomeList", "reqHomeList")
        call.enqueue(HomeListCallback(apiListener))
    }

    fun fetchAddress(
            apiListener: ApiListener,
            uDReq: app.model.address.SessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchAddress(uDReq)

        call.enqueue(AddressCallback(apiListener))
    }

    fun fetchFyndBrands(
            apiListener: ApiListener,
            uDReq: SessionIdRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchFyndBrands(uDReq)

        call.enqueue(FyndBrandsCallback(apiListener))
    }

    fun addToCart(
            apiListener: ApiListener,
            uDReq: CartAddRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doAddToCart(uDReq)

        call.enqueue(AddToCartCallback(apiListener))
    }

    fun deleteFromCart(
            apiListener: ApiListener,
            uDReq: CartRemoveRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doDeleteFromCart(uDReq)

        call.enqueue(CompleteCallback(apiListener))
    }

    fun fetchCartList(
            apiListener: ApiListener,
            uDReq: CartListRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchCartList(uDReq)

        call.enqueue(DataSyncCallback(apiListener))
    }

    fun fetchCartCount(
            apiListener: ProfileLoadListener,
            uDReq: CartSessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchCartCount(uDReq)

        call.enqueue(PageDataCallback(apiListener))
    }

    fun deleteAddress(
            apiListener: ApiListener,
            uDReq: SelectAddressRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doDeleteAddress(uDReq)

        call.enqueue(VoidCallback(apiListener))
    }

    fun editAddress(
            apiListener: ApiListener,
            uDReq: AddAddressRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doEditAddress(uDReq)

        call.enqueue(StatusCallback(apiListener))
    }

    fun fetchBlogsByItemTypes(
            apiListener: ApiListener,
            uDReq: LocationBlogsRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchBlogsByType(uDReq)

        call.enqueue(BlogSizesSyncCallback(apiListener))
    }

    fun fetchSubBlogsFilter(
            apiListener: ApiListener,
            uDReq: BlogsTypeRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchSubBlogsFilter(uDReq)

        call.enqueue(BlogSaveCallback(apiListener))
    }

    fun fetchBlogsTypeFilter(
            apiListener: ApiListener,
            uDReq: SessionRequest
    ) {
        val call = RetrofitClient.getClient().create(ApiInterface::class.java).doFetchBlogsTypeFilter(uDReq)

        call.enqueue(BlogListCallback(apiListener))
    }


}
