/*
 * Maps Android layout resource ids and view tags to data-binding classes through three lookups.
 * getDataBinder takes a layout id and an inflated root view, checks that the view's tag names that
 * same layout, and builds the matching binding object. getLayoutId turns a tag string back into
 * its layout id, and convertBrIdToString turns a numeric BR id into its name through the
 * InnerBrLookup table. Both tag lookups switch on the tag's hashCode and then confirm with equals,
 * and they use the same hash labels and tag strings, so a layout added, renamed or removed has to
 * be changed in both switches. Unknown layouts give null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.garnorio.parent.tool.databinding.ActivityImPrivateChatBinding;
import com.garnorio.parent.tool.databinding.ActivityMainBinding;
import com.garnorio.parent.tool.databinding.BaseActivityPaySuccessBinding;
import com.garnorio.parent.tool.databinding.BaseActivityWebBinding;
import com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding;
import com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivityActionDetailBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivityAddTravelerBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivityOrderDetailBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivitySelectTravelerBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivityShopCartBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivitySubmitOrderBinding;
import com.garnorio.parent.tool.databinding.CampsiteActivityUpdateTravelerBinding;
import com.garnorio.parent.tool.databinding.CampsiteFragmentHomeBinding;
import com.garnorio.parent.tool.databinding.CampsiteFragmentOptionalActionListBinding;
import com.garnorio.parent.tool.databinding.CampsiteFragmentPayedActionListBinding;
import com.garnorio.parent.tool.databinding.CampsiteItemTravelerCardInfoBinding;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemActionInSubmitOrderBinding;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemOptionalActionBinding;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemOptionalActionMonthBinding;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemPayedActionBinding;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemShopCartBinding;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemTravelerBinding;
import com.garnorio.parent.tool.databinding.CampusActivityAttendanceBinding;
import com.garnorio.parent.tool.databinding.CampusActivityDynamicRecordBinding;
import com.garnorio.parent.tool.databinding.CampusActivityLeaveApplyBinding;
import com.garnorio.parent.tool.databinding.CampusActivityLeaveRecordBinding;
import com.garnorio.parent.tool.databinding.CampusActivityNoticeBinding;
import com.garnorio.parent.tool.databinding.CampusActivityOrderCreateBinding;
import com.garnorio.parent.tool.databinding.CampusActivityOrderListBinding;
import com.garnorio.parent.tool.databinding.CampusActivityProductDetailBinding;
import com.garnorio.parent.tool.databinding.CampusActivityProductListBinding;
import com.garnorio.parent.tool.databinding.CampusFragmentAlreadyPaymentBinding;
import com.garnorio.parent.tool.databinding.CampusFragmentHomeBinding;
import com.garnorio.parent.tool.databinding.CampusFragmentPendingPaymentBinding;
import com.garnorio.parent.tool.databinding.CampusRecyclerItemOrderItemBinding;
import com.garnorio.parent.tool.databinding.CmpusActivityDailyBinding;
import com.garnorio.parent.tool.databinding.CommonIncludeTitleBarLeftImageRightTextBinding;
import com.garnorio.parent.tool.databinding.DiscoverActivityMessageBinding;
import com.garnorio.parent.tool.databinding.DiscoverItemInfomationPictureBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityChangeAndRefundclassBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityChangeCourseBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityCourseSummaryBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityOrderDetailBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityParentTipBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityPayOrderBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityRefundCourseBinding;
import com.garnorio.parent.tool.databinding.ExtraActivitySelectCouponBinding;
import com.garnorio.parent.tool.databinding.ExtraActivitySelectableCourseDetailBinding;
import com.garnorio.parent.tool.databinding.ExtraActivityShopCartBinding;
import com.garnorio.parent.tool.databinding.ExtraActivitySubmitOrderBinding;
import com.garnorio.parent.tool.databinding.ExtraFragmentHomeBinding;
import com.garnorio.parent.tool.databinding.ExtraFragmentPayedCourseListBinding;
import com.garnorio.parent.tool.databinding.ExtraFragmentSelectableListBinding;
import com.garnorio.parent.tool.databinding.ExtraIncludeActivityCurrentCourseBinding;
import com.garnorio.parent.tool.databinding.ExtraRecycleItemCourseInOrderDetailBinding;
import com.garnorio.parent.tool.databinding.ExtraRecycleItemCourseInSubmitOrderBinding;
import com.garnorio.parent.tool.databinding.ExtraRecycleItemPayedCourseBinding;
import com.garnorio.parent.tool.databinding.ExtraRecycleItemSelectableCourseBinding;
import com.garnorio.parent.tool.databinding.ExtraRecycleItemSelectableWeekBinding;
import com.garnorio.parent.tool.databinding.ExtraRecycleItemShopCartBinding;
import com.garnorio.parent.tool.databinding.FragmentMyCampsitePendingPayBinding;
import com.garnorio.parent.tool.databinding.ImActivityConversationListBinding;
import com.garnorio.parent.tool.databinding.ImActivityCustomServiceBinding;
import com.garnorio.parent.tool.databinding.LoginActivityCheckingMessageBinding;
import com.garnorio.parent.tool.databinding.LoginActivityForResultBinding;
import com.garnorio.parent.tool.databinding.LoginActivitySelectCampusBinding;
import com.garnorio.parent.tool.databinding.LoginActivitySelectCityBinding;
import com.garnorio.parent.tool.databinding.LoginActivitySelectClassBinding;
import com.garnorio.parent.tool.databinding.LoginActivitySubmitMessageOnLineBinding;
import com.garnorio.parent.tool.databinding.LoginActivityToLoginBinding;
import com.garnorio.parent.tool.databinding.LoginActivityWebBinding;
import com.garnorio.parent.tool.databinding.LoginItemSelectCampusBinding;
import com.garnorio.parent.tool.databinding.LoginItemSelectCityBinding;
import com.garnorio.parent.tool.databinding.LoginItemSelectClassBinding;
import com.garnorio.parent.tool.databinding.MainFragmentDiscoverBinding;
import com.garnorio.parent.tool.databinding.MyActivityAboutEtonkidsBinding;
import com.garnorio.parent.tool.databinding.MyActivityCampsiteOrderListBinding;
import com.garnorio.parent.tool.databinding.MyActivityCouponBinding;
import com.garnorio.parent.tool.databinding.MyActivityEcaCurrencyBinding;
import com.garnorio.parent.tool.databinding.MyActivityEcaCurrencyDetailBinding;
import com.garnorio.parent.tool.databinding.MyActivityExtraOrderListBinding;
import com.garnorio.parent.tool.databinding.MyActivityFeedbackSuggestionBinding;
import com.garnorio.parent.tool.databinding.MyActivityLanguageChangeBinding;
import com.garnorio.parent.tool.databinding.MyActivityNoticeSettingBinding;
import com.garnorio.parent.tool.databinding.MyActivitySettingBinding;
import com.garnorio.parent.tool.databinding.MyActivitySwitchBabyBinding;
import com.garnorio.parent.tool.databinding.MyFragmentCampsiteAlreadyPayBinding;
import com.garnorio.parent.tool.databinding.MyFragmentCampsiteCancelPayBinding;
import com.garnorio.parent.tool.databinding.MyFragmentCurrencyInputDialogBinding;
import com.garnorio.parent.tool.databinding.MyFragmentExtraAlreadyPayBinding;
import com.garnorio.parent.tool.databinding.MyFragmentExtraCancelBinding;
import com.garnorio.parent.tool.databinding.MyFragmentExtraPendingPayBinding;
import com.garnorio.parent.tool.databinding.MyFragmentHomeBinding;
import com.garnorio.parent.tool.databinding.MyRecyclerItemCampsiteDetailBinding;
import com.garnorio.parent.tool.databinding.MyRecyclerItemCampsitePendingBinding;
import com.garnorio.parent.tool.databinding.MyRecyclerItemEcaCurrencyBinding;
import com.garnorio.parent.tool.databinding.MyRecyclerItemExtraDetailBinding;
import com.garnorio.parent.tool.databinding.MyRecyclerItemExtraPendingBinding;
import com.garnorio.parent.tool.databinding.MyRecyclerItemSwitchBabyBinding;
import com.garnorio.parent.tool.databinding.ToolbarBinding;

/**
 * Keeps no instance fields, so every answer comes only from the switch statements and the static
 * InnerBrLookup array, and repeated calls with the same arguments take the same path.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Needs no setup because the class holds no per-instance state; the public no-argument
   * constructor lets the mapper be created with a plain new.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Picks the binding class from layoutId, then checks the root view's tag before building it. A
   * known layout whose view is tagged 'layout/<name>_0' returns a new binding of that layout's
   * class, with bindingComponent and view passed straight to its constructor. A known layout with
   * a null tag throws RuntimeException, and with any other tag throws IllegalArgumentException. A
   * layoutId with no arm returns null. Example: R.layout.toolbar with a view tagged
   * 'layout/toolbar_0' returns a ToolbarBinding, while the same id with tag 'layout/toolbar_1'
   * throws 'The tag for toolbar is invalid. Received: layout/toolbar_1'.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels are R.layout fields, so they must be compile-time constants for this switch to
    // compile; the order of the arms has no effect on which one runs.
    switch(layoutId) {
      // Every arm below follows the same steps as this one; only the layout, the hash label, the
      // tag string and the binding class change.
      case com.garnorio.parent.tool.R.layout.activity_im_private_chat:{
        // The root view's tag is what ties the inflated view to this layout; it is read once and
        // reused for the null check, the hash switch and the error text.
        final Object tag = view.getTag();
        // A null tag would make tag.hashCode() throw NullPointerException, so it is rejected first
        // with a clearer message.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Switching on hashCode narrows the test to one int compare; only a tag whose hashCode
        // equals the label goes on to the string compare.
        switch(tag.hashCode()) {
          // The same label heads the arm for 'layout/activity_im_private_chat_0' in getLayoutId,
          // so the two methods agree on this tag.
          case 1938919573: {
            // equals confirms the exact string, because different strings can share a hashCode;
            // since the tag's own equals is called, a tag of another type matches only if its
            // equals accepts this String.
            if(tag.equals("layout/activity_im_private_chat_0")) {
              return new ActivityImPrivateChatBinding(bindingComponent, view);
            }
            // Leaving the inner switch on a mismatch drops to the throw below, not to the next
            // layout arm.
            break;
          }
        }
        // Any non-null tag other than the expected string ends here, such as a view inflated from
        // another layout or a tag ending in something other than _0; the message embeds the
        // received tag so the wrong value is visible.
        throw new IllegalArgumentException("The tag for activity_im_private_chat is invalid. Received: " + tag);
      }
      // For activity_main only the tag 'layout/activity_main_0' builds ActivityMainBinding; label
      // 423753077 is shared with getLayoutId.
      case com.garnorio.parent.tool.R.layout.activity_main:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 423753077: {
            if(tag.equals("layout/activity_main_0")) {
              return new ActivityMainBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // A root tagged 'layout/base_activity_pay_success_1' passes the null check, finds no arm in
      // the hash switch and throws the IllegalArgumentException for base_activity_pay_success.
      case com.garnorio.parent.tool.R.layout.base_activity_pay_success:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -51765578: {
            if(tag.equals("layout/base_activity_pay_success_0")) {
              return new BaseActivityPaySuccessBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for base_activity_pay_success is invalid. Received: " + tag);
      }
      // base_activity_web never falls back to null: once this layoutId is chosen, the call either
      // returns BaseActivityWebBinding or throws.
      case com.garnorio.parent.tool.R.layout.base_activity_web:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 751159710: {
            if(tag.equals("layout/base_activity_web_0")) {
              return new BaseActivityWebBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for base_activity_web is invalid. Received: " + tag);
      }
      // equals is case-sensitive, so a tag written 'Layout/base_include_title_bar_default_0' with
      // a capital L fails and throws here.
      case com.garnorio.parent.tool.R.layout.base_include_title_bar_default:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -225415521: {
            if(tag.equals("layout/base_include_title_bar_default_0")) {
              return new BaseIncludeTitleBarDefaultBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for base_include_title_bar_default is invalid. Received: " + tag);
      }
      // Label 1321157042 reappears in getLayoutId for the same tag, so the two methods agree on
      // which string names base_include_web_title_bar.
      case com.garnorio.parent.tool.R.layout.base_include_web_title_bar:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1321157042: {
            if(tag.equals("layout/base_include_web_title_bar_0")) {
              return new BaseIncludeWebTitleBarBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for base_include_web_title_bar is invalid. Received: " + tag);
      }
      // A null tag throws RuntimeException before any binding constructor runs, so no half-built
      // CampsiteActivityActionDetailBinding is returned.
      case com.garnorio.parent.tool.R.layout.campsite_activity_action_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1345944595: {
            if(tag.equals("layout/campsite_activity_action_detail_0")) {
              return new CampsiteActivityActionDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_action_detail is invalid. Received: " + tag);
      }
      // bindingComponent is handed through untouched, so whatever the caller passes reaches the
      // CampsiteActivityAddTravelerBinding constructor.
      case com.garnorio.parent.tool.R.layout.campsite_activity_add_traveler:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1177153812: {
            if(tag.equals("layout/campsite_activity_add_traveler_0")) {
              return new CampsiteActivityAddTravelerBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_add_traveler is invalid. Received: " + tag);
      }
      // Each successful call builds a new CampsiteActivityOrderDetailBinding; nothing is cached
      // between calls, so two calls with the same view give two objects.
      case com.garnorio.parent.tool.R.layout.campsite_activity_order_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 209937681: {
            if(tag.equals("layout/campsite_activity_order_detail_0")) {
              return new CampsiteActivityOrderDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_order_detail is invalid. Received: " + tag);
      }
      // Passing this layout's id with a view tagged for campsite_activity_add_traveler throws,
      // because only 'layout/campsite_activity_select_traveler_0' is accepted.
      case com.garnorio.parent.tool.R.layout.campsite_activity_select_traveler:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1466648093: {
            if(tag.equals("layout/campsite_activity_select_traveler_0")) {
              return new CampsiteActivitySelectTravelerBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_select_traveler is invalid. Received: " + tag);
      }
      // campsite_activity_shop_cart and extra_activity_shop_cart have separate ids, tags and
      // binding classes, so each arm checks only its own string.
      case com.garnorio.parent.tool.R.layout.campsite_activity_shop_cart:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1071419772: {
            if(tag.equals("layout/campsite_activity_shop_cart_0")) {
              return new CampsiteActivityShopCartBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_shop_cart is invalid. Received: " + tag);
      }
      // Label -1868212778 matches the getLayoutId arm for
      // 'layout/campsite_activity_submit_order_0'; the extra submit-order layout further down uses
      // a different label.
      case com.garnorio.parent.tool.R.layout.campsite_activity_submit_order:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1868212778: {
            if(tag.equals("layout/campsite_activity_submit_order_0")) {
              return new CampsiteActivitySubmitOrderBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_submit_order is invalid. Received: " + tag);
      }
      // A view carrying the tag of any other layout reaches the throw, and the message quotes that
      // foreign tag.
      case com.garnorio.parent.tool.R.layout.campsite_activity_update_traveler:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1225011152: {
            if(tag.equals("layout/campsite_activity_update_traveler_0")) {
              return new CampsiteActivityUpdateTravelerBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_activity_update_traveler is invalid. Received: " + tag);
      }
      // The error text names campsite_fragment_home, so a thrown message shows which arm rejected
      // the tag.
      case com.garnorio.parent.tool.R.layout.campsite_fragment_home:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1909606381: {
            if(tag.equals("layout/campsite_fragment_home_0")) {
              return new CampsiteFragmentHomeBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_fragment_home is invalid. Received: " + tag);
      }
      // Only 'layout/campsite_fragment_optional_action_list_0' builds
      // CampsiteFragmentOptionalActionListBinding; every other non-null tag throws
      // IllegalArgumentException.
      case com.garnorio.parent.tool.R.layout.campsite_fragment_optional_action_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -240967306: {
            if(tag.equals("layout/campsite_fragment_optional_action_list_0")) {
              return new CampsiteFragmentOptionalActionListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_fragment_optional_action_list is invalid. Received: " + tag);
      }
      // The word 'payed' is part of the tag string and is matched as written; a tag spelled with
      // 'paid' is rejected.
      case com.garnorio.parent.tool.R.layout.campsite_fragment_payed_action_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 775697411: {
            if(tag.equals("layout/campsite_fragment_payed_action_list_0")) {
              return new CampsiteFragmentPayedActionListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_fragment_payed_action_list is invalid. Received: " + tag);
      }
      // Same three outcomes as every arm: a CampsiteItemTravelerCardInfoBinding, RuntimeException
      // for a missing tag, IllegalArgumentException for a wrong one.
      case com.garnorio.parent.tool.R.layout.campsite_item_traveler_card_info:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 946944112: {
            if(tag.equals("layout/campsite_item_traveler_card_info_0")) {
              return new CampsiteItemTravelerCardInfoBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_item_traveler_card_info is invalid. Received: " + tag);
      }
      // The long tag string is compared only when the tag's hash equals -39504457, so most
      // mismatched tags skip the string compare.
      case com.garnorio.parent.tool.R.layout.campsite_recycle_item_action_in_submit_order:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -39504457: {
            if(tag.equals("layout/campsite_recycle_item_action_in_submit_order_0")) {
              return new CampsiteRecycleItemActionInSubmitOrderBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_recycle_item_action_in_submit_order is invalid. Received: " + tag);
      }
      // This tag and the _month tag in the next arm share the same start; equals tells them apart
      // because the full strings differ.
      case com.garnorio.parent.tool.R.layout.campsite_recycle_item_optional_action:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -97789096: {
            if(tag.equals("layout/campsite_recycle_item_optional_action_0")) {
              return new CampsiteRecycleItemOptionalActionBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_recycle_item_optional_action is invalid. Received: " + tag);
      }
      // Passing this id with a view tagged 'layout/campsite_recycle_item_optional_action_0'
      // throws, since that shorter tag belongs to the arm above.
      case com.garnorio.parent.tool.R.layout.campsite_recycle_item_optional_action_month:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -263558311: {
            if(tag.equals("layout/campsite_recycle_item_optional_action_month_0")) {
              return new CampsiteRecycleItemOptionalActionMonthBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_recycle_item_optional_action_month is invalid. Received: " + tag);
      }
      // Builds CampsiteRecycleItemPayedActionBinding; label 810791597 also appears in getLayoutId,
      // next to the unrelated label 809624667.
      case com.garnorio.parent.tool.R.layout.campsite_recycle_item_payed_action:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 810791597: {
            if(tag.equals("layout/campsite_recycle_item_payed_action_0")) {
              return new CampsiteRecycleItemPayedActionBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_recycle_item_payed_action is invalid. Received: " + tag);
      }
      // The layoutId selects this arm, and the tag must then name the campsite item, so a view
      // tagged for extra_recycle_item_shop_cart throws here.
      case com.garnorio.parent.tool.R.layout.campsite_recycle_item_shop_cart:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 731820716: {
            if(tag.equals("layout/campsite_recycle_item_shop_cart_0")) {
              return new CampsiteRecycleItemShopCartBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_recycle_item_shop_cart is invalid. Received: " + tag);
      }
      // The tag is read from the view on each call, so the outcome depends on the tag the view
      // holds at call time.
      case com.garnorio.parent.tool.R.layout.campsite_recycle_item_traveler:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -980714874: {
            if(tag.equals("layout/campsite_recycle_item_traveler_0")) {
              return new CampsiteRecycleItemTravelerBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campsite_recycle_item_traveler is invalid. Received: " + tag);
      }
      // The campus arms start here; their tags all begin 'layout/campus_', and each arm checks its
      // own full string.
      case com.garnorio.parent.tool.R.layout.campus_activity_attendance:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -826299153: {
            if(tag.equals("layout/campus_activity_attendance_0")) {
              return new CampusActivityAttendanceBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_attendance is invalid. Received: " + tag);
      }
      // Label 1996083671 is the largest label in getLayoutId, which is why its arm sits last
      // there.
      case com.garnorio.parent.tool.R.layout.campus_activity_dynamic_record:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1996083671: {
            if(tag.equals("layout/campus_activity_dynamic_record_0")) {
              return new CampusActivityDynamicRecordBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_dynamic_record is invalid. Received: " + tag);
      }
      // campus_activity_leave_apply and campus_activity_leave_record tags differ only in their
      // last word, and each arm accepts only its own.
      case com.garnorio.parent.tool.R.layout.campus_activity_leave_apply:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -944998366: {
            if(tag.equals("layout/campus_activity_leave_apply_0")) {
              return new CampusActivityLeaveApplyBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_leave_apply is invalid. Received: " + tag);
      }
      // A tag 'layout/campus_activity_leave_apply_0' passed with this id throws, because it
      // belongs to the arm above.
      case com.garnorio.parent.tool.R.layout.campus_activity_leave_record:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1209390177: {
            if(tag.equals("layout/campus_activity_leave_record_0")) {
              return new CampusActivityLeaveRecordBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_leave_record is invalid. Received: " + tag);
      }
      // The tag reaches hashCode whatever its type, but only equality with the expected string
      // returns CampusActivityNoticeBinding.
      case com.garnorio.parent.tool.R.layout.campus_activity_notice:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1911927710: {
            if(tag.equals("layout/campus_activity_notice_0")) {
              return new CampusActivityNoticeBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_notice is invalid. Received: " + tag);
      }
      // Nothing is inflated here: the method wraps the view it receives in a new
      // CampusActivityOrderCreateBinding.
      case com.garnorio.parent.tool.R.layout.campus_activity_order_create:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1309711661: {
            if(tag.equals("layout/campus_activity_order_create_0")) {
              return new CampusActivityOrderCreateBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_order_create is invalid. Received: " + tag);
      }
      // With this id, tag 'layout/campus_activity_order_list_0' yields
      // CampusActivityOrderListBinding, and getLayoutId maps the same tag back to this id.
      case com.garnorio.parent.tool.R.layout.campus_activity_order_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1973560181: {
            if(tag.equals("layout/campus_activity_order_list_0")) {
              return new CampusActivityOrderListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_order_list is invalid. Received: " + tag);
      }
      // Label -1456384217 is shared with the getLayoutId arm that returns
      // R.layout.campus_activity_product_detail.
      case com.garnorio.parent.tool.R.layout.campus_activity_product_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1456384217: {
            if(tag.equals("layout/campus_activity_product_detail_0")) {
              return new CampusActivityProductDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_product_detail is invalid. Received: " + tag);
      }
      // Label -2034719372 is the smallest in getLayoutId and heads that switch.
      case com.garnorio.parent.tool.R.layout.campus_activity_product_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -2034719372: {
            if(tag.equals("layout/campus_activity_product_list_0")) {
              return new CampusActivityProductListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_activity_product_list is invalid. Received: " + tag);
      }
      // The tag uses 'payment', while the my_fragment layouts use 'pay'; each tag is matched
      // exactly as spelled.
      case com.garnorio.parent.tool.R.layout.campus_fragment_already_payment:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1204138652: {
            if(tag.equals("layout/campus_fragment_already_payment_0")) {
              return new CampusFragmentAlreadyPaymentBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_fragment_already_payment is invalid. Received: " + tag);
      }
      // campus_fragment_home is one of several *_fragment_home layouts; each has its own id, so
      // their arms never overlap.
      case com.garnorio.parent.tool.R.layout.campus_fragment_home:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1159527740: {
            if(tag.equals("layout/campus_fragment_home_0")) {
              return new CampusFragmentHomeBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_fragment_home is invalid. Received: " + tag);
      }
      // A rejected tag is echoed word for word in the exception text, which shows when a view from
      // another layout was passed in.
      case com.garnorio.parent.tool.R.layout.campus_fragment_pending_payment:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -698005221: {
            if(tag.equals("layout/campus_fragment_pending_payment_0")) {
              return new CampusFragmentPendingPaymentBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_fragment_pending_payment is invalid. Received: " + tag);
      }
      // 'refundclass' is a single word in this tag and must be written that way for equals to
      // pass.
      case com.garnorio.parent.tool.R.layout.extra_activity_change_and_refundclass:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -424660394: {
            if(tag.equals("layout/extra_activity_change_and_refundclass_0")) {
              return new ExtraActivityChangeAndRefundclassBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_change_and_refundclass is invalid. Received: " + tag);
      }
      // Both this tag and the one above begin 'layout/extra_activity_change_'; only the exact full
      // string selects ExtraActivityChangeCourseBinding.
      case com.garnorio.parent.tool.R.layout.extra_activity_change_course:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1213035615: {
            if(tag.equals("layout/extra_activity_change_course_0")) {
              return new ExtraActivityChangeCourseBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_change_course is invalid. Received: " + tag);
      }
      // A null tag here throws RuntimeException, not IllegalArgumentException, so callers catching
      // only the latter would miss it.
      case com.garnorio.parent.tool.R.layout.extra_activity_course_summary:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -185521265: {
            if(tag.equals("layout/extra_activity_course_summary_0")) {
              return new ExtraActivityCourseSummaryBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_course_summary is invalid. Received: " + tag);
      }
      // Separate from campsite_activity_order_detail: the layoutId already picks this arm, and the
      // tag must agree with it.
      case com.garnorio.parent.tool.R.layout.extra_activity_order_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1646005905: {
            if(tag.equals("layout/extra_activity_order_detail_0")) {
              return new ExtraActivityOrderDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_order_detail is invalid. Received: " + tag);
      }
      // Label -190269293 also labels getLayoutId's arm for 'layout/extra_activity_parent_tip_0'.
      case com.garnorio.parent.tool.R.layout.extra_activity_parent_tip:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -190269293: {
            if(tag.equals("layout/extra_activity_parent_tip_0")) {
              return new ExtraActivityParentTipBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_parent_tip is invalid. Received: " + tag);
      }
      // Only the exact tag string is accepted; a copy with trailing whitespace would fail equals
      // and throw.
      case com.garnorio.parent.tool.R.layout.extra_activity_pay_order:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 995195020: {
            if(tag.equals("layout/extra_activity_pay_order_0")) {
              return new ExtraActivityPayOrderBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_pay_order is invalid. Received: " + tag);
      }
      // Builds ExtraActivityRefundCourseBinding once the tag is confirmed; any other tag throws
      // the refund-course message.
      case com.garnorio.parent.tool.R.layout.extra_activity_refund_course:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -487495273: {
            if(tag.equals("layout/extra_activity_refund_course_0")) {
              return new ExtraActivityRefundCourseBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_refund_course is invalid. Received: " + tag);
      }
      // A match returns at once, so the throw after the inner switch runs only when the tag does
      // not match.
      case com.garnorio.parent.tool.R.layout.extra_activity_select_coupon:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 929704414: {
            if(tag.equals("layout/extra_activity_select_coupon_0")) {
              return new ExtraActivitySelectCouponBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_select_coupon is invalid. Received: " + tag);
      }
      // The 'selectable' prefix is shared with several recycle-item layouts; the tag must carry
      // this layout's full name.
      case com.garnorio.parent.tool.R.layout.extra_activity_selectable_course_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1585060697: {
            if(tag.equals("layout/extra_activity_selectable_course_detail_0")) {
              return new ExtraActivitySelectableCourseDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_selectable_course_detail is invalid. Received: " + tag);
      }
      // Counterpart of campsite_activity_shop_cart, with its own id, label 1529385438 and binding
      // class.
      case com.garnorio.parent.tool.R.layout.extra_activity_shop_cart:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1529385438: {
            if(tag.equals("layout/extra_activity_shop_cart_0")) {
              return new ExtraActivityShopCartBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_shop_cart is invalid. Received: " + tag);
      }
      // Uses label 570810932, while the campsite submit-order arm uses -1868212778; the tags
      // differ only in their prefix.
      case com.garnorio.parent.tool.R.layout.extra_activity_submit_order:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 570810932: {
            if(tag.equals("layout/extra_activity_submit_order_0")) {
              return new ExtraActivitySubmitOrderBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_activity_submit_order is invalid. Received: " + tag);
      }
      // Builds ExtraFragmentHomeBinding; label 1266422347 pairs with getLayoutId.
      case com.garnorio.parent.tool.R.layout.extra_fragment_home:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1266422347: {
            if(tag.equals("layout/extra_fragment_home_0")) {
              return new ExtraFragmentHomeBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_fragment_home is invalid. Received: " + tag);
      }
      // 'payed' is spelled as in the campsite list, and equals requires that spelling.
      case com.garnorio.parent.tool.R.layout.extra_fragment_payed_course_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 246764768: {
            if(tag.equals("layout/extra_fragment_payed_course_list_0")) {
              return new ExtraFragmentPayedCourseListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_fragment_payed_course_list is invalid. Received: " + tag);
      }
      // Only 'layout/extra_fragment_selectable_list_0' is accepted; the same tag in getLayoutId
      // returns this layout's id.
      case com.garnorio.parent.tool.R.layout.extra_fragment_selectable_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1747044227: {
            if(tag.equals("layout/extra_fragment_selectable_list_0")) {
              return new ExtraFragmentSelectableListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_fragment_selectable_list is invalid. Received: " + tag);
      }
      // An include-style layout still needs its root tag checked like any other; a missing tag
      // throws here.
      case com.garnorio.parent.tool.R.layout.extra_include_activity_current_course:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1645326615: {
            if(tag.equals("layout/extra_include_activity_current_course_0")) {
              return new ExtraIncludeActivityCurrentCourseBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_include_activity_current_course is invalid. Received: " + tag);
      }
      // Tag and binding name both carry 'in_order_detail'; the submit-order counterpart is the
      // next arm.
      case com.garnorio.parent.tool.R.layout.extra_recycle_item_course_in_order_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -313104523: {
            if(tag.equals("layout/extra_recycle_item_course_in_order_detail_0")) {
              return new ExtraRecycleItemCourseInOrderDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_recycle_item_course_in_order_detail is invalid. Received: " + tag);
      }
      // Differs from the arm above only in 'submit_order'; each tag selects only its own binding
      // class.
      case com.garnorio.parent.tool.R.layout.extra_recycle_item_course_in_submit_order:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1903712314: {
            if(tag.equals("layout/extra_recycle_item_course_in_submit_order_0")) {
              return new ExtraRecycleItemCourseInSubmitOrderBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_recycle_item_course_in_submit_order is invalid. Received: " + tag);
      }
      // Builds ExtraRecycleItemPayedCourseBinding for the single tag
      // 'layout/extra_recycle_item_payed_course_0'.
      case com.garnorio.parent.tool.R.layout.extra_recycle_item_payed_course:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 410868912: {
            if(tag.equals("layout/extra_recycle_item_payed_course_0")) {
              return new ExtraRecycleItemPayedCourseBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_recycle_item_payed_course is invalid. Received: " + tag);
      }
      // The course item and the week item in the next arm share the 'selectable' prefix but are
      // checked separately.
      case com.garnorio.parent.tool.R.layout.extra_recycle_item_selectable_course:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -394234711: {
            if(tag.equals("layout/extra_recycle_item_selectable_course_0")) {
              return new ExtraRecycleItemSelectableCourseBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_recycle_item_selectable_course is invalid. Received: " + tag);
      }
      // Label 1854072194 appears again in getLayoutId for the same tag.
      case com.garnorio.parent.tool.R.layout.extra_recycle_item_selectable_week:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1854072194: {
            if(tag.equals("layout/extra_recycle_item_selectable_week_0")) {
              return new ExtraRecycleItemSelectableWeekBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_recycle_item_selectable_week is invalid. Received: " + tag);
      }
      // The layoutId picks this arm, so a view tagged for campsite_recycle_item_shop_cart throws
      // here.
      case com.garnorio.parent.tool.R.layout.extra_recycle_item_shop_cart:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -967855602: {
            if(tag.equals("layout/extra_recycle_item_shop_cart_0")) {
              return new ExtraRecycleItemShopCartBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for extra_recycle_item_shop_cart is invalid. Received: " + tag);
      }
      // Builds ImActivityConversationListBinding; any tag other than its own, even a sibling im_
      // tag, throws.
      case com.garnorio.parent.tool.R.layout.im_activity_conversation_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1816947407: {
            if(tag.equals("layout/im_activity_conversation_list_0")) {
              return new ImActivityConversationListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for im_activity_conversation_list is invalid. Received: " + tag);
      }
      // Label -1063012750 pairs with the getLayoutId arm for
      // 'layout/im_activity_custom_service_0'.
      case com.garnorio.parent.tool.R.layout.im_activity_custom_service:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1063012750: {
            if(tag.equals("layout/im_activity_custom_service_0")) {
              return new ImActivityCustomServiceBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for im_activity_custom_service is invalid. Received: " + tag);
      }
      // The login arms start here; each accepts only its own 'layout/login_..._0' tag.
      case com.garnorio.parent.tool.R.layout.login_activity_checking_message:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 891348872: {
            if(tag.equals("layout/login_activity_checking_message_0")) {
              return new LoginActivityCheckingMessageBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_checking_message is invalid. Received: " + tag);
      }
      // A null tag on this root throws RuntimeException before the tag is hashed.
      case com.garnorio.parent.tool.R.layout.login_activity_for_result:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1385333575: {
            if(tag.equals("layout/login_activity_for_result_0")) {
              return new LoginActivityForResultBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_for_result is invalid. Received: " + tag);
      }
      // The activity tag here and the item tag for login_item_select_campus differ, so each maps
      // to its own binding class.
      case com.garnorio.parent.tool.R.layout.login_activity_select_campus:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1347756258: {
            if(tag.equals("layout/login_activity_select_campus_0")) {
              return new LoginActivitySelectCampusBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_select_campus is invalid. Received: " + tag);
      }
      // Builds LoginActivitySelectCityBinding; the matching item layout has its own arm further
      // down.
      case com.garnorio.parent.tool.R.layout.login_activity_select_city:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 833016874: {
            if(tag.equals("layout/login_activity_select_city_0")) {
              return new LoginActivitySelectCityBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_select_city is invalid. Received: " + tag);
      }
      // Label 121901851 pairs with getLayoutId, where it sits just after login_item_select_class's
      // label.
      case com.garnorio.parent.tool.R.layout.login_activity_select_class:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 121901851: {
            if(tag.equals("layout/login_activity_select_class_0")) {
              return new LoginActivitySelectClassBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_select_class is invalid. Received: " + tag);
      }
      // The full tag 'layout/login_activity_submit_message_on_line_0' must match, including
      // 'on_line' written as two words.
      case com.garnorio.parent.tool.R.layout.login_activity_submit_message_on_line:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 809624667: {
            if(tag.equals("layout/login_activity_submit_message_on_line_0")) {
              return new LoginActivitySubmitMessageOnLineBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_submit_message_on_line is invalid. Received: " + tag);
      }
      // Builds LoginActivityToLoginBinding; label 262008267 is shared with getLayoutId.
      case com.garnorio.parent.tool.R.layout.login_activity_to_login:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 262008267: {
            if(tag.equals("layout/login_activity_to_login_0")) {
              return new LoginActivityToLoginBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_to_login is invalid. Received: " + tag);
      }
      // Separate from base_activity_web; the two web layouts have different tags, labels and
      // binding classes.
      case com.garnorio.parent.tool.R.layout.login_activity_web:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1432086992: {
            if(tag.equals("layout/login_activity_web_0")) {
              return new LoginActivityWebBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_activity_web is invalid. Received: " + tag);
      }
      // An item layout checked the same way as the full-page layouts: one tag string, one binding
      // class.
      case com.garnorio.parent.tool.R.layout.login_item_select_campus:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -50994014: {
            if(tag.equals("layout/login_item_select_campus_0")) {
              return new LoginItemSelectCampusBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_item_select_campus is invalid. Received: " + tag);
      }
      // Label 1245538990 pairs with the getLayoutId arm for 'layout/login_item_select_city_0'.
      case com.garnorio.parent.tool.R.layout.login_item_select_city:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1245538990: {
            if(tag.equals("layout/login_item_select_city_0")) {
              return new LoginItemSelectCityBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_item_select_city is invalid. Received: " + tag);
      }
      // Label 25185559 is the smallest positive label in getLayoutId.
      case com.garnorio.parent.tool.R.layout.login_item_select_class:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 25185559: {
            if(tag.equals("layout/login_item_select_class_0")) {
              return new LoginItemSelectClassBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for login_item_select_class is invalid. Received: " + tag);
      }
      // Builds MainFragmentDiscoverBinding; a view tagged for discover_activity_message is
      // rejected here.
      case com.garnorio.parent.tool.R.layout.main_fragment_discover:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -855001496: {
            if(tag.equals("layout/main_fragment_discover_0")) {
              return new MainFragmentDiscoverBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for main_fragment_discover is invalid. Received: " + tag);
      }
      // Accepts only this layout's own '_0' tag; label -1531603392 is shared with getLayoutId.
      case com.garnorio.parent.tool.R.layout.my_activity_about_etonkids:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1531603392: {
            if(tag.equals("layout/my_activity_about_etonkids_0")) {
              return new MyActivityAboutEtonkidsBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_about_etonkids is invalid. Received: " + tag);
      }
      // The campsite order list under the my_ prefix has its own tag; campsite_ layouts elsewhere
      // are not accepted here.
      case com.garnorio.parent.tool.R.layout.my_activity_campsite_order_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1276376427: {
            if(tag.equals("layout/my_activity_campsite_order_list_0")) {
              return new MyActivityCampsiteOrderListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_campsite_order_list is invalid. Received: " + tag);
      }
      // Builds MyActivityCouponBinding; a view tagged for extra_activity_select_coupon throws.
      case com.garnorio.parent.tool.R.layout.my_activity_coupon:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1290884231: {
            if(tag.equals("layout/my_activity_coupon_0")) {
              return new MyActivityCouponBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_coupon is invalid. Received: " + tag);
      }
      // This tag and the _detail tag in the next arm share a start; equals on the full string
      // separates them.
      case com.garnorio.parent.tool.R.layout.my_activity_eca_currency:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 965779808: {
            if(tag.equals("layout/my_activity_eca_currency_0")) {
              return new MyActivityEcaCurrencyBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_eca_currency is invalid. Received: " + tag);
      }
      // Passing this id with a view tagged 'layout/my_activity_eca_currency_0' throws, since that
      // tag belongs to the arm above.
      case com.garnorio.parent.tool.R.layout.my_activity_eca_currency_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 975568018: {
            if(tag.equals("layout/my_activity_eca_currency_detail_0")) {
              return new MyActivityEcaCurrencyDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_eca_currency_detail is invalid. Received: " + tag);
      }
      // Label 641725777 pairs with getLayoutId's arm for 'layout/my_activity_extra_order_list_0'.
      case com.garnorio.parent.tool.R.layout.my_activity_extra_order_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 641725777: {
            if(tag.equals("layout/my_activity_extra_order_list_0")) {
              return new MyActivityExtraOrderListBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_extra_order_list is invalid. Received: " + tag);
      }
      // Builds MyActivityFeedbackSuggestionBinding; any other non-null tag throws with the
      // feedback-suggestion message.
      case com.garnorio.parent.tool.R.layout.my_activity_feedback_suggestion:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1947553459: {
            if(tag.equals("layout/my_activity_feedback_suggestion_0")) {
              return new MyActivityFeedbackSuggestionBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_feedback_suggestion is invalid. Received: " + tag);
      }
      // One tag string, one binding class; the method has no fallback to another arm when the
      // check fails.
      case com.garnorio.parent.tool.R.layout.my_activity_language_change:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1146601862: {
            if(tag.equals("layout/my_activity_language_change_0")) {
              return new MyActivityLanguageChangeBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_language_change is invalid. Received: " + tag);
      }
      // Separate from my_activity_setting in the next arm; the two tags differ by 'notice_'.
      case com.garnorio.parent.tool.R.layout.my_activity_notice_setting:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -822108036: {
            if(tag.equals("layout/my_activity_notice_setting_0")) {
              return new MyActivityNoticeSettingBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_notice_setting is invalid. Received: " + tag);
      }
      // Passing this id with a view tagged 'layout/my_activity_notice_setting_0' throws, because
      // that longer tag belongs to the arm above.
      case com.garnorio.parent.tool.R.layout.my_activity_setting:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1243959009: {
            if(tag.equals("layout/my_activity_setting_0")) {
              return new MyActivitySettingBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_setting is invalid. Received: " + tag);
      }
      // Builds MyActivitySwitchBabyBinding; the recycler item of the same name has its own arm
      // below.
      case com.garnorio.parent.tool.R.layout.my_activity_switch_baby:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1788550512: {
            if(tag.equals("layout/my_activity_switch_baby_0")) {
              return new MyActivitySwitchBabyBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_activity_switch_baby is invalid. Received: " + tag);
      }
      // The already_pay, cancel_pay and pending layouts each have their own id and tag; this arm
      // accepts only the already_pay tag.
      case com.garnorio.parent.tool.R.layout.my_fragment_campsite_already_pay:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -239282628: {
            if(tag.equals("layout/my_fragment_campsite_already_pay_0")) {
              return new MyFragmentCampsiteAlreadyPayBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_campsite_already_pay is invalid. Received: " + tag);
      }
      // Label -894643062 pairs with getLayoutId for 'layout/my_fragment_campsite_cancel_pay_0'.
      case com.garnorio.parent.tool.R.layout.my_fragment_campsite_cancel_pay:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -894643062: {
            if(tag.equals("layout/my_fragment_campsite_cancel_pay_0")) {
              return new MyFragmentCampsiteCancelPayBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_campsite_cancel_pay is invalid. Received: " + tag);
      }
      // Builds MyFragmentCurrencyInputDialogBinding; label -1951160165 is the third-smallest in
      // getLayoutId.
      case com.garnorio.parent.tool.R.layout.my_fragment_currency_input_dialog:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1951160165: {
            if(tag.equals("layout/my_fragment_currency_input_dialog_0")) {
              return new MyFragmentCurrencyInputDialogBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_currency_input_dialog is invalid. Received: " + tag);
      }
      // The extra and campsite already-pay fragments differ only in that word; each tag is checked
      // in full.
      case com.garnorio.parent.tool.R.layout.my_fragment_extra_already_pay:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -745238494: {
            if(tag.equals("layout/my_fragment_extra_already_pay_0")) {
              return new MyFragmentExtraAlreadyPayBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_extra_already_pay is invalid. Received: " + tag);
      }
      // Builds MyFragmentExtraCancelBinding; unlike the campsite counterpart, this tag has no
      // '_pay' suffix.
      case com.garnorio.parent.tool.R.layout.my_fragment_extra_cancel:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 895521083: {
            if(tag.equals("layout/my_fragment_extra_cancel_0")) {
              return new MyFragmentExtraCancelBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_extra_cancel is invalid. Received: " + tag);
      }
      // Label 1212759585 sits next to the unrelated 1213035615 in getLayoutId; only exact label
      // equality selects an arm.
      case com.garnorio.parent.tool.R.layout.my_fragment_extra_pending_pay:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1212759585: {
            if(tag.equals("layout/my_fragment_extra_pending_pay_0")) {
              return new MyFragmentExtraPendingPayBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_extra_pending_pay is invalid. Received: " + tag);
      }
      // Another *_fragment_home layout; its own id and tag keep it apart from the campus, campsite
      // and extra home arms.
      case com.garnorio.parent.tool.R.layout.my_fragment_home:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1757606929: {
            if(tag.equals("layout/my_fragment_home_0")) {
              return new MyFragmentHomeBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_fragment_home is invalid. Received: " + tag);
      }
      // Builds MyRecyclerItemCampsiteDetailBinding; the pending item in the next arm has a
      // different tag.
      case com.garnorio.parent.tool.R.layout.my_recycler_item_campsite_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1233124639: {
            if(tag.equals("layout/my_recycler_item_campsite_detail_0")) {
              return new MyRecyclerItemCampsiteDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_recycler_item_campsite_detail is invalid. Received: " + tag);
      }
      // Label -1586557493 pairs with getLayoutId for 'layout/my_recycler_item_campsite_pending_0'.
      case com.garnorio.parent.tool.R.layout.my_recycler_item_campsite_pending:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1586557493: {
            if(tag.equals("layout/my_recycler_item_campsite_pending_0")) {
              return new MyRecyclerItemCampsitePendingBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_recycler_item_campsite_pending is invalid. Received: " + tag);
      }
      // Item counterpart of my_activity_eca_currency, with its own tag and binding class.
      case com.garnorio.parent.tool.R.layout.my_recycler_item_eca_currency:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -416749768: {
            if(tag.equals("layout/my_recycler_item_eca_currency_0")) {
              return new MyRecyclerItemEcaCurrencyBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_recycler_item_eca_currency is invalid. Received: " + tag);
      }
      // Label 729751691 sits near the unrelated 731820716 in getLayoutId; nearby labels do not
      // share arms.
      case com.garnorio.parent.tool.R.layout.my_recycler_item_extra_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 729751691: {
            if(tag.equals("layout/my_recycler_item_extra_detail_0")) {
              return new MyRecyclerItemExtraDetailBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_recycler_item_extra_detail is invalid. Received: " + tag);
      }
      // Builds MyRecyclerItemExtraPendingBinding; label -11249697 is the largest negative label in
      // getLayoutId.
      case com.garnorio.parent.tool.R.layout.my_recycler_item_extra_pending:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -11249697: {
            if(tag.equals("layout/my_recycler_item_extra_pending_0")) {
              return new MyRecyclerItemExtraPendingBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_recycler_item_extra_pending is invalid. Received: " + tag);
      }
      // Item counterpart of my_activity_switch_baby; passing this id with the activity's tag
      // throws.
      case com.garnorio.parent.tool.R.layout.my_recycler_item_switch_baby:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1556053576: {
            if(tag.equals("layout/my_recycler_item_switch_baby_0")) {
              return new MyRecyclerItemSwitchBabyBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for my_recycler_item_switch_baby is invalid. Received: " + tag);
      }
      // This arm sits out of alphabetical order, which does not matter since switch arms are
      // matched by value.
      case com.garnorio.parent.tool.R.layout.campus_recycler_item_order_item:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1962879108: {
            if(tag.equals("layout/campus_recycler_item_order_item_0")) {
              return new CampusRecyclerItemOrderItemBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for campus_recycler_item_order_item is invalid. Received: " + tag);
      }
      // 'cmpus' is spelled this way in the layout name, tag string and binding class, and all
      // three must stay consistent for equals to pass.
      case com.garnorio.parent.tool.R.layout.cmpus_activity_daily:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1779972954: {
            if(tag.equals("layout/cmpus_activity_daily_0")) {
              return new CmpusActivityDailyBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for cmpus_activity_daily is invalid. Received: " + tag);
      }
      // Builds CommonIncludeTitleBarLeftImageRightTextBinding from the longest tag string accepted
      // here.
      case com.garnorio.parent.tool.R.layout.common_include_title_bar_left_image_right_text:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1688074308: {
            if(tag.equals("layout/common_include_title_bar_left_image_right_text_0")) {
              return new CommonIncludeTitleBarLeftImageRightTextBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for common_include_title_bar_left_image_right_text is invalid. Received: " + tag);
      }
      // Builds DiscoverActivityMessageBinding; label -1689277575 pairs with getLayoutId.
      case com.garnorio.parent.tool.R.layout.discover_activity_message:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1689277575: {
            if(tag.equals("layout/discover_activity_message_0")) {
              return new DiscoverActivityMessageBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for discover_activity_message is invalid. Received: " + tag);
      }
      // 'infomation' is spelled this way in the tag and is matched as written.
      case com.garnorio.parent.tool.R.layout.discover_item_infomation_picture:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1477285151: {
            if(tag.equals("layout/discover_item_infomation_picture_0")) {
              return new DiscoverItemInfomationPictureBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for discover_item_infomation_picture is invalid. Received: " + tag);
      }
      // The name begins 'fragment_my' rather than 'my_fragment', and the tag follows that order
      // exactly.
      case com.garnorio.parent.tool.R.layout.fragment_my_campsite_pending_pay:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -1803241789: {
            if(tag.equals("layout/fragment_my_campsite_pending_pay_0")) {
              return new FragmentMyCampsitePendingPayBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for fragment_my_campsite_pending_pay is invalid. Received: " + tag);
      }
      // Last arm; with R.layout.toolbar and tag 'layout/toolbar_0' the method returns a
      // ToolbarBinding.
      case com.garnorio.parent.tool.R.layout.toolbar:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 519370695: {
            if(tag.equals("layout/toolbar_0")) {
              return new ToolbarBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // A layoutId that matches no arm skips every tag check and gives null instead of an exception,
    // so callers must handle a null result.
    return null;
  }

  /**
   * The overload taking several root views returns null for every input, including a layoutId that
   * the single-view overload handles.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. The hash switch picks at most one arm,
   * equals then confirms, and any miss, null included, gives 0, which Android never uses as a
   * resource id. Example: 'layout/toolbar_0' lands on case 519370695 and returns R.layout.toolbar,
   * while 'layout/toolbar_1' equals no string here and returns 0 whichever arm its hash reaches.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before hashCode is called, which would otherwise throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once per call; String caches it, so repeated lookups with the same
    // String object do not recompute it.
    final int code = tag.hashCode();
    // Arms are ordered by ascending label, unlike getDataBinder's order, and the order does not
    // change results; duplicate case labels do not compile, so each label here is unique.
    switch(code) {
      // Smallest label; pairs with getDataBinder's campus_activity_product_list arm.
      case -2034719372: {
        if(tag.equals("layout/campus_activity_product_list_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_product_list;
        }
        break;
      }
      // Returns the id for campus_recycler_item_order_item, whose getDataBinder arm sits near the
      // end of that switch.
      case -1962879108: {
        if(tag.equals("layout/campus_recycler_item_order_item_0")) {
          return com.garnorio.parent.tool.R.layout.campus_recycler_item_order_item;
        }
        break;
      }
      // Maps the currency input dialog tag back to its id; any other string with this hash falls
      // to 0.
      case -1951160165: {
        if(tag.equals("layout/my_fragment_currency_input_dialog_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_currency_input_dialog;
        }
        break;
      }
      // Paired with getDataBinder's my_activity_feedback_suggestion arm.
      case -1947553459: {
        if(tag.equals("layout/my_activity_feedback_suggestion_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_feedback_suggestion;
        }
        break;
      }
      // Campsite submit-order tag; the extra submit-order tag has the distinct label 570810932.
      case -1868212778: {
        if(tag.equals("layout/campsite_activity_submit_order_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_submit_order;
        }
        break;
      }
      // Paired with the im_activity_conversation_list arm in getDataBinder.
      case -1816947407: {
        if(tag.equals("layout/im_activity_conversation_list_0")) {
          return com.garnorio.parent.tool.R.layout.im_activity_conversation_list;
        }
        break;
      }
      // Matches 'fragment_my' in that order; the reversed name would fall to 0.
      case -1803241789: {
        if(tag.equals("layout/fragment_my_campsite_pending_pay_0")) {
          return com.garnorio.parent.tool.R.layout.fragment_my_campsite_pending_pay;
        }
        break;
      }
      // Activity tag only; the my_recycler_item_switch_baby tag has label -1556053576.
      case -1788550512: {
        if(tag.equals("layout/my_activity_switch_baby_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_switch_baby;
        }
        break;
      }
      // Paired with getDataBinder's extra_fragment_selectable_list arm.
      case -1747044227: {
        if(tag.equals("layout/extra_fragment_selectable_list_0")) {
          return com.garnorio.parent.tool.R.layout.extra_fragment_selectable_list;
        }
        break;
      }
      // Discover message tag back to its id; a mismatch with this hash returns 0.
      case -1689277575: {
        if(tag.equals("layout/discover_activity_message_0")) {
          return com.garnorio.parent.tool.R.layout.discover_activity_message;
        }
        break;
      }
      // Extra order detail; the campsite order detail tag uses label 209937681.
      case -1646005905: {
        if(tag.equals("layout/extra_activity_order_detail_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_order_detail;
        }
        break;
      }
      // Campsite pending item; the campsite detail item uses label 1233124639.
      case -1586557493: {
        if(tag.equals("layout/my_recycler_item_campsite_pending_0")) {
          return com.garnorio.parent.tool.R.layout.my_recycler_item_campsite_pending;
        }
        break;
      }
      // Recycler item counterpart of the -1788550512 arm above.
      case -1556053576: {
        if(tag.equals("layout/my_recycler_item_switch_baby_0")) {
          return com.garnorio.parent.tool.R.layout.my_recycler_item_switch_baby;
        }
        break;
      }
      // Paired with the getDataBinder arm that uses the same label -1531603392.
      case -1531603392: {
        if(tag.equals("layout/my_activity_about_etonkids_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_about_etonkids;
        }
        break;
      }
      // Accepts 'infomation' as spelled in the tag.
      case -1477285151: {
        if(tag.equals("layout/discover_item_infomation_picture_0")) {
          return com.garnorio.parent.tool.R.layout.discover_item_infomation_picture;
        }
        break;
      }
      // Product detail; the product list tag is the first arm above.
      case -1456384217: {
        if(tag.equals("layout/campus_activity_product_detail_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_product_detail;
        }
        break;
      }
      // Login web tag; base_activity_web's tag uses label 751159710.
      case -1432086992: {
        if(tag.equals("layout/login_activity_web_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_web;
        }
        break;
      }
      // Paired with getDataBinder's login_activity_for_result arm.
      case -1385333575: {
        if(tag.equals("layout/login_activity_for_result_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_for_result;
        }
        break;
      }
      // Close in value to the next label but an unrelated tag; only exact label equality selects
      // an arm.
      case -1347756258: {
        if(tag.equals("layout/login_activity_select_campus_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_select_campus;
        }
        break;
      }
      // Campsite action detail tag back to its id.
      case -1345944595: {
        if(tag.equals("layout/campsite_activity_action_detail_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_action_detail;
        }
        break;
      }
      // Paired with getDataBinder's campus_activity_order_create arm.
      case -1309711661: {
        if(tag.equals("layout/campus_activity_order_create_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_order_create;
        }
        break;
      }
      // Coupon activity; extra_activity_select_coupon's tag is a separate arm at 929704414.
      case -1290884231: {
        if(tag.equals("layout/my_activity_coupon_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_coupon;
        }
        break;
      }
      // Paired with getDataBinder's my_activity_campsite_order_list arm.
      case -1276376427: {
        if(tag.equals("layout/my_activity_campsite_order_list_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_campsite_order_list;
        }
        break;
      }
      // Settings tag; the notice settings tag uses -822108036.
      case -1243959009: {
        if(tag.equals("layout/my_activity_setting_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_setting;
        }
        break;
      }
      // Campsite update traveler; the add and select traveler tags have their own arms.
      case -1225011152: {
        if(tag.equals("layout/campsite_activity_update_traveler_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_update_traveler;
        }
        break;
      }
      // Leave record; the leave apply tag is at -944998366.
      case -1209390177: {
        if(tag.equals("layout/campus_activity_leave_record_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_leave_record;
        }
        break;
      }
      // Campus home; each other home tag has its own label.
      case -1159527740: {
        if(tag.equals("layout/campus_fragment_home_0")) {
          return com.garnorio.parent.tool.R.layout.campus_fragment_home;
        }
        break;
      }
      // Paired with getDataBinder's im_activity_custom_service arm.
      case -1063012750: {
        if(tag.equals("layout/im_activity_custom_service_0")) {
          return com.garnorio.parent.tool.R.layout.im_activity_custom_service;
        }
        break;
      }
      // Campsite traveler item tag back to its id.
      case -980714874: {
        if(tag.equals("layout/campsite_recycle_item_traveler_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_recycle_item_traveler;
        }
        break;
      }
      // Extra shop-cart item; the campsite item is at 731820716.
      case -967855602: {
        if(tag.equals("layout/extra_recycle_item_shop_cart_0")) {
          return com.garnorio.parent.tool.R.layout.extra_recycle_item_shop_cart;
        }
        break;
      }
      // Leave apply counterpart of the -1209390177 arm.
      case -944998366: {
        if(tag.equals("layout/campus_activity_leave_apply_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_leave_apply;
        }
        break;
      }
      // Campsite cancel-pay fragment; a mismatch returns 0.
      case -894643062: {
        if(tag.equals("layout/my_fragment_campsite_cancel_pay_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_campsite_cancel_pay;
        }
        break;
      }
      // Paired with getDataBinder's main_fragment_discover arm.
      case -855001496: {
        if(tag.equals("layout/main_fragment_discover_0")) {
          return com.garnorio.parent.tool.R.layout.main_fragment_discover;
        }
        break;
      }
      // Attendance tag back to its id.
      case -826299153: {
        if(tag.equals("layout/campus_activity_attendance_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_attendance;
        }
        break;
      }
      // Notice settings; plain settings is at -1243959009.
      case -822108036: {
        if(tag.equals("layout/my_activity_notice_setting_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_notice_setting;
        }
        break;
      }
      // Extra already-pay fragment; the campsite one is at -239282628.
      case -745238494: {
        if(tag.equals("layout/my_fragment_extra_already_pay_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_extra_already_pay;
        }
        break;
      }
      // Pending payment, spelled 'payment' as in the tag.
      case -698005221: {
        if(tag.equals("layout/campus_fragment_pending_payment_0")) {
          return com.garnorio.parent.tool.R.layout.campus_fragment_pending_payment;
        }
        break;
      }
      // Paired with getDataBinder's extra_activity_refund_course arm.
      case -487495273: {
        if(tag.equals("layout/extra_activity_refund_course_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_refund_course;
        }
        break;
      }
      // Requires 'refundclass' as one word.
      case -424660394: {
        if(tag.equals("layout/extra_activity_change_and_refundclass_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_change_and_refundclass;
        }
        break;
      }
      // Currency item; the two currency activities sit at 965779808 and 975568018.
      case -416749768: {
        if(tag.equals("layout/my_recycler_item_eca_currency_0")) {
          return com.garnorio.parent.tool.R.layout.my_recycler_item_eca_currency;
        }
        break;
      }
      // Selectable course item; the week item is at 1854072194.
      case -394234711: {
        if(tag.equals("layout/extra_recycle_item_selectable_course_0")) {
          return com.garnorio.parent.tool.R.layout.extra_recycle_item_selectable_course;
        }
        break;
      }
      // Course-in-order-detail item; the submit-order item is at 1903712314.
      case -313104523: {
        if(tag.equals("layout/extra_recycle_item_course_in_order_detail_0")) {
          return com.garnorio.parent.tool.R.layout.extra_recycle_item_course_in_order_detail;
        }
        break;
      }
      // The _month tag; the plain optional action tag is at -97789096.
      case -263558311: {
        if(tag.equals("layout/campsite_recycle_item_optional_action_month_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_recycle_item_optional_action_month;
        }
        break;
      }
      // Paired with getDataBinder's campsite_fragment_optional_action_list arm.
      case -240967306: {
        if(tag.equals("layout/campsite_fragment_optional_action_list_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_fragment_optional_action_list;
        }
        break;
      }
      // Close to -240967306 above but an unrelated tag; exact label equality decides.
      case -239282628: {
        if(tag.equals("layout/my_fragment_campsite_already_pay_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_campsite_already_pay;
        }
        break;
      }
      // Default title bar tag back to its id.
      case -225415521: {
        if(tag.equals("layout/base_include_title_bar_default_0")) {
          return com.garnorio.parent.tool.R.layout.base_include_title_bar_default;
        }
        break;
      }
      // Paired with getDataBinder's extra_activity_parent_tip arm.
      case -190269293: {
        if(tag.equals("layout/extra_activity_parent_tip_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_parent_tip;
        }
        break;
      }
      // Course summary tag back to its id.
      case -185521265: {
        if(tag.equals("layout/extra_activity_course_summary_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_course_summary;
        }
        break;
      }
      // Optional action item without the _month suffix.
      case -97789096: {
        if(tag.equals("layout/campsite_recycle_item_optional_action_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_recycle_item_optional_action;
        }
        break;
      }
      // Pay success tag; close to the next label yet a different tag.
      case -51765578: {
        if(tag.equals("layout/base_activity_pay_success_0")) {
          return com.garnorio.parent.tool.R.layout.base_activity_pay_success;
        }
        break;
      }
      // Campus selection item; the activity version is at -1347756258.
      case -50994014: {
        if(tag.equals("layout/login_item_select_campus_0")) {
          return com.garnorio.parent.tool.R.layout.login_item_select_campus;
        }
        break;
      }
      // Paired with getDataBinder's campsite_recycle_item_action_in_submit_order arm.
      case -39504457: {
        if(tag.equals("layout/campsite_recycle_item_action_in_submit_order_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_recycle_item_action_in_submit_order;
        }
        break;
      }
      // Largest negative label; extra pending item.
      case -11249697: {
        if(tag.equals("layout/my_recycler_item_extra_pending_0")) {
          return com.garnorio.parent.tool.R.layout.my_recycler_item_extra_pending;
        }
        break;
      }
      // Smallest positive label; class selection item.
      case 25185559: {
        if(tag.equals("layout/login_item_select_class_0")) {
          return com.garnorio.parent.tool.R.layout.login_item_select_class;
        }
        break;
      }
      // Class selection activity; the item version is the arm above.
      case 121901851: {
        if(tag.equals("layout/login_activity_select_class_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_select_class;
        }
        break;
      }
      // Campsite order detail tag back to its id.
      case 209937681: {
        if(tag.equals("layout/campsite_activity_order_detail_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_order_detail;
        }
        break;
      }
      // Paired with getDataBinder's extra_fragment_payed_course_list arm.
      case 246764768: {
        if(tag.equals("layout/extra_fragment_payed_course_list_0")) {
          return com.garnorio.parent.tool.R.layout.extra_fragment_payed_course_list;
        }
        break;
      }
      // Login entry tag back to its id.
      case 262008267: {
        if(tag.equals("layout/login_activity_to_login_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_to_login;
        }
        break;
      }
      // Extra paid course item, spelled 'payed' as in the tag.
      case 410868912: {
        if(tag.equals("layout/extra_recycle_item_payed_course_0")) {
          return com.garnorio.parent.tool.R.layout.extra_recycle_item_payed_course;
        }
        break;
      }
      // Paired with getDataBinder's activity_main arm.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.garnorio.parent.tool.R.layout.activity_main;
        }
        break;
      }
      // Toolbar tag back to R.layout.toolbar, the same pair as getDataBinder's last arm.
      case 519370695: {
        if(tag.equals("layout/toolbar_0")) {
          return com.garnorio.parent.tool.R.layout.toolbar;
        }
        break;
      }
      // Extra submit order; the campsite one is at -1868212778.
      case 570810932: {
        if(tag.equals("layout/extra_activity_submit_order_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_submit_order;
        }
        break;
      }
      // Paired with getDataBinder's my_activity_extra_order_list arm.
      case 641725777: {
        if(tag.equals("layout/my_activity_extra_order_list_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_extra_order_list;
        }
        break;
      }
      // Extra detail item; close to the next label but an unrelated tag.
      case 729751691: {
        if(tag.equals("layout/my_recycler_item_extra_detail_0")) {
          return com.garnorio.parent.tool.R.layout.my_recycler_item_extra_detail;
        }
        break;
      }
      // Campsite shop-cart item; the extra item is at -967855602.
      case 731820716: {
        if(tag.equals("layout/campsite_recycle_item_shop_cart_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_recycle_item_shop_cart;
        }
        break;
      }
      // Base web tag; the login web tag is at -1432086992.
      case 751159710: {
        if(tag.equals("layout/base_activity_web_0")) {
          return com.garnorio.parent.tool.R.layout.base_activity_web;
        }
        break;
      }
      // Paired with getDataBinder's campsite_fragment_payed_action_list arm.
      case 775697411: {
        if(tag.equals("layout/campsite_fragment_payed_action_list_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_fragment_payed_action_list;
        }
        break;
      }
      // Requires 'on_line' written as two words in the tag.
      case 809624667: {
        if(tag.equals("layout/login_activity_submit_message_on_line_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_submit_message_on_line;
        }
        break;
      }
      // Campsite paid action item; close to 809624667 above but unrelated.
      case 810791597: {
        if(tag.equals("layout/campsite_recycle_item_payed_action_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_recycle_item_payed_action;
        }
        break;
      }
      // City selection activity; the item version is at 1245538990.
      case 833016874: {
        if(tag.equals("layout/login_activity_select_city_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_select_city;
        }
        break;
      }
      // Paired with getDataBinder's login_activity_checking_message arm.
      case 891348872: {
        if(tag.equals("layout/login_activity_checking_message_0")) {
          return com.garnorio.parent.tool.R.layout.login_activity_checking_message;
        }
        break;
      }
      // Extra cancel fragment tag back to its id.
      case 895521083: {
        if(tag.equals("layout/my_fragment_extra_cancel_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_extra_cancel;
        }
        break;
      }
      // Coupon selection; my_activity_coupon is at -1290884231.
      case 929704414: {
        if(tag.equals("layout/extra_activity_select_coupon_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_select_coupon;
        }
        break;
      }
      // Traveler card info tag back to its id.
      case 946944112: {
        if(tag.equals("layout/campsite_item_traveler_card_info_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_item_traveler_card_info;
        }
        break;
      }
      // Currency activity; its detail tag is the next arm.
      case 965779808: {
        if(tag.equals("layout/my_activity_eca_currency_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_eca_currency;
        }
        break;
      }
      // Currency detail; a tag without '_detail' hits the arm above instead.
      case 975568018: {
        if(tag.equals("layout/my_activity_eca_currency_detail_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_eca_currency_detail;
        }
        break;
      }
      // Paired with getDataBinder's extra_activity_pay_order arm.
      case 995195020: {
        if(tag.equals("layout/extra_activity_pay_order_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_pay_order;
        }
        break;
      }
      // Campsite shop cart; the extra shop cart is at 1529385438.
      case 1071419772: {
        if(tag.equals("layout/campsite_activity_shop_cart_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_shop_cart;
        }
        break;
      }
      // Language change tag back to its id.
      case 1146601862: {
        if(tag.equals("layout/my_activity_language_change_0")) {
          return com.garnorio.parent.tool.R.layout.my_activity_language_change;
        }
        break;
      }
      // Add traveler; update and select traveler tags have their own arms.
      case 1177153812: {
        if(tag.equals("layout/campsite_activity_add_traveler_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_add_traveler;
        }
        break;
      }
      // Already payment, spelled 'payment' as in the tag.
      case 1204138652: {
        if(tag.equals("layout/campus_fragment_already_payment_0")) {
          return com.garnorio.parent.tool.R.layout.campus_fragment_already_payment;
        }
        break;
      }
      // Extra pending-pay fragment; close to the next label but unrelated.
      case 1212759585: {
        if(tag.equals("layout/my_fragment_extra_pending_pay_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_extra_pending_pay;
        }
        break;
      }
      // Change course; the change-and-refund tag is at -424660394.
      case 1213035615: {
        if(tag.equals("layout/extra_activity_change_course_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_change_course;
        }
        break;
      }
      // Paired with getDataBinder's my_recycler_item_campsite_detail arm.
      case 1233124639: {
        if(tag.equals("layout/my_recycler_item_campsite_detail_0")) {
          return com.garnorio.parent.tool.R.layout.my_recycler_item_campsite_detail;
        }
        break;
      }
      // City selection item tag back to its id.
      case 1245538990: {
        if(tag.equals("layout/login_item_select_city_0")) {
          return com.garnorio.parent.tool.R.layout.login_item_select_city;
        }
        break;
      }
      // Extra home tag back to its id.
      case 1266422347: {
        if(tag.equals("layout/extra_fragment_home_0")) {
          return com.garnorio.parent.tool.R.layout.extra_fragment_home;
        }
        break;
      }
      // Web title bar; the default title bar is at -225415521.
      case 1321157042: {
        if(tag.equals("layout/base_include_web_title_bar_0")) {
          return com.garnorio.parent.tool.R.layout.base_include_web_title_bar;
        }
        break;
      }
      // Paired with getDataBinder's campsite_activity_select_traveler arm.
      case 1466648093: {
        if(tag.equals("layout/campsite_activity_select_traveler_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_activity_select_traveler;
        }
        break;
      }
      // Extra shop cart; the campsite shop cart is at 1071419772.
      case 1529385438: {
        if(tag.equals("layout/extra_activity_shop_cart_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_shop_cart;
        }
        break;
      }
      // Selectable course detail tag back to its id.
      case 1585060697: {
        if(tag.equals("layout/extra_activity_selectable_course_detail_0")) {
          return com.garnorio.parent.tool.R.layout.extra_activity_selectable_course_detail;
        }
        break;
      }
      // Paired with getDataBinder's extra_include_activity_current_course arm.
      case 1645326615: {
        if(tag.equals("layout/extra_include_activity_current_course_0")) {
          return com.garnorio.parent.tool.R.layout.extra_include_activity_current_course;
        }
        break;
      }
      // Longest tag string in the switch; equals still checks every character.
      case 1688074308: {
        if(tag.equals("layout/common_include_title_bar_left_image_right_text_0")) {
          return com.garnorio.parent.tool.R.layout.common_include_title_bar_left_image_right_text;
        }
        break;
      }
      // my_fragment_home tag back to its id.
      case 1757606929: {
        if(tag.equals("layout/my_fragment_home_0")) {
          return com.garnorio.parent.tool.R.layout.my_fragment_home;
        }
        break;
      }
      // Accepts 'cmpus' as spelled in the tag.
      case 1779972954: {
        if(tag.equals("layout/cmpus_activity_daily_0")) {
          return com.garnorio.parent.tool.R.layout.cmpus_activity_daily;
        }
        break;
      }
      // Selectable week item tag back to its id.
      case 1854072194: {
        if(tag.equals("layout/extra_recycle_item_selectable_week_0")) {
          return com.garnorio.parent.tool.R.layout.extra_recycle_item_selectable_week;
        }
        break;
      }
      // Course-in-submit-order item; the order-detail item is at -313104523.
      case 1903712314: {
        if(tag.equals("layout/extra_recycle_item_course_in_submit_order_0")) {
          return com.garnorio.parent.tool.R.layout.extra_recycle_item_course_in_submit_order;
        }
        break;
      }
      // Campsite home; close to 1911927710 below but an unrelated tag.
      case 1909606381: {
        if(tag.equals("layout/campsite_fragment_home_0")) {
          return com.garnorio.parent.tool.R.layout.campsite_fragment_home;
        }
        break;
      }
      // Paired with getDataBinder's campus_activity_notice arm.
      case 1911927710: {
        if(tag.equals("layout/campus_activity_notice_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_notice;
        }
        break;
      }
      // Paired with getDataBinder's first arm, activity_im_private_chat.
      case 1938919573: {
        if(tag.equals("layout/activity_im_private_chat_0")) {
          return com.garnorio.parent.tool.R.layout.activity_im_private_chat;
        }
        break;
      }
      // Order list; the order create tag is at -1309711661.
      case 1973560181: {
        if(tag.equals("layout/campus_activity_order_list_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_order_list;
        }
        break;
      }
      // Largest label, so this arm comes last in ascending order.
      case 1996083671: {
        if(tag.equals("layout/campus_activity_dynamic_record_0")) {
          return com.garnorio.parent.tool.R.layout.campus_activity_dynamic_record;
        }
        break;
      }
    }
    // A tag whose hash matches no label, or matches one but differs in text, returns 0 here,
    // whereas getDataBinder throws for a bad tag.
    return 0;
  }

  /**
   * Translates a numeric BR id into its name by indexing InnerBrLookup.sKeys, returning null for
   * out-of-range ids instead of throwing ArrayIndexOutOfBoundsException. Example: id 0 gives
   * '_all', id 2 gives 'bean', and id 5, equal to the array length, gives null, as does -1.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked because a negative index would throw too; the upper bound reads the
    // array's length, so adding a name widens the accepted range.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Static nested holder for the name table; its array is built when the class is first used, on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Position is the BR id: index 0 is '_all' and indices 1 to 4 are 'activity', 'bean',
     * 'fragment' and 'view'; inserting a name shifts every later id, so each entry's index has to
     * match the id it names.
     */
    static String[] sKeys = new String[] {
      "_all",
      "activity",
      "bean",
      "fragment",
      "view"};
  }
}
