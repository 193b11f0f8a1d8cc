/*
 * Maps Android layout resources to their view-binding classes for the data binding library, along
 * three lookups that share no mutable state. A layout tag string is turned into a layout id by
 * getLayoutId. That id picks the binding class whose static bind call wraps a view in
 * getDataBinder. Integer ids for bindable names are turned back into their names through the array
 * in InnerBrLookup. A tag that getLayoutId does not know yields 0, and passing 0 on to
 * getDataBinder yields null, so unknown layouts end as null rather than an exception.
 */
package android.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityApplicationBinding;
import pl.rentera.silesiamarathon.databinding.ActivityBaseBinding;
import pl.rentera.silesiamarathon.databinding.ActivityCalcBinding;
import pl.rentera.silesiamarathon.databinding.ActivityDesktopBinding;
import pl.rentera.silesiamarathon.databinding.ActivityJournalBinding;
import pl.rentera.silesiamarathon.databinding.ActivityListItemBinding;
import pl.rentera.silesiamarathon.databinding.ActivityLoginBinding;
import pl.rentera.silesiamarathon.databinding.ActivityMapBinding;
import pl.rentera.silesiamarathon.databinding.ActivityProfileBinding;
import pl.rentera.silesiamarathon.databinding.ActivityRadioBinding;
import pl.rentera.silesiamarathon.databinding.ActivityRecyclerBinding;
import pl.rentera.silesiamarathon.databinding.ActivityScoreBinding;
import pl.rentera.silesiamarathon.databinding.ActivityScoresBinding;
import pl.rentera.silesiamarathon.databinding.ActivitySelectRunnersBinding;
import pl.rentera.silesiamarathon.databinding.ActivityUserDataBinding;
import pl.rentera.silesiamarathon.databinding.ActivityWeatherBinding;
import pl.rentera.silesiamarathon.databinding.ActivityWebViewBinding;
import pl.rentera.silesiamarathon.databinding.ItemActiveRunBinding;
import pl.rentera.silesiamarathon.databinding.ItemCalcBinding;
import pl.rentera.silesiamarathon.databinding.ItemDesktopBinding;
import pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding;
import pl.rentera.silesiamarathon.databinding.ItemListBinding;
import pl.rentera.silesiamarathon.databinding.ItemMenuBinding;
import pl.rentera.silesiamarathon.databinding.ItemPastRunBinding;
import pl.rentera.silesiamarathon.databinding.ItemRouteOptionPrimaryBinding;
import pl.rentera.silesiamarathon.databinding.ItemRouteOptionSecondaryBinding;
import pl.rentera.silesiamarathon.databinding.ItemRunnerBinding;
import pl.rentera.silesiamarathon.databinding.ItemScoreBinding;
import pl.rentera.silesiamarathon.databinding.ItemSpinnerBinding;
import pl.rentera.silesiamarathon.databinding.ItemSpinnerDropdownBinding;
import pl.rentera.silesiamarathon.databinding.ItemSponsorBinding;
import pl.rentera.silesiamarathon.databinding.ItemSponsorGroupBinding;
import pl.rentera.silesiamarathon.databinding.MarkerBinding;
import pl.rentera.silesiamarathon.databinding.RouteOverlayBinding;
import pl.rentera.silesiamarathon.databinding.RouteTrackingOverlayBinding;
import pl.rentera.silesiamarathon.databinding.RunOverlayBinding;
import pl.rentera.silesiamarathon.databinding.ViewUserDataBinding;

/**
 * Holds no instance fields, so one instance can serve every call and the methods can be called in
 * any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layout id and hands both the view and the binding component to that
   * class's static bind method, returning whatever it builds. For example, R.layout.marker leads
   * to MarkerBinding.bind(view, bindingComponent). A view inflated from one layout should be
   * paired with that layout's id, since the chosen bind method is the one that reads it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case label is a resource id from R.layout, which Java requires to be a compile-time
    // constant for a switch. Adding a layout therefore needs both a case here and a matching tag
    // case in getLayoutId.
    switch(layoutId) {
      case R.layout.activity_application:
        return ActivityApplicationBinding.bind(view, bindingComponent);
      case R.layout.activity_base:
        return ActivityBaseBinding.bind(view, bindingComponent);
      case R.layout.activity_calc:
        return ActivityCalcBinding.bind(view, bindingComponent);
      case R.layout.activity_desktop:
        return ActivityDesktopBinding.bind(view, bindingComponent);
      case R.layout.activity_journal:
        return ActivityJournalBinding.bind(view, bindingComponent);
      case R.layout.activity_list_item:
        return ActivityListItemBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_map:
        return ActivityMapBinding.bind(view, bindingComponent);
      case R.layout.activity_profile:
        return ActivityProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_radio:
        return ActivityRadioBinding.bind(view, bindingComponent);
      case R.layout.activity_recycler:
        return ActivityRecyclerBinding.bind(view, bindingComponent);
      case R.layout.activity_score:
        return ActivityScoreBinding.bind(view, bindingComponent);
      case R.layout.activity_scores:
        return ActivityScoresBinding.bind(view, bindingComponent);
      case R.layout.activity_select_runners:
        return ActivitySelectRunnersBinding.bind(view, bindingComponent);
      case R.layout.activity_user_data:
        return ActivityUserDataBinding.bind(view, bindingComponent);
      case R.layout.activity_weather:
        return ActivityWeatherBinding.bind(view, bindingComponent);
      case R.layout.activity_web_view:
        return ActivityWebViewBinding.bind(view, bindingComponent);
      case R.layout.item_active_run:
        return ItemActiveRunBinding.bind(view, bindingComponent);
      case R.layout.item_calc:
        return ItemCalcBinding.bind(view, bindingComponent);
      case R.layout.item_desktop:
        return ItemDesktopBinding.bind(view, bindingComponent);
      case R.layout.item_journal_entry:
        return ItemJournalEntryBinding.bind(view, bindingComponent);
      case R.layout.item_list:
        return ItemListBinding.bind(view, bindingComponent);
      case R.layout.item_menu:
        return ItemMenuBinding.bind(view, bindingComponent);
      case R.layout.item_past_run:
        return ItemPastRunBinding.bind(view, bindingComponent);
      case R.layout.item_route_option_primary:
        return ItemRouteOptionPrimaryBinding.bind(view, bindingComponent);
      case R.layout.item_route_option_secondary:
        return ItemRouteOptionSecondaryBinding.bind(view, bindingComponent);
      case R.layout.item_runner:
        return ItemRunnerBinding.bind(view, bindingComponent);
      case R.layout.item_score:
        return ItemScoreBinding.bind(view, bindingComponent);
      case R.layout.item_spinner:
        return ItemSpinnerBinding.bind(view, bindingComponent);
      case R.layout.item_spinner_dropdown:
        return ItemSpinnerDropdownBinding.bind(view, bindingComponent);
      case R.layout.item_sponsor:
        return ItemSponsorBinding.bind(view, bindingComponent);
      case R.layout.item_sponsor_group:
        return ItemSponsorGroupBinding.bind(view, bindingComponent);
      case R.layout.marker:
        return MarkerBinding.bind(view, bindingComponent);
      case R.layout.route_overlay:
        return RouteOverlayBinding.bind(view, bindingComponent);
      case R.layout.route_tracking_overlay:
        return RouteTrackingOverlayBinding.bind(view, bindingComponent);
      case R.layout.run_overlay:
        return RunOverlayBinding.bind(view, bindingComponent);
      case R.layout.view_user_data:
        return ViewUserDataBinding.bind(view, bindingComponent);
    }
    // Reached for any id with no case above, including the 0 that getLayoutId returns for an
    // unknown or null tag. Callers must be ready for null.
    return null;
  }
  /**
   * Returns null for every input. None of the layouts mapped above is bound from an array of root
   * views through this method.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a layout tag of the form "layout/<name>_0" into its R.layout id. It switches on the
   * tag's hash code and then confirms the full string, so a lookup costs one hash plus one string
   * comparison.
   */
  int getLayoutId(String tag) {
    // A null tag cannot be hashed, so it is answered with 0 before hashCode is called. That 0 is
    // the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java specification, so these case constants match the tag
    // texts on every device.
    final int code = tag.hashCode();
    // Each case pairs one hash value with exactly one tag text checked by equals. Renaming a
    // layout changes its tag, and the hash constant has to change with it, or the tag falls
    // through to 0.
    switch(code) {
      // The equals check is needed because different strings can share a hash code. A tag that
      // only collides with "layout/item_score_0" fails here and reaches the break.
      case -2107738276: {
        if(tag.equals("layout/item_score_0")) {
          return R.layout.item_score;
        }
        // Breaking out instead of returning lets a colliding tag reach the shared return of 0 at
        // the end of the method.
        break;
      }
      case -1801138512: {
        if(tag.equals("layout/marker_0")) {
          return R.layout.marker;
        }
        break;
      }
      case -1774935027: {
        if(tag.equals("layout/item_calc_0")) {
          return R.layout.item_calc;
        }
        break;
      }
      case -1648892318: {
        if(tag.equals("layout/activity_map_0")) {
          return R.layout.activity_map;
        }
        break;
      }
      case -1526233180: {
        if(tag.equals("layout/item_sponsor_0")) {
          return R.layout.item_sponsor;
        }
        break;
      }
      case -1512323930: {
        if(tag.equals("layout/route_overlay_0")) {
          return R.layout.route_overlay;
        }
        break;
      }
      case -1509659626: {
        if(tag.equals("layout/item_list_0")) {
          return R.layout.item_list;
        }
        break;
      }
      case -1484872553: {
        if(tag.equals("layout/item_menu_0")) {
          return R.layout.item_menu;
        }
        break;
      }
      case -1272503523: {
        if(tag.equals("layout/activity_scores_0")) {
          return R.layout.activity_scores;
        }
        break;
      }
      case -1228950787: {
        if(tag.equals("layout/activity_journal_0")) {
          return R.layout.activity_journal;
        }
        break;
      }
      case -1191842142: {
        if(tag.equals("layout/activity_desktop_0")) {
          return R.layout.activity_desktop;
        }
        break;
      }
      case -1107460748: {
        if(tag.equals("layout/route_tracking_overlay_0")) {
          return R.layout.route_tracking_overlay;
        }
        break;
      }
      case -832059857: {
        if(tag.equals("layout/item_spinner_dropdown_0")) {
          return R.layout.item_spinner_dropdown;
        }
        break;
      }
      case -480130972: {
        if(tag.equals("layout/activity_user_data_0")) {
          return R.layout.activity_user_data;
        }
        break;
      }
      case -400624554: {
        if(tag.equals("layout/activity_application_0")) {
          return R.layout.activity_application;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -153714972: {
        if(tag.equals("layout/item_sponsor_group_0")) {
          return R.layout.item_sponsor_group;
        }
        break;
      }
      case -29168344: {
        if(tag.equals("layout/run_overlay_0")) {
          return R.layout.run_overlay;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      case 137540369: {
        if(tag.equals("layout/activity_calc_0")) {
          return R.layout.activity_calc;
        }
        break;
      }
      // Both route option tags are matched in full, so the primary and secondary layouts are kept
      // apart even though their tags share a long prefix.
      case 171049112: {
        if(tag.equals("layout/item_route_option_secondary_0")) {
          return R.layout.item_route_option_secondary;
        }
        break;
      }
      case 186591483: {
        if(tag.equals("layout/activity_recycler_0")) {
          return R.layout.activity_recycler;
        }
        break;
      }
      case 271845754: {
        if(tag.equals("layout/view_user_data_0")) {
          return R.layout.view_user_data;
        }
        break;
      }
      case 277348474: {
        if(tag.equals("layout/activity_weather_0")) {
          return R.layout.activity_weather;
        }
        break;
      }
      case 294049114: {
        if(tag.equals("layout/activity_list_item_0")) {
          return R.layout.activity_list_item;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 389244929: {
        if(tag.equals("layout/activity_radio_0")) {
          return R.layout.activity_radio;
        }
        break;
      }
      case 399673448: {
        if(tag.equals("layout/item_runner_0")) {
          return R.layout.item_runner;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return R.layout.activity_web_view;
        }
        break;
      }
      case 704619734: {
        if(tag.equals("layout/item_past_run_0")) {
          return R.layout.item_past_run;
        }
        break;
      }
      case 924136038: {
        if(tag.equals("layout/item_route_option_primary_0")) {
          return R.layout.item_route_option_primary;
        }
        break;
      }
      case 1289784358: {
        if(tag.equals("layout/item_desktop_0")) {
          return R.layout.item_desktop;
        }
        break;
      }
      case 1344424152: {
        if(tag.equals("layout/activity_score_0")) {
          return R.layout.activity_score;
        }
        break;
      }
      case 1733763811: {
        if(tag.equals("layout/item_spinner_0")) {
          return R.layout.item_spinner;
        }
        break;
      }
      case 1795276604: {
        if(tag.equals("layout/activity_select_runners_0")) {
          return R.layout.activity_select_runners;
        }
        break;
      }
      case 1940508468: {
        if(tag.equals("layout/item_journal_entry_0")) {
          return R.layout.item_journal_entry;
        }
        break;
      }
      // The suffix "_0" is part of the matched text. The same layout name with any other suffix
      // matches only if its hash and full text equal one of these cases, and with none of them
      // listed it returns 0.
      case 1957028618: {
        if(tag.equals("layout/item_active_run_0")) {
          return R.layout.item_active_run;
        }
        break;
      }
    }
    // Reached for any tag whose hash has no case, or whose hash matched but whose text did not. 0
    // is never a valid Android resource id, so it marks "no layout" without clashing with a real
    // one.
    return 0;
  }
  /**
   * Translates a binding-name id into its text by plain array indexing into InnerBrLookup.sKeys,
   * so the id is the position in that array. For example, 1 gives "achievement" and 0 gives
   * "_all".
   */
  String convertBrIdToString(int id) {
    // Valid ids run from 0 to sKeys.length minus one, which is 0 to 24 for the 25 names listed. An
    // id of -1 or 25 returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the shared array element itself. Callers get the string held in the table, not a
    // freshly built one.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A nested static class is initialised only when it is first used, so the name array is built on
   * the first call to convertBrIdToString, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Order is the contract: each name's index is its id. Inserting or removing an entry shifts
     * every later id, so "value" at index 24 would move. The names are kept in alphabetical order
     * after "_all" at index 0, and a new name slots into that order.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"achievement"
      ,"content"
      ,"counterText"
      ,"currentRadioType"
      ,"hasActiveRuns"
      ,"hasPastRuns"
      ,"isLast"
      ,"isLoading"
      ,"isRunning"
      ,"isSelected"
      ,"isSharingLocation"
      ,"item"
      ,"label"
      ,"position"
      ,"run"
      ,"score"
      ,"startDate"
      ,"title"
      ,"todayIcon"
      ,"todayTemperature"
      ,"tomorrowIcon"
      ,"tomorrowTemperature"
      ,"user"
      ,"value"};
  }
}
