/*
 * Declares the mall app's HTTP API for Retrofit. Each method posts one request object as the body
 * and returns a Call, whose type parameter tells the converter what class to decode the reply
 * into. Nothing is sent until the caller executes or enqueues that Call, and a Retrofit Call runs
 * only once, so a retry needs clone(). Every path is a full URL, so Retrofit uses it as written
 * instead of resolving it against the builder's base URL, and a host change means editing every
 * annotation.
 */
package com.renrenex.inorbit.util

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Two request types share a simple name across packages (EmptyModel), so every type is written
 * fully qualified; importing them would make the names collide.
 */
interface ApiInterface {

    /**
     * First step of sign-in: a ContactRequest goes out and a MessageStatus comes back; the route
     * sits beside the otpVerify route used by doVerifyOtp.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/login/otp")
    fun doLogin(@Body contactRequest: app.state.ContactRequest): Call<app.state.MessageStatus>

    /**
     * Decodes into OtpVerifyResponse, a different class from the MessageStatus that doLogin
     * returns, so the two replies are read through separate models.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/login/otpVerify")
    fun doVerifyOtp(@Body contactKeyRequest: app.state.ContactKeyRequest): Call<app.state.OtpVerifyResponse>

    /**
     * This call and doUserDetails both send a SessionTokenRequest, so a field change in that class
     * alters both request bodies.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/logout")
    fun doSignOut(@Body sessionTokenRequest: app.state.SessionTokenRequest): Call<app.state.ResultStatus>

    /**
     * Registration has its own request and response pair, separate from the profile edit classes
     * below.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/register/process")
    fun doRegister(@Body form: app.state.RegisterRequest): Call<app.state.RegisterResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/user/editProfile")
    fun doEditProfile(@Body profileUpdateRequest: app.state.ProfileUpdateRequest): Call<app.state.ProfileUpdateResponse>

    /**
     * This shares its body class with doSignOut but decodes into ProfileDetailsResponse rather
     * than the ResultStatus that sign-out returns.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/user/getUserDetails")
    fun doUserDetails(@Body sessionTokenRequest: app.state.SessionTokenRequest): Call<app.state.ProfileDetailsResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/getConvenience")
    fun doFetchConvi(@Body sessionRequest: app.banner.ConveniencesRequest): Call<app.banner.ConveniencesResponse>

    /**
     * The path is under location/, yet the request and response classes come from app.order, not
     * from the location packages.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getOrders")
    fun doFetchOrder(@Body sessionRequest: app.order.OrdersRequest): Call<app.order.OrdersResponse>

    /**
     * The reply is typed Any, so no model class shapes it; the caller gets whatever the converter
     * builds for untyped content and must check its structure itself.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/getOffers")
    fun doFetchOffer(@Body offerRequest: app.offer.model.OffersRequest): Call<Any>

    /**
     * Like doFetchOffer, the reply here is typed Any and is left for the caller to interpret.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/assistance/contactUs")
    fun doFetchContactUs(@Body emptySpacer: app.model.content.ContactUsRequest): Call<Any>

    /**
     * The reply is untyped (Any), and the request class comes from app.store2, separate from the
     * app.store classes used by the directory routes.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/getStore")
    fun doFetchStore(@Body holder: app.store2.StoresRequest): Call<Any>

    /**
     * The reply is typed Any, like the other untyped list routes above.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getMovies")
    fun doFetchMovies(@Body placeholderModel: app.placeholder.model.MoviesRequest): Call<Any>

    /**
     * Fetches the top level of the directory; doFetchSubDirectory below lists stores through a
     * StoreListRequest and decodes a StoreListResponse.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/getSuperCategory")
    fun doFetchDirectory(@Body sessionRequest: app.store.DirectoryRequest): Call<app.store.DirectoryResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/getStoreBySubCat")
    fun doFetchSubDirectory(@Body storeListRequest: app.store.StoreListRequest): Call<app.store.StoreListResponse>

    /**
     * The deal list (ComboListResponse) and the deal detail below both use request and response
     * classes from app.api.deal.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getDeals")
    fun doFetchCombo(@Body sessionLocationRequest: app.api.deal.SessionLocationRequest): Call<app.api.deal.ComboListResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getDealAndAddress")
    fun doFetchComboDetail(@Body dealRequest: app.api.deal.DealRequest): Call<app.api.deal.DealResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getHomePageData")
    fun doFetchHomeData(@Body locationSession: app.home.model.HomeRequest): Call<app.home.model.HomeResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/mallInformation")
    fun doFetchMallInfo(@Body locationRequest: app.info.model.MallInfoRequest): Call<app.info.model.MallInfoResponse>

    /**
     * Each directory detail route from here through doFetchStoreDetail has its own request and
     * response classes, and no two of them share a type, so changing one model does not affect the
     * others.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/directory/getDineDetails")
    fun doFetchDineDetail(@Body storeRequest: app.store.restaurant.RestaurantRequest): Call<app.store.restaurant.RestaurantResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/directory/getEntertainmentDetails")
    fun doFetchEntertainmentDetail(@Body storeRequest: app.store.mall.MallStoreRequest): Call<app.store.mall.MallStoreResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/directory/getEventDetails")
    fun doFetchEventDetail(@Body eventRequest: app.model2.EventRequest): Call<app.model2.EventResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/directory/getSpaDetails")
    fun doFetchSpaDetail(@Body serviceRequest: app.store.service.ServiceRequest): Call<app.store.service.ServiceResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/directory/getStoreDetails")
    fun doFetchStoreDetail(@Body sessionRequest: app.store.model.StoreSessionRequest): Call<app.store.model.StoreResponse>

    /**
     * Brand list and category list are separate routes under shopOnline, with BrandResponse and
     * SectionResponse as their reply models.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/shopOnline/getBrandList")
    fun doFetchFyndBrands(@Body sessionRequest: app.product.model.BrandListRequest): Call<app.product.model.BrandResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/shopOnline/getCategory")
    fun doFetchOShopCat(@Body sessionRequest: app.product.model.ShopCategoryRequest): Call<app.product.model.SectionResponse>

    /**
     * This call and the filtered product list both decode into
     * app.product.model.ProductListResponse, so a field added for one affects the parsing of the
     * other.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/shopOnline/getProductList")
    fun doFetchOProduct(@Body emptyModel: app.product.model.EmptyModel): Call<app.product.model.ProductListResponse>

    /**
     * Product detail decodes into ProductResponse, a different class from the ProductListResponse
     * used by the list routes.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/shopOnline/getProductDetails")
    fun doFetchProductDetail(@Body productRequest: app.product.model.ProductRequest): Call<app.product.model.ProductResponse>

    /**
     * The request class comes from app.product.filter, while the reply reuses
     * app.product.model.ProductListResponse.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/shopOnline/getProductListByFilter")
    fun doFetchProductFilter(@Body productListRequest: app.product.filter.ProductListRequest): Call<app.product.model.ProductListResponse>

    /**
     * The blog type list and the subtype list decode into different classes, SubcategoryResponse
     * and CategoryResponse.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getBlogsType")
    fun doFetchBlogsTypeFilter(@Body sessionRequest: app.api.location.SessionRequest): Call<app.api.location.SubcategoryResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getBlogsSubType")
    fun doFetchSubBlogsFilter(@Body blogsTypeRequest: app.api.location.BlogsTypeRequest): Call<app.api.location.CategoryResponse>

    /**
     * This route and doFetchBlogsByType both decode into app.api.location.BannerResponse, so one
     * model parses both replies even though their request bodies differ.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getBlogsByBlogsSubType")
    fun doFetchBlogsBySubType(@Body emptyModel: app.api.location.EmptyModel): Call<app.api.location.BannerResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getBlogsByBlogsType")
    fun doFetchBlogsByType(@Body locationBlogsRequest: app.api.location.LocationBlogsRequest): Call<app.api.location.BannerResponse>

    /**
     * The full blog list decodes into ItemListResponse, not the BannerResponse used by the
     * filtered blog routes above.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/getBlogs")
    fun doFetchBlog(@Body session: app.api.location.LocationSession): Call<app.api.location.ItemListResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/getLocation")
    fun doFetchLocation(@Body sessionRequest: app.location.model.LocationListRequest): Call<app.location.model.LocationResponse>

    /**
     * Location details take a LocationSessionRequest, while the location list above takes a
     * LocationListRequest; both belong to app.location.model.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/locationDetails")
    fun doFetchLocationDetails(@Body locationSessionRequest: app.location.model.LocationSessionRequest): Call<app.location.model.LocationDetailResponse>

    /**
     * The address list, delete and edit routes each decode into a different reply class
     * (AddressListResponse, GenericResponse, MessageResponse), so each result has to be checked
     * through its own model.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/myAddress")
    fun doFetchAddress(@Body sessionRequest: app.model.address.AddressListRequest): Call<app.model.address.AddressListResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/deleteAddress")
    fun doDeleteAddress(@Body deleteAddressRequest: app.model.address.DeleteAddressRequest): Call<app.model.address.GenericResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/editAddress")
    fun doEditAddress(@Body addAddress: app.model.address.EditAddressRequest): Call<app.model.address.MessageResponse>

    /**
     * This call and doCartInitPay both decode into app.api.deal.PaymentResponse, so a change to
     * that class affects both deal checkout and cart checkout.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/initiatePayment")
    fun doInitPay(@Body checkoutRequest: app.api.deal.CheckoutRequest): Call<app.api.deal.PaymentResponse>

    /**
     * The body type lives in app.api.deal, but the reply decodes into
     * app.api.deal.BaseResponse, which is a different class from the user package's
     * ProfileUpdateResponse used for profile edits.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/redirectRazorRespose")
    fun doRedirectPayment(@Body paymentRequest: app.api.deal.PaymentRequest): Call<app.api.deal.BaseResponse>

    /**
     * Adding to the cart returns CartStatusResponse; the cart counter and cart list below each
     * have their own reply classes.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/addToCart")
    fun doAddToCart(@Body cartAddRequest: app.api.cart.CartAddRequest): Call<app.api.cart.CartStatusResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/cartCounter")
    fun doFetchCartCount(@Body cartSessionRequest: app.api.cart.CartSessionRequest): Call<app.api.cart.CartCountResponse>

    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/cartList")
    fun doFetchCartList(@Body cartListRequest: app.api.cart.CartListRequest): Call<app.api.cart.CartResponse>

    /**
     * Removing an item decodes into CartMessageResponse, separate from the status class returned
     * by doAddToCart.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/deleteCartItem")
    fun doDeleteFromCart(@Body cartRemoveRequest: app.api.cart.CartRemoveRequest): Call<app.api.cart.CartMessageResponse>

    /**
     * The body is a cart-package CartCheckoutRequest, but the reply uses the deal package's
     * PaymentResponse, the same class as doInitPay.
     */
    @POST("https://www.shoppingmall.example/Api/v1/User/Android/en/location/initiateCartList")
    fun doCartInitPay(@Body cartCheckoutRequest: app.api.cart.CartCheckoutRequest): Call<app.api.deal.PaymentResponse>
}
