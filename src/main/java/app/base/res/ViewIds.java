/*
 * Gives each of a set of names an int identifier, held in public static final fields, with no
 * methods, so callers read a value directly as ViewIds.NAME. The values share the high half 0x7f08
 * and rise by exactly one per field, in declaration order, from ALT at 0x7f080000 to wvMain at
 * 0x7f0801d1. There are no gaps and no repeats. Declaration order is plain character-code order,
 * so uppercase letters come before '_' and '_' comes before lowercase letters. Most fields get
 * their value where they are declared. The rest are blank finals that the static block at the end
 * fills in, and reading any one of them from another class first runs that block.
 */
package app.base.res;

/**
 * Final, and holding nothing but static fields, so no subclass or instance is ever needed to reach
 * a value.
 */
public final class ViewIds {

  

  /**
   * The sequence starts here with low part 0. The seven all-uppercase or capital-first names take
   * 0x7f080000 to 0x7f080006, because every uppercase letter has a lower character code than every
   * lowercase one.
   */
  public static final int ALT=0x7f080000;

  

  /**
   * An initialized final int like this is a compile-time constant. Java copies its value into each
   * class that reads it. Changing the number here therefore has no effect on a reading class until
   * that class is recompiled too, whereas the blank finals assigned in the static block are read
   * at run time.
   */
  public static final int CTRL=0x7f080001;

  

  public static final int FUNCTION=0x7f080002;

  

  /**
   * The capital L places this name among the uppercase names at 0x7f080003, far from llFilter at
   * 0x7f0800d4. Two names that differ only in letter case are separate fields with unrelated
   * places in the sequence.
   */
  public static final int LLExtra=0x7f080003;

  

  public static final int META=0x7f080004;

  

  public static final int SHIFT=0x7f080005;

  

  public static final int SYM=0x7f080006;

  

  /**
   * The first lowercase name, at 0x7f080007, right after SYM at 0x7f080006. From here on, names
   * are ordered letter by letter by character code.
   */
  public static final int action0=0x7f080007;

  

  public static final int action_bar=0x7f080008;

  

  public static final int action_bar_activity_content=0x7f080009;

  

  public static final int action_bar_container=0x7f08000a;

  

  public static final int action_bar_root=0x7f08000b;

  

  public static final int action_bar_spinner=0x7f08000c;

  

  public static final int action_bar_subtitle=0x7f08000d;

  

  public static final int action_bar_title=0x7f08000e;

  

  public static final int action_cart=0x7f08000f;

  

  public static final int action_container=0x7f080010;

  

  public static final int action_context_bar=0x7f080011;

  

  public static final int action_divider=0x7f080012;

  

  public static final int action_image=0x7f080013;

  

  public static final int action_menu_divider=0x7f080014;

  

  public static final int action_menu_presenter=0x7f080015;

  

  public static final int action_mode_bar=0x7f080016;

  

  public static final int action_mode_bar_stub=0x7f080017;

  

  public static final int action_mode_close_button=0x7f080018;

  

  public static final int action_text=0x7f080019;

  

  public static final int actions=0x7f08001a;

  

  public static final int activity_chooser_view_content=0x7f08001b;

  

  public static final int add=0x7f08001c;

  

  public static final int alertTitle=0x7f08001d;

  

  public static final int all=0x7f08001e;

  

  public static final int always=0x7f08001f;

  

  public static final int appBarLayout=0x7f080020;

  

  public static final int appbar=0x7f080021;

  

  public static final int async=0x7f080022;

  

  public static final int auto=0x7f080023;

  

  public static final int barrier=0x7f080024;

  

  public static final int beginning=0x7f080025;

  

  public static final int blocking=0x7f080026;

  

  public static final int boldFontTV=0x7f080027;

  

  public static final int boldFontTV2=0x7f080028;

  

  public static final int bottom=0x7f080029;

  

  /**
   * This is a blank final, so its value, 0x7f08002a, comes only from the static block. It fills
   * the slot between bottom at 0x7f080029 and btnAddToCart at 0x7f08002b. Declaring a blank final
   * without assigning it exactly once in that block does not compile.
   */
  public static final int btnAddNew;

  

  /**
   * This is a separate field from btnAddtoCart below, even though the two names differ only in the
   * case of one letter. 'T' (0x54) sorts before 't' (0x74), so this one gets 0x7f08002b and the
   * other gets 0x7f08002c. Mixing up the two names silently yields a different id.
   */
  public static final int btnAddToCart=0x7f08002b;

  

  public static final int btnAddtoCart;

  

  public static final int btnApply;

  

  public static final int btnBookCab;

  

  public static final int btnBuyNow;

  

  public static final int btnCall;

  

  public static final int btnClear;

  

  public static final int btnContinue;

  

  public static final int btnDcr;

  

  public static final int btnFilter;

  

  public static final int btnInc;

  

  /**
   * This field is initialized where it is declared, even though it sits amid a run of blank
   * finals. 0x7f080036 still falls between btnInc at 0x7f080035 and btnLoginFB at 0x7f080037,
   * because where a value is assigned never changes its place in the sequence.
   */
  public static final int btnLike=0x7f080036;

  

  public static final int btnLoginFB;

  

  public static final int btnLoginGoogle;

  

  public static final int btnProceed;

  

  public static final int btnResendCOde;

  

  public static final int btnReview;

  

  public static final int btnShare;

  

  public static final int btnShopStore;

  

  public static final int btnSize;

  

  public static final int btnSort;

  

  public static final int btnTnC;

  

  public static final int buttonPanel=0x7f080041;

  

  public static final int cancel_action=0x7f080042;

  

  public static final int card_view=0x7f080043;

  

  public static final int cart_badge=0x7f080044;

  

  public static final int cbFilterValue=0x7f080045;

  

  /**
   * Java allows only constant expressions as switch case labels. cbFilterValue above qualifies,
   * but this blank final does not, even though its value, 0x7f080046, is fixed. To branch on it,
   * callers have to compare with if/else.
   */
  public static final int cbSave;

  

  public static final int center=0x7f080047;

  

  public static final int center_horizontal=0x7f080048;

  

  public static final int center_vertical=0x7f080049;

  

  public static final int chains=0x7f08004a;

  

  public static final int checkbox=0x7f08004b;

  

  public static final int chronometer=0x7f08004c;

  

  public static final int clMain;

  

  public static final int clNavHeader;

  

  public static final int clip_horizontal=0x7f08004f;

  

  public static final int clip_vertical=0x7f080050;

  

  public static final int collapseActionView=0x7f080051;

  

  public static final int collapsingToolbarLayout;

  

  public static final int container;

  

  public static final int contentPanel=0x7f080054;

  

  public static final int coordinator=0x7f080055;

  

  public static final int coordinatorLayout=0x7f080056;

  

  public static final int coordinatorLayout2=0x7f080057;

  

  public static final int ctl;

  

  public static final int custom=0x7f080059;

  

  public static final int customPanel=0x7f08005a;

  

  /**
   * Digits in names are compared as characters, not as numbers. That gives cw_0 0x5b, cw_180 0x5c,
   * cw_270 0x5d and cw_90 0x5e, so cw_90 comes last because '9' is greater than '2'.
   */
  public static final int cw_0=0x7f08005b;

  

  public static final int cw_180=0x7f08005c;

  

  public static final int cw_270=0x7f08005d;

  

  public static final int cw_90=0x7f08005e;

  

  public static final int decor_content_parent=0x7f08005f;

  

  public static final int default_activity_button=0x7f080060;

  

  public static final int design_bottom_sheet=0x7f080061;

  

  public static final int design_menu_item_action_area=0x7f080062;

  

  public static final int design_menu_item_action_area_stub=0x7f080063;

  

  public static final int design_menu_item_text=0x7f080064;

  

  public static final int design_navigation_view=0x7f080065;

  

  public static final int dimensions=0x7f080066;

  

  public static final int direct=0x7f080067;

  

  public static final int disableHome=0x7f080068;

  

  /**
   * A name that is a prefix of another sorts first. dotLoading gets 0x7f080069 from the static
   * block, and dotLoading1, declared next, gets 0x7f08006a inline.
   */
  public static final int dotLoading;

  

  public static final int dotLoading1=0x7f08006a;

  

  public static final int drawer_layout;

  

  public static final int eLVnavMenu;

  

  public static final int edit_query=0x7f08006d;

  

  public static final int elShopCat=0x7f08006e;

  

  public static final int end=0x7f08006f;

  

  public static final int end_padder=0x7f080070;

  

  public static final int enterAlways=0x7f080071;

  

  public static final int enterAlwaysCollapsed=0x7f080072;

  

  public static final int etAddAddress;

  

  public static final int etAddCity;

  

  public static final int etAddContact;

  

  public static final int etAddFName;

  

  public static final int etAddLName;

  

  public static final int etAddPin;

  

  public static final int etAddState;

  

  public static final int etLoginMobile;

  

  /**
   * etOtp1 through etOtp6 hold the consecutive values 0x7f08007b to 0x7f080080. Single digits sort
   * in numeric order, so here the name numbering and the values line up.
   */
  public static final int etOtp1;

  

  public static final int etOtp2;

  

  public static final int etOtp3;

  

  public static final int etOtp4;

  

  public static final int etOtp5;

  

  public static final int etOtp6;

  

  public static final int etRegsiterDob;

  

  public static final int etRegsiterEmail;

  

  public static final int etRegsiterFName;

  

  public static final int etRegsiterLName;

  

  /**
   * This field is back to an inline value at 0x7f080085. It directly follows the last of the
   * blank-final et names, etRegsiterLName at 0x7f080084.
   */
  public static final int exitUntilCollapsed=0x7f080085;

  

  public static final int expand_activities_button=0x7f080086;

  

  public static final int expanded_menu=0x7f080087;

  

  public static final int fill=0x7f080088;

  

  public static final int fill_horizontal=0x7f080089;

  

  public static final int fill_vertical=0x7f08008a;

  

  public static final int fixed=0x7f08008b;

  

  public static final int flMain=0x7f08008c;

  

  public static final int forever=0x7f08008d;

  

  public static final int frameLayout=0x7f08008e;

  

  public static final int frameMain=0x7f08008f;

  

  public static final int ghost_view=0x7f080090;

  

  public static final int gone=0x7f080091;

  

  public static final int groups=0x7f080092;

  

  public static final int home=0x7f080093;

  

  public static final int homeAsUp=0x7f080094;

  

  public static final int homeTabs;

  

  public static final int horizontal=0x7f080096;

  

  public static final int ibClose;

  

  public static final int ibtnDelete;

  

  public static final int ibtnEdit;

  

  public static final int icon=0x7f08009a;

  

  public static final int icon_group=0x7f08009b;

  

  public static final int ifRoom=0x7f08009c;

  

  public static final int image=0x7f08009d;

  

  public static final int imageView=0x7f08009e;

  

  public static final int imageView2=0x7f08009f;

  

  public static final int info=0x7f0800a0;

  

  public static final int invisible=0x7f0800a1;

  

  public static final int italic=0x7f0800a2;

  

  public static final int item_touch_helper_previous_elevation=0x7f0800a3;

  

  public static final int ivBanner;

  

  public static final int ivBlog;

  

  public static final int ivBrand;

  

  public static final int ivBrand1;

  

  public static final int ivBrand2;

  

  public static final int ivBrand3;

  

  public static final int ivBrand4;

  

  public static final int ivBrand5;

  

  public static final int ivBrandDetails;

  

  public static final int ivBrandDetails2=0x7f0800ad;

  

  public static final int ivEvent;

  

  /**
   * This inline value, 0x7f0800af, sits between two blank finals: ivEvent at 0x7f0800ae and ivMall
   * at 0x7f0800b0.
   */
  public static final int ivFilterL=0x7f0800af;

  

  public static final int ivMall;

  

  public static final int ivMovie;

  

  public static final int ivOffer=0x7f0800b2;

  

  public static final int ivPhotos;

  

  public static final int ivService;

  

  public static final int ivSlider=0x7f0800b5;

  

  public static final int ivSubDirectory;

  

  public static final int ivUser=0x7f0800b7;

  

  public static final int largeLabel=0x7f0800b8;

  

  public static final int left=0x7f0800b9;

  

  public static final int line1=0x7f0800ba;

  

  /**
   * There is no line2, yet line1 is 0x7f0800ba and line3 is 0x7f0800bb. A missing number in a name
   * never leaves a gap in the values.
   */
  public static final int line3=0x7f0800bb;

  

  public static final int linear=0x7f0800bc;

  

  public static final int linearLayout=0x7f0800bd;

  

  public static final int linearLayout10=0x7f0800be;

  

  public static final int linearLayout11=0x7f0800bf;

  

  public static final int linearLayout12=0x7f0800c0;

  

  public static final int linearLayout13=0x7f0800c1;

  

  public static final int linearLayout14=0x7f0800c2;

  

  public static final int linearLayout15=0x7f0800c3;

  

  public static final int linearLayout16=0x7f0800c4;

  

  public static final int linearLayout17=0x7f0800c5;

  

  public static final int linearLayout18=0x7f0800c6;

  

  public static final int linearLayout19=0x7f0800c7;

  

  /**
   * Character order puts linearLayout2 at 0x7f0800c8, after linearLayout19 at 0x7f0800c7 and
   * before linearLayout20 at 0x7f0800c9. So linearLayout2 is not the value of linearLayout plus
   * two (linearLayout is 0x7f0800bd).
   */
  public static final int linearLayout2=0x7f0800c8;

  

  public static final int linearLayout20=0x7f0800c9;

  

  public static final int linearLayout21=0x7f0800ca;

  

  public static final int linearLayout3=0x7f0800cb;

  

  public static final int linearLayout4=0x7f0800cc;

  

  public static final int linearLayout5=0x7f0800cd;

  

  public static final int linearLayout6=0x7f0800ce;

  

  public static final int linearLayout7=0x7f0800cf;

  

  public static final int linearLayout8=0x7f0800d0;

  

  public static final int linearLayout9=0x7f0800d1;

  

  public static final int listMode=0x7f0800d2;

  

  public static final int list_item=0x7f0800d3;

  

  public static final int llFilter;

  

  public static final int llMallLocation=0x7f0800d5;

  

  public static final int llNothing;

  

  public static final int llTNC=0x7f0800d7;

  

  /**
   * '_' (0x5f) sorts after every uppercase letter and before every lowercase one. That puts
   * ll_loader at 0x7f0800d8, after llTNC at 0x7f0800d7.
   */
  public static final int ll_loader=0x7f0800d8;

  

  public static final int mainLayout=0x7f0800d9;

  

  public static final int main_content=0x7f0800da;

  

  public static final int masked=0x7f0800db;

  

  public static final int media_actions=0x7f0800dc;

  

  public static final int message=0x7f0800dd;

  

  public static final int middle=0x7f0800de;

  

  public static final int mini=0x7f0800df;

  

  public static final int mtTabs;

  

  public static final int multiply=0x7f0800e1;

  

  public static final int nav_camera=0x7f0800e2;

  

  public static final int nav_gallery=0x7f0800e3;

  

  public static final int nav_manage=0x7f0800e4;

  

  public static final int nav_send=0x7f0800e5;

  

  public static final int nav_share=0x7f0800e6;

  

  public static final int nav_slideshow=0x7f0800e7;

  

  public static final int nav_view=0x7f0800e8;

  

  public static final int navigation_header_container=0x7f0800e9;

  

  public static final int nestedScrollView=0x7f0800ea;

  

  public static final int nestedScrollView2=0x7f0800eb;

  

  public static final int never=0x7f0800ec;

  

  public static final int none=0x7f0800ed;

  

  public static final int normal=0x7f0800ee;

  

  public static final int notification_background=0x7f0800ef;

  

  public static final int notification_main_column=0x7f0800f0;

  

  public static final int notification_main_column_container=0x7f0800f1;

  

  public static final int packed=0x7f0800f2;

  

  public static final int parallax=0x7f0800f3;

  

  public static final int parent=0x7f0800f4;

  

  public static final int parentPanel=0x7f0800f5;

  

  public static final int parent_matrix=0x7f0800f6;

  

  public static final int pbBrand1;

  

  public static final int pbBrand2;

  

  public static final int pbBrand3;

  

  public static final int pbBrand4;

  

  public static final int pbBrand5;

  

  public static final int pbCartImage;

  

  /**
   * This is the only inline value among the pb names. It takes 0x7f0800fd between pbCartImage at
   * 0x7f0800fc and pbSub at 0x7f0800fe, both of which the static block sets.
   */
  public static final int pbLoadMore=0x7f0800fd;

  

  public static final int pbSub;

  

  public static final int pbSub2;

  

  public static final int pbWebView;

  

  public static final int pcConvi;

  

  /**
   * Here the inline values resume at 0x7f080102, right after pcConvi at 0x7f080101, the last in a
   * run of blank finals that starts with pbBrand1.
   */
  public static final int percent=0x7f080102;

  

  public static final int pin=0x7f080103;

  

  public static final int progressBar;

  

  public static final int progressBarEvent;

  

  public static final int progress_circular=0x7f080106;

  

  public static final int progress_horizontal=0x7f080107;

  

  public static final int radial=0x7f080108;

  

  public static final int radio=0x7f080109;

  

  public static final int radioFeMale;

  

  public static final int radioGroup;

  

  public static final int radioMale;

  

  public static final int ratingBar=0x7f08010d;

  

  public static final int recyclerView=0x7f08010e;

  

  public static final int restart=0x7f08010f;

  

  public static final int reverse=0x7f080110;

  

  public static final int right=0x7f080111;

  

  public static final int right_icon=0x7f080112;

  

  public static final int right_side=0x7f080113;

  

  public static final int rvAddress;

  

  public static final int rvAddressList;

  

  public static final int rvBlog;

  

  public static final int rvCart;

  

  public static final int rvConvi;

  

  public static final int rvDirectory;

  

  public static final int rvFilterKey;

  

  public static final int rvFilterValue;

  

  public static final int rvHome;

  

  public static final int rvMallInfo;

  

  public static final int rvMalls;

  

  public static final int rvMenu;

  

  /**
   * This is the only rv name given a value where it is declared, 0x7f080120. The rv names before
   * and after it run from 0x7f080114 to 0x7f080125, and all of those come from the static block.
   */
  public static final int rvOffer=0x7f080120;

  

  public static final int rvPhotos;

  

  public static final int rvProList;

  

  public static final int rvSize;

  

  public static final int rvSubDirectoryList;

  

  public static final int rvUDMenu;

  

  public static final int rzp_innerbox=0x7f080126;

  

  public static final int rzp_outerbox=0x7f080127;

  

  public static final int rzp_securedpayments=0x7f080128;

  

  public static final int rzp_theMainMagicView=0x7f080129;

  

  public static final int save_image_matrix=0x7f08012a;

  

  public static final int save_non_transition_alpha=0x7f08012b;

  

  public static final int save_scale_type=0x7f08012c;

  

  public static final int screen=0x7f08012d;

  

  public static final int scroll=0x7f08012e;

  

  public static final int scrollIndicatorDown=0x7f08012f;

  

  public static final int scrollIndicatorUp=0x7f080130;

  

  public static final int scrollView=0x7f080131;

  

  public static final int scrollable=0x7f080132;

  

  public static final int search_badge=0x7f080133;

  

  public static final int search_bar=0x7f080134;

  

  public static final int search_button=0x7f080135;

  

  public static final int search_close_btn=0x7f080136;

  

  public static final int search_edit_frame=0x7f080137;

  

  public static final int search_go_btn=0x7f080138;

  

  public static final int search_mag_icon=0x7f080139;

  

  public static final int search_plate=0x7f08013a;

  

  public static final int search_src_text=0x7f08013b;

  

  public static final int search_voice_btn=0x7f08013c;

  

  public static final int select_dialog_listview=0x7f08013d;

  

  /**
   * The static block assigns this blank final 0x7f08013e. It falls between select_dialog_listview
   * at 0x7f08013d and shortcut at 0x7f08013f.
   */
  public static final int shimmer_view_container;

  

  public static final int shortcut=0x7f08013f;

  

  public static final int showCustom=0x7f080140;

  

  public static final int showHome=0x7f080141;

  

  public static final int showTitle=0x7f080142;

  

  public static final int smallLabel=0x7f080143;

  

  public static final int snackbar_action=0x7f080144;

  

  public static final int snackbar_text=0x7f080145;

  

  public static final int snap=0x7f080146;

  

  public static final int spacer=0x7f080147;

  

  public static final int split_action_bar=0x7f080148;

  

  public static final int spread=0x7f080149;

  

  public static final int spread_inside=0x7f08014a;

  

  public static final int src_atop=0x7f08014b;

  

  public static final int src_in=0x7f08014c;

  

  public static final int src_over=0x7f08014d;

  

  public static final int standard=0x7f08014e;

  

  public static final int start=0x7f08014f;

  

  public static final int status_bar_latest_event_content=0x7f080150;

  

  public static final int submenuarrow=0x7f080151;

  

  public static final int submit_area=0x7f080152;

  

  public static final int tabItem=0x7f080153;

  

  public static final int tabItem2=0x7f080154;

  

  public static final int tabItem3=0x7f080155;

  

  public static final int tabItem4=0x7f080156;

  

  public static final int tabItem5=0x7f080157;

  

  /**
   * tabMode gets 0x7f080158, after tabItem5 at 0x7f080157, because 'M' (0x4d) has a higher
   * character code than '5' (0x35).
   */
  public static final int tabMode=0x7f080158;

  

  public static final int tag_transition_group=0x7f080159;

  

  public static final int text=0x7f08015a;

  

  public static final int text2=0x7f08015b;

  

  public static final int textSpacerNoButtons=0x7f08015c;

  

  public static final int textSpacerNoTitle=0x7f08015d;

  

  public static final int textView=0x7f08015e;

  

  public static final int textViewChild=0x7f08015f;

  

  public static final int textViewGroup=0x7f080160;

  

  public static final int text_input_password_toggle=0x7f080161;

  

  public static final int textinput_counter=0x7f080162;

  

  public static final int textinput_error=0x7f080163;

  

  public static final int thumbnail=0x7f080164;

  

  public static final int thumbnail2=0x7f080165;

  

  /**
   * The ten til names are all blank finals, holding 0x7f080166 through 0x7f08016f in a single
   * unbroken run.
   */
  public static final int tilAddAddress;

  

  public static final int tilAddCity;

  

  public static final int tilAddContact;

  

  public static final int tilAddPin;

  

  public static final int tilAddState;

  

  public static final int tilFName;

  

  public static final int tilLName;

  

  public static final int tilLoginMobile;

  

  public static final int tilRegsiterDob;

  

  public static final int tilRegsiterEmail;

  

  public static final int time=0x7f080170;

  

  public static final int title=0x7f080171;

  

  public static final int titleDividerNoCustom=0x7f080172;

  

  public static final int title_template=0x7f080173;

  

  public static final int tlSize;

  

  public static final int toolbar;

  

  public static final int toolbarMall;

  

  public static final int top=0x7f080177;

  

  public static final int topPanel=0x7f080178;

  

  public static final int touch_outside=0x7f080179;

  

  public static final int transition_current_scene=0x7f08017a;

  

  public static final int transition_layout_save=0x7f08017b;

  

  public static final int transition_position=0x7f08017c;

  

  public static final int transition_scene_layoutid_cache=0x7f08017d;

  

  public static final int transition_transform=0x7f08017e;

  

  public static final int tvAboutDes;

  

  public static final int tvAddress;

  

  public static final int tvAmount;

  

  public static final int tvAmountNew;

  

  public static final int tvBanner;

  

  public static final int tvBrandTitle;

  

  public static final int tvCatDes;

  

  /**
   * tvCatTit takes 0x7f080186 inline. That is after tvCatDes at 0x7f080185 ('T' follows 'D') and
   * before tvCatTit2 at 0x7f080187, which the static block sets.
   */
  public static final int tvCatTit=0x7f080186;

  

  public static final int tvCatTit2;

  

  public static final int tvComnt;

  

  public static final int tvConfirm=0x7f080189;

  

  public static final int tvConfirm2=0x7f08018a;

  

  public static final int tvConfirm3=0x7f08018b;

  

  public static final int tvConfirm4=0x7f08018c;

  

  public static final int tvCount;

  

  public static final int tvDetail;

  

  public static final int tvDiscount;

  

  public static final int tvEvent;

  

  public static final int tvFLoor;

  

  /**
   * tvFLoor, at 0x7f080191, sorts before this name at 0x7f080192 because uppercase 'L' (0x4c) is
   * lower than lowercase 'i' (0x69).
   */
  public static final int tvFilterLName=0x7f080192;

  

  public static final int tvFiltered;

  

  public static final int tvGridTitle;

  

  public static final int tvItems;

  

  public static final int tvLandingTitle=0x7f080196;

  

  public static final int tvLandingTitle2=0x7f080197;

  

  public static final int tvLocation;

  

  public static final int tvMall;

  

  public static final int tvMall2;

  

  public static final int tvMallDes;

  

  public static final int tvMallInfoTitle;

  

  public static final int tvMallLocation;

  

  public static final int tvMallTime;

  

  public static final int tvName;

  

  public static final int tvOldPrice;

  

  public static final int tvOpenClose;

  

  /**
   * tvOr, at 0x7f0801a2, is a prefix of tvOr3, so it comes first. tvOr3 follows at 0x7f0801a3, and
   * both are inline.
   */
  public static final int tvOr=0x7f0801a2;

  

  public static final int tvOr3=0x7f0801a3;

  

  public static final int tvPayable;

  

  public static final int tvPhotoTite;

  

  public static final int tvPhotoTite2=0x7f0801a6;

  

  public static final int tvPhotoTite3=0x7f0801a7;

  

  public static final int tvPhotoTite4=0x7f0801a8;

  

  public static final int tvPrice;

  

  public static final int tvProDes;

  

  public static final int tvProductDetail=0x7f0801ab;

  

  public static final int tvRightValue=0x7f0801ac;

  

  public static final int tvSize;

  

  public static final int tvSize2;

  

  public static final int tvSpeciality;

  

  public static final int tvStyleDes;

  

  public static final int tvStyleNoteTitle;

  

  public static final int tvSubTitle;

  

  public static final int tvTitle;

  

  public static final int tvTitle2=0x7f0801b4;

  

  public static final int tvTotalPrice;

  

  public static final int tvUD;

  

  public static final int tvUserDetailMobile;

  

  public static final int tvUserDetailName;

  

  public static final int tvVPTitle;

  

  /**
   * tvValidaity and tvValidity are separate fields with separate values: 0x7f0801ba and
   * 0x7f0801bb. Reading one never gives the other's id.
   */
  public static final int tvValidaity;

  

  public static final int tvValidity;

  

  public static final int uniform=0x7f0801bc;

  

  public static final int up=0x7f0801bd;

  

  public static final int useLogo=0x7f0801be;

  

  public static final int vColor=0x7f0801bf;

  

  public static final int vertical=0x7f0801c0;

  

  public static final int view=0x7f0801c1;

  

  public static final int view2=0x7f0801c2;

  

  public static final int view3=0x7f0801c3;

  

  public static final int view4=0x7f0801c4;

  

  public static final int view5=0x7f0801c5;

  

  /**
   * There is no view6, so view7 takes 0x7f0801c6, directly after view5 at 0x7f0801c5.
   */
  public static final int view7=0x7f0801c6;

  

  public static final int view8=0x7f0801c7;

  

  public static final int view_offset_helper=0x7f0801c8;

  

  public static final int visible=0x7f0801c9;

  

  public static final int vpIndicator;

  

  public static final int vpMenuDetail;

  

  public static final int vpProductDetail;

  

  /**
   * The underscore places vp_slider at 0x7f0801cd, after vpProductDetail at 0x7f0801cc, because
   * '_' is higher than 'P'.
   */
  public static final int vp_slider;

  

  public static final int withText=0x7f0801ce;

  

  public static final int wrap=0x7f0801cf;

  

  public static final int wrap_content=0x7f0801d0;

  

  /**
   * This is the last name in the sequence and the highest value, 0x7f0801d1, one above
   * wrap_content at 0x7f0801d0. Its assignment is the last statement of the static block.
   */
  public static final int wvMain;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // Java runs these statements once, top to bottom, when the class is initialized. Each blank
    // final has to be definitely assigned exactly once: leaving one out, or assigning it a second
    // time, is a compile error. The assignments follow the same ascending order as the
    // declarations, from 0x7f08002a here to 0x7f0801d1 at the end.
    btnAddNew=0x7f08002a;
    // This assigns the lowercase-t field at 0x7f08002c. btnAddToCart already has an initializer,
    // so assigning it here would be a compile error, because a final field cannot be assigned
    // twice.
    btnAddtoCart=0x7f08002c;
    btnApply=0x7f08002d;
    btnBookCab=0x7f08002e;
    btnBuyNow=0x7f08002f;
    btnCall=0x7f080030;
    btnClear=0x7f080031;
    btnContinue=0x7f080032;
    btnDcr=0x7f080033;
    btnFilter=0x7f080034;
    btnInc=0x7f080035;
    // The value jumps from 0x7f080035 on the line above to 0x7f080037 because 0x7f080036 belongs
    // to btnLike, which is initialized where it is declared and so has no line here.
    btnLoginFB=0x7f080037;
    btnLoginGoogle=0x7f080038;
    btnProceed=0x7f080039;
    btnResendCOde=0x7f08003a;
    btnReview=0x7f08003b;
    btnShare=0x7f08003c;
    btnShopStore=0x7f08003d;
    btnSize=0x7f08003e;
    btnSort=0x7f08003f;
    btnTnC=0x7f080040;
    cbSave=0x7f080046;
    clMain=0x7f08004d;
    clNavHeader=0x7f08004e;
    collapsingToolbarLayout=0x7f080052;
    container=0x7f080053;
    // ctl sits at 0x7f080058, between coordinatorLayout2 at 0x7f080057 and custom at 0x7f080059,
    // both inline.
    ctl=0x7f080058;
    dotLoading=0x7f080069;
    drawer_layout=0x7f08006b;
    eLVnavMenu=0x7f08006c;
    etAddAddress=0x7f080073;
    etAddCity=0x7f080074;
    etAddContact=0x7f080075;
    etAddFName=0x7f080076;
    etAddLName=0x7f080077;
    etAddPin=0x7f080078;
    etAddState=0x7f080079;
    etLoginMobile=0x7f08007a;
    etOtp1=0x7f08007b;
    etOtp2=0x7f08007c;
    etOtp3=0x7f08007d;
    etOtp4=0x7f08007e;
    etOtp5=0x7f08007f;
    etOtp6=0x7f080080;
    etRegsiterDob=0x7f080081;
    etRegsiterEmail=0x7f080082;
    etRegsiterFName=0x7f080083;
    etRegsiterLName=0x7f080084;
    // homeTabs takes 0x7f080095. That is after homeAsUp at 0x7f080094 because 'T' (0x54) is lower
    // than 'u' (0x75), and before horizontal at 0x7f080096.
    homeTabs=0x7f080095;
    ibClose=0x7f080097;
    ibtnDelete=0x7f080098;
    ibtnEdit=0x7f080099;
    ivBanner=0x7f0800a4;
    ivBlog=0x7f0800a5;
    ivBrand=0x7f0800a6;
    ivBrand1=0x7f0800a7;
    ivBrand2=0x7f0800a8;
    ivBrand3=0x7f0800a9;
    ivBrand4=0x7f0800aa;
    ivBrand5=0x7f0800ab;
    ivBrandDetails=0x7f0800ac;
    ivEvent=0x7f0800ae;
    ivMall=0x7f0800b0;
    ivMovie=0x7f0800b1;
    ivPhotos=0x7f0800b3;
    ivService=0x7f0800b4;
    ivSubDirectory=0x7f0800b6;
    llFilter=0x7f0800d4;
    llNothing=0x7f0800d6;
    mtTabs=0x7f0800e0;
    pbBrand1=0x7f0800f7;
    pbBrand2=0x7f0800f8;
    pbBrand3=0x7f0800f9;
    pbBrand4=0x7f0800fa;
    pbBrand5=0x7f0800fb;
    pbCartImage=0x7f0800fc;
    pbSub=0x7f0800fe;
    pbSub2=0x7f0800ff;
    pbWebView=0x7f080100;
    pcConvi=0x7f080101;
    // Nothing is assigned between 0x7f0800f7 and 0x7f080105 except the values of the inline fields
    // pbLoadMore at 0x7f0800fd, percent at 0x7f080102 and pin at 0x7f080103.
    progressBar=0x7f080104;
    progressBarEvent=0x7f080105;
    radioFeMale=0x7f08010a;
    radioGroup=0x7f08010b;
    radioMale=0x7f08010c;
    rvAddress=0x7f080114;
    rvAddressList=0x7f080115;
    rvBlog=0x7f080116;
    rvCart=0x7f080117;
    rvConvi=0x7f080118;
    rvDirectory=0x7f080119;
    rvFilterKey=0x7f08011a;
    rvFilterValue=0x7f08011b;
    rvHome=0x7f08011c;
    rvMallInfo=0x7f08011d;
    rvMalls=0x7f08011e;
    rvMenu=0x7f08011f;
    rvPhotos=0x7f080121;
    rvProList=0x7f080122;
    rvSize=0x7f080123;
    rvSubDirectoryList=0x7f080124;
    rvUDMenu=0x7f080125;
    shimmer_view_container=0x7f08013e;
    tilAddAddress=0x7f080166;
    tilAddCity=0x7f080167;
    tilAddContact=0x7f080168;
    tilAddPin=0x7f080169;
    tilAddState=0x7f08016a;
    tilFName=0x7f08016b;
    tilLName=0x7f08016c;
    tilLoginMobile=0x7f08016d;
    tilRegsiterDob=0x7f08016e;
    tilRegsiterEmail=0x7f08016f;
    tlSize=0x7f080174;
    toolbar=0x7f080175;
    toolbarMall=0x7f080176;
    tvAboutDes=0x7f08017f;
    tvAddress=0x7f080180;
    tvAmount=0x7f080181;
    tvAmountNew=0x7f080182;
    tvBanner=0x7f080183;
    tvBrandTitle=0x7f080184;
    tvCatDes=0x7f080185;
    tvCatTit2=0x7f080187;
    tvComnt=0x7f080188;
    tvCount=0x7f08018d;
    tvDetail=0x7f08018e;
    tvDiscount=0x7f08018f;
    tvEvent=0x7f080190;
    tvFLoor=0x7f080191;
    tvFiltered=0x7f080193;
    tvGridTitle=0x7f080194;
    tvItems=0x7f080195;
    tvLocation=0x7f080198;
    tvMall=0x7f080199;
    tvMall2=0x7f08019a;
    tvMallDes=0x7f08019b;
    tvMallInfoTitle=0x7f08019c;
    tvMallLocation=0x7f08019d;
    tvMallTime=0x7f08019e;
    tvName=0x7f08019f;
    tvOldPrice=0x7f0801a0;
    tvOpenClose=0x7f0801a1;
    tvPayable=0x7f0801a4;
    tvPhotoTite=0x7f0801a5;
    tvPrice=0x7f0801a9;
    tvProDes=0x7f0801aa;
    // tvSize and tvSize2 get consecutive values. tvRightValue, at 0x7f0801ac, is inline and sits
    // just below them.
    tvSize=0x7f0801ad;
    tvSize2=0x7f0801ae;
    tvSpeciality=0x7f0801af;
    tvStyleDes=0x7f0801b0;
    tvStyleNoteTitle=0x7f0801b1;
    tvSubTitle=0x7f0801b2;
    tvTitle=0x7f0801b3;
    tvTotalPrice=0x7f0801b5;
    tvUD=0x7f0801b6;
    tvUserDetailMobile=0x7f0801b7;
    tvUserDetailName=0x7f0801b8;
    tvVPTitle=0x7f0801b9;
    tvValidaity=0x7f0801ba;
    tvValidity=0x7f0801bb;
    vpIndicator=0x7f0801ca;
    vpMenuDetail=0x7f0801cb;
    vpProductDetail=0x7f0801cc;
    vp_slider=0x7f0801cd;
    // This is the final assignment and the top of the range. Every value from 0x7f080000 to here
    // is already taken, so a name inserted in the middle cannot keep the one-step sequence unless
    // every later name is renumbered.
    wvMain=0x7f0801d1;
  }
}
