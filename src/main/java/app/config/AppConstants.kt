/*
 * Holds shared fixed strings and numbers: user-facing messages, local broadcast action names, the
 * preference file and key names, colors, and paging defaults. The sender and the receivers of a
 * broadcast must use the same action string. Stored preference keys must stay as they are, or
 * values saved earlier can no longer be found.
 */
package app.config

object AppConstants {
  /**
   * unexpectedResponse and serverErrorMessage hold the same text. The callbacks use the first for
   * a null body and the second for a null response code.
   */
  val unexpectedResponse = "Unexpected response from server"
  val networkErrorMessage =
      "Oops! Something went wrong.\nMake sure you are connected to internet and try again."
  /**
   * Unicode escape for the Indian rupee sign.
   */
  val rupeeSymbol = "\u20B9"
  /**
   * Paging defaults: ten items per page, starting at index one.
   */
  val defaultPageSize = 10
  val firstIndex = 1
  val callPermissionRationale =
      "Hi, we use call permission to make calls, please grant it for ease."
  val noticeTitle = "Notice"
  val darkTextColor = "#212121"
  val greyColor = "#a1a1a1"
  val mallSelectedAction = "MallSelected"
  val mallChangedAction = "MallChanged"
  val signOutSelectedAction = "SignOutSelected"
  val blogFilterSelectedAction = "BlogFilterSelected"
  val addressEditedAction = "addressEdited"
  val profileSelectedAction = "ProfileSelected"
  val cartChangedAction = "CartChanged"
  val paymentCloseAction = "paymentClose"
  val sortSelectedAction = "SortSelected"
  val filterSelectedAction = "FilterSelected"
  val clearSelectedAction = "ClearSelected"
  val currentMallKey = "CUREENT_MALL"
  val currentMallValidKey = "CURRENT_MALL_VALID"
  val currentMallNameKey = "CURRENT_MALL_NAME"
  val currentMallIdKey = "CURRENT_MALL_ID"
  val prefsName = "com.renrenex.inorbit.prefs"
  val userSessionKey = "USER_SESSION"
  val userIsValidKey = "USER_ISVALID"
  val dirPositionKey = "DIR_POSITION"
  val assistTypeKey = "ASSIST_TYPE"
  val assistContactKey = "ASSIST_CONTACT"
  val assistConviKey = "ASSIST_CONVI"
  val assistMallInfoKey = "ASSIST_MALL_INFO"
  val assistBlogKey = "ASSIST_BLOG"
  val assistOrderKey = "ASSIST_ORDER"
  val assistAddressKey = "ASSIST_ADDRESS"
  val fieldRequiredMessage = "This field is required"
  val invalidMobileMessage = "Invalid mobile number"
  val invalidEmailMessage = "Invalid email id"
  val selectGenderMessage = "Please select your gender"
  val serverErrorMessage = "Unexpected response from server"
  val invalidPinCodeMessage = "Invalid pin code"
}
