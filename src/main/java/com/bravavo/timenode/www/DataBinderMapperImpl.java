/*
 * Maps Android layout resources to their data binding classes, and maps tags back to layouts. A
 * layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small local
 * number. getDataBinder then switches on that number, checks the root view's tag against the one
 * string accepted for that layout, and builds the matching binding class around the view.
 * getLayoutId works the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a small variable id into its name through InnerBrLookup. All state
 * lives in static tables that are filled once during class initialization and only read after
 * that.
 */
package com.bravavo.timenode.www;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.databinding.ActivityBindInviteCodeBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityBindZfbAccountBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityConversationBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityDepositAccountBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityEditAddressBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityEditOrderBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityEmptyBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityMainBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityMsgListBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityOneKeyLoginBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityOrderDetailBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityOrderPayBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityPayResultBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityPhoneLoginBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityPhoneNumberBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityRanActivitiesBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityRanAuthenticationBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityRealNameAuthenticationBindingImpl;
import com.bravavo.timenode.www.databinding.ActivitySelectCouponBindingImpl;
import com.bravavo.timenode.www.databinding.ActivitySelectSchoolBindingImpl;
import com.bravavo.timenode.www.databinding.ActivitySelectUserAddressBindingImpl;
import com.bravavo.timenode.www.databinding.ActivitySetWithdrawalPasswordBindingImpl;
import com.bravavo.timenode.www.databinding.ActivitySettingBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityStartUpBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityUploadStudentIdCardBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityUserActivitiesBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityUserProfileBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityVcodeBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityWebAgreementBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityWebShareBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityWelcomeBindingImpl;
import com.bravavo.timenode.www.databinding.ActivityWithdrawalBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentApplyRanAuthenticationBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentHelpMeBuyBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentHelpMeCarryBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentHelpMeDeliverBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentHomeCustomerBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentHomeRanBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentOmnipotentHelpBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentRanAuthenticationResultBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentReceivingOrderHomeBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentReceivingOrdersBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentUserOrderPagerBindingImpl;
import com.bravavo.timenode.www.databinding.FragmentUserOrdersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of the androidx DataBinderMapper. Each layout needs four matching
 * pieces here: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder,
 * and an InnerLayoutIdLookup entry whose key is the same tag string the case accepts. If the
 * lookup entry or the case is missing, getDataBinder returns null for that layout. If the
 * InnerLayoutIdLookup entry is missing, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and not 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "layout not handled here". No real entry may therefore use 0.
   */
  private static final int LAYOUT_ACTIVITYBINDINVITECODE = 1;

  /**
   * The numbers are consecutive and unique. The lookups only need each one to be unique and above
   * zero; the alphabetical order of the layout names carries no meaning for them.
   */
  private static final int LAYOUT_ACTIVITYBINDZFBACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 3;

  private static final int LAYOUT_ACTIVITYDEPOSITACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 5;

  private static final int LAYOUT_ACTIVITYEDITORDER = 6;

  private static final int LAYOUT_ACTIVITYEMPTY = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMSGLIST = 9;

  private static final int LAYOUT_ACTIVITYONEKEYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYORDERPAY = 12;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 13;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 14;

  private static final int LAYOUT_ACTIVITYPHONENUMBER = 15;

  private static final int LAYOUT_ACTIVITYRANACTIVITIES = 16;

  private static final int LAYOUT_ACTIVITYRANAUTHENTICATION = 17;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATION = 18;

  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 19;

  private static final int LAYOUT_ACTIVITYSELECTSCHOOL = 20;

  private static final int LAYOUT_ACTIVITYSELECTUSERADDRESS = 21;

  private static final int LAYOUT_ACTIVITYSETWITHDRAWALPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSTARTUP = 24;

  private static final int LAYOUT_ACTIVITYUPLOADSTUDENTIDCARD = 25;

  private static final int LAYOUT_ACTIVITYUSERACTIVITIES = 26;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 27;

  private static final int LAYOUT_ACTIVITYVCODE = 28;

  private static final int LAYOUT_ACTIVITYWEBAGREEMENT = 29;

  private static final int LAYOUT_ACTIVITYWEBSHARE = 30;

  private static final int LAYOUT_ACTIVITYWELCOME = 31;

  /**
   * This is the last activity layout, number 32.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 32;

  /**
   * Fragment layouts continue the same sequence from 33 rather than starting again, because
   * activity and fragment layouts share one lookup table and one switch.
   */
  private static final int LAYOUT_FRAGMENTAPPLYRANAUTHENTICATION = 33;

  private static final int LAYOUT_FRAGMENTHELPMEBUY = 34;

  private static final int LAYOUT_FRAGMENTHELPMECARRY = 35;

  private static final int LAYOUT_FRAGMENTHELPMEDELIVER = 36;

  private static final int LAYOUT_FRAGMENTHOMECUSTOMER = 37;

  private static final int LAYOUT_FRAGMENTHOMERAN = 38;

  private static final int LAYOUT_FRAGMENTOMNIPOTENTHELP = 39;

  private static final int LAYOUT_FRAGMENTRANAUTHENTICATIONRESULT = 40;

  private static final int LAYOUT_FRAGMENTRECEIVINGORDERHOME = 41;

  private static final int LAYOUT_FRAGMENTRECEIVINGORDERS = 42;

  private static final int LAYOUT_FRAGMENTUSERORDERPAGER = 43;

  /**
   * 44 is both the highest number and the count of layouts, matching the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A new layout would take 45.
   */
  private static final int LAYOUT_FRAGMENTUSERORDERS = 44;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and searches them by binary search, so a lookup among 44 keys takes about six
   * comparisons. The capacity of 44 only presizes the backing arrays; it does not limit how many
   * entries can be added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // This block runs once when the class is initialized, before any method can read the table. If
    // two layouts were mapped to the same local number, the switch would build the wrong binding
    // for one of them, so each put must use its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_invite_code, LAYOUT_ACTIVITYBINDINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_zfb_account, LAYOUT_ACTIVITYBINDZFBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_account, LAYOUT_ACTIVITYDEPOSITACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_order, LAYOUT_ACTIVITYEDITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_key_login, LAYOUT_ACTIVITYONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay, LAYOUT_ACTIVITYORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number, LAYOUT_ACTIVITYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ran_activities, LAYOUT_ACTIVITYRANACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ran_authentication, LAYOUT_ACTIVITYRANAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_authentication, LAYOUT_ACTIVITYREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_school, LAYOUT_ACTIVITYSELECTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user_address, LAYOUT_ACTIVITYSELECTUSERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_withdrawal_password, LAYOUT_ACTIVITYSETWITHDRAWALPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_up, LAYOUT_ACTIVITYSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_student_id_card, LAYOUT_ACTIVITYUPLOADSTUDENTIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_activities, LAYOUT_ACTIVITYUSERACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vcode, LAYOUT_ACTIVITYVCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_agreement, LAYOUT_ACTIVITYWEBAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_share, LAYOUT_ACTIVITYWEBSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    // Fragment layouts are registered here in the same way as activity layouts; the table does not
    // tell the two kinds apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_ran_authentication, LAYOUT_FRAGMENTAPPLYRANAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_me_buy, LAYOUT_FRAGMENTHELPMEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_me_carry, LAYOUT_FRAGMENTHELPMECARRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_me_deliver, LAYOUT_FRAGMENTHELPMEDELIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_customer, LAYOUT_FRAGMENTHOMECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ran, LAYOUT_FRAGMENTHOMERAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_omnipotent_help, LAYOUT_FRAGMENTOMNIPOTENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ran_authentication_result, LAYOUT_FRAGMENTRANAUTHENTICATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receiving_order_home, LAYOUT_FRAGMENTRECEIVINGORDERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receiving_orders, LAYOUT_FRAGMENTRECEIVINGORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_order_pager, LAYOUT_FRAGMENTUSERORDERPAGER);
    // This is the 44th put, which fills the table to exactly the capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_orders, LAYOUT_FRAGMENTUSERORDERS);
  }

  /**
   * Builds the binding for one inflated root view. It returns a new binding when the layout is
   * known and the tag matches, and null when layoutId is not in the table. It throws
   * RuntimeException when the layout is known but the view has no tag, and
   * IllegalArgumentException when the tag is any other value. Each call constructs a new binding
   * object; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put reads back as 0. For example, R.layout.activity_main gives 8
    // and reaches the LAYOUT_ACTIVITYMAIN case, while an id with no entry gives 0 and goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive result is one of 1 to 44 from the constants above.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this table, so an untagged view
      // passed with an unknown layout id returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // Because this check comes before the switch, a known layout with an untagged root always
        // ends here. Without it, equals would simply fail and the case would throw
        // IllegalArgumentException reporting a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with one fixed string ending in "_0",
      // return the matching binding class, and otherwise throw. The string literal sits on the
      // left of equals, so a tag that is not a String fails the comparison and reaches the throw,
      // with its toString placed in the message.
      switch(localizedLayoutId) {
        // Example: a view for activity_bind_invite_code tagged
        // "layout/activity_bind_invite_code_0" yields an ActivityBindInviteCodeBindingImpl. The
        // same view tagged "layout/activity_main_0" throws, even though that string is valid for
        // another layout, because each case accepts only its own tag.
        case  LAYOUT_ACTIVITYBINDINVITECODE: {
          if ("layout/activity_bind_invite_code_0".equals(tag)) {
            return new ActivityBindInviteCodeBindingImpl(component, view);
          }
          // Each case ends in either a return or a throw, so control never falls through to the
          // next case even though there is no break.
          throw new IllegalArgumentException("The tag for activity_bind_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDZFBACCOUNT: {
          if ("layout/activity_bind_zfb_account_0".equals(tag)) {
            return new ActivityBindZfbAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_zfb_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITACCOUNT: {
          if ("layout/activity_deposit_account_0".equals(tag)) {
            return new ActivityDepositAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITORDER: {
          if ("layout/activity_edit_order_0".equals(tag)) {
            return new ActivityEditOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        // This tag string must stay identical to the activity_main key in InnerLayoutIdLookup,
        // because getLayoutId and this check both depend on it.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEKEYLOGIN: {
          if ("layout/activity_one_key_login_0".equals(tag)) {
            return new ActivityOneKeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_key_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAY: {
          if ("layout/activity_order_pay_0".equals(tag)) {
            return new ActivityOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUMBER: {
          if ("layout/activity_phone_number_0".equals(tag)) {
            return new ActivityPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANACTIVITIES: {
          if ("layout/activity_ran_activities_0".equals(tag)) {
            return new ActivityRanActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ran_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANAUTHENTICATION: {
          if ("layout/activity_ran_authentication_0".equals(tag)) {
            return new ActivityRanAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ran_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATION: {
          if ("layout/activity_real_name_authentication_0".equals(tag)) {
            return new ActivityRealNameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUPON: {
          if ("layout/activity_select_coupon_0".equals(tag)) {
            return new ActivitySelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSCHOOL: {
          if ("layout/activity_select_school_0".equals(tag)) {
            return new ActivitySelectSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTUSERADDRESS: {
          if ("layout/activity_select_user_address_0".equals(tag)) {
            return new ActivitySelectUserAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_user_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETWITHDRAWALPASSWORD: {
          if ("layout/activity_set_withdrawal_password_0".equals(tag)) {
            return new ActivitySetWithdrawalPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_withdrawal_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTUP: {
          if ("layout/activity_start_up_0".equals(tag)) {
            return new ActivityStartUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADSTUDENTIDCARD: {
          if ("layout/activity_upload_student_id_card_0".equals(tag)) {
            return new ActivityUploadStudentIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_student_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACTIVITIES: {
          if ("layout/activity_user_activities_0".equals(tag)) {
            return new ActivityUserActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVCODE: {
          if ("layout/activity_vcode_0".equals(tag)) {
            return new ActivityVcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBAGREEMENT: {
          if ("layout/activity_web_agreement_0".equals(tag)) {
            return new ActivityWebAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSHARE: {
          if ("layout/activity_web_share_0".equals(tag)) {
            return new ActivityWebShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // Fragment layouts get the same tag check and construction as the activity layouts above;
        // the switch does not treat them differently.
        case  LAYOUT_FRAGMENTAPPLYRANAUTHENTICATION: {
          if ("layout/fragment_apply_ran_authentication_0".equals(tag)) {
            return new FragmentApplyRanAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_ran_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPMEBUY: {
          if ("layout/fragment_help_me_buy_0".equals(tag)) {
            return new FragmentHelpMeBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_me_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPMECARRY: {
          if ("layout/fragment_help_me_carry_0".equals(tag)) {
            return new FragmentHelpMeCarryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_me_carry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPMEDELIVER: {
          if ("layout/fragment_help_me_deliver_0".equals(tag)) {
            return new FragmentHelpMeDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_me_deliver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECUSTOMER: {
          if ("layout/fragment_home_customer_0".equals(tag)) {
            return new FragmentHomeCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERAN: {
          if ("layout/fragment_home_ran_0".equals(tag)) {
            return new FragmentHomeRanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ran is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOMNIPOTENTHELP: {
          if ("layout/fragment_omnipotent_help_0".equals(tag)) {
            return new FragmentOmnipotentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_omnipotent_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANAUTHENTICATIONRESULT: {
          if ("layout/fragment_ran_authentication_result_0".equals(tag)) {
            return new FragmentRanAuthenticationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ran_authentication_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVINGORDERHOME: {
          if ("layout/fragment_receiving_order_home_0".equals(tag)) {
            return new FragmentReceivingOrderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receiving_order_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVINGORDERS: {
          if ("layout/fragment_receiving_orders_0".equals(tag)) {
            return new FragmentReceivingOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receiving_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERORDERPAGER: {
          if ("layout/fragment_user_order_pager_0".equals(tag)) {
            return new FragmentUserOrderPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_order_pager is invalid. Received: " + tag);
        }
        // Last case. If a local number were put in the lookup without a case here, it would leave
        // the switch and reach the final return null.
        case  LAYOUT_FRAGMENTUSERORDERS: {
          if ("layout/fragment_user_orders_0".equals(tag)) {
            return new FragmentUserOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_orders is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP and for a positive number with no case.
    // Null tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Handles a layout whose root is several views. For a layout id known here, it only checks that
   * the first view carries a tag and throws if not. No case builds a binding from several views,
   * so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that reading views[0] below cannot fail on an empty array or a
    // null array reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method; 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown only for a known layout whose first view has no tag, with the same message the
        // single-view method uses.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including a known layout whose first view is
    // tagged.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id. For example,
   * "layout/activity_welcome_0" gives R.layout.activity_welcome.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets below, so callers see a single "not
    // found" result for both.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the static initializer of InnerLayoutIdLookup. Matching is
    // exact string equality, so "layout/activity_welcome_1", or a tag without the "layout/"
    // prefix, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer for an unknown tag would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name. Only ids 0 and 1 are registered: 0 gives
   * "_all" and 1 gives "viewModel". Any other id, such as 2 or -1, returns null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the data binding mappers of the library modules, so layouts from those modules can be
   * resolved as well. Every call creates a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names. It is initialized only when convertBrIdToString first reads it,
   * since a nested class's static initializer runs on its first use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put below; SparseArray grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is registered, so convertBrIdToString(0) returns a name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout map read only by getLayoutId, and is loaded on that method's first
   * call. Its keys must be the same strings the switch in getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 44 gives HashMap a 64-slot table, the next power of two, with a
     * resize threshold of 48 at the default load factor of 0.75. The 44 entries therefore fit
     * without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form getDataBinder checks.
      // A duplicate key would overwrite the earlier entry and leave one tag pointing at the wrong
      // layout.
      sKeys.put("layout/activity_bind_invite_code_0", R.layout.activity_bind_invite_code);
      sKeys.put("layout/activity_bind_zfb_account_0", R.layout.activity_bind_zfb_account);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_deposit_account_0", R.layout.activity_deposit_account);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_order_0", R.layout.activity_edit_order);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
      sKeys.put("layout/activity_one_key_login_0", R.layout.activity_one_key_login);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_pay_0", R.layout.activity_order_pay);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_phone_number_0", R.layout.activity_phone_number);
      sKeys.put("layout/activity_ran_activities_0", R.layout.activity_ran_activities);
      sKeys.put("layout/activity_ran_authentication_0", R.layout.activity_ran_authentication);
      sKeys.put("layout/activity_real_name_authentication_0", R.layout.activity_real_name_authentication);
      sKeys.put("layout/activity_select_coupon_0", R.layout.activity_select_coupon);
      sKeys.put("layout/activity_select_school_0", R.layout.activity_select_school);
      sKeys.put("layout/activity_select_user_address_0", R.layout.activity_select_user_address);
      sKeys.put("layout/activity_set_withdrawal_password_0", R.layout.activity_set_withdrawal_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_start_up_0", R.layout.activity_start_up);
      sKeys.put("layout/activity_upload_student_id_card_0", R.layout.activity_upload_student_id_card);
      sKeys.put("layout/activity_user_activities_0", R.layout.activity_user_activities);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_vcode_0", R.layout.activity_vcode);
      sKeys.put("layout/activity_web_agreement_0", R.layout.activity_web_agreement);
      sKeys.put("layout/activity_web_share_0", R.layout.activity_web_share);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      // Fragment tags use the same key form as activity tags, so getLayoutId resolves both kinds
      // in the same way.
      sKeys.put("layout/fragment_apply_ran_authentication_0", R.layout.fragment_apply_ran_authentication);
      sKeys.put("layout/fragment_help_me_buy_0", R.layout.fragment_help_me_buy);
      sKeys.put("layout/fragment_help_me_carry_0", R.layout.fragment_help_me_carry);
      sKeys.put("layout/fragment_help_me_deliver_0", R.layout.fragment_help_me_deliver);
      sKeys.put("layout/fragment_home_customer_0", R.layout.fragment_home_customer);
      sKeys.put("layout/fragment_home_ran_0", R.layout.fragment_home_ran);
      sKeys.put("layout/fragment_omnipotent_help_0", R.layout.fragment_omnipotent_help);
      sKeys.put("layout/fragment_ran_authentication_result_0", R.layout.fragment_ran_authentication_result);
      sKeys.put("layout/fragment_receiving_order_home_0", R.layout.fragment_receiving_order_home);
      sKeys.put("layout/fragment_receiving_orders_0", R.layout.fragment_receiving_orders);
      sKeys.put("layout/fragment_user_order_pager_0", R.layout.fragment_user_order_pager);
      // This is the last of 44 entries, one for each LAYOUT_ constant. A layout added to the other
      // tables but not here would make getLayoutId return 0 for its tag.
      sKeys.put("layout/fragment_user_orders_0", R.layout.fragment_user_orders);
    }
  }
}
