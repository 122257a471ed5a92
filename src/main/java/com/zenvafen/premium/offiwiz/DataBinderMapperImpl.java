/*
 * Maps this module's layout resources to their data-binding classes. getDataBinder turns a
 * platform layout id into a local id from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP, then checks
 * the root view's tag string to choose the binding class and constructs it. getLayoutId goes the
 * other way, from tag string to layout id, and convertBrIdToString turns the BR property numbers
 * into names. collectDependencies returns the mappers of five other modules alongside this one.
 * Every lookup table is static and filled once, when its class is loaded.
 */
package com.zenvafen.premium.offiwiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizFooterBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBindingSmallImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitedOfferPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizOtherPlansPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this table does not hold.
   */
  private static final int LAYOUT_LIBPREMIUMOFFIWIZBOTTOMSHEETOTHERPLANSPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZCONTENTOTHERPLANSPANEL = 2;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZFOOTER = 3;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZITEMPURCHASE = 4;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDETAILS = 5;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDISCLAIMER = 6;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLAYOUTFEATURES = 7;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDPANEL = 8;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDTIMER = 9;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLIMITEDOFFERPANEL = 10;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZOTHERPLANSPANEL = 11;

  /**
   * Keys are R.layout ids and values the local constants above; the capacity of 11 matches the
   * eleven puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel, LAYOUT_LIBPREMIUMOFFIWIZBOTTOMSHEETOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_content_other_plans_panel, LAYOUT_LIBPREMIUMOFFIWIZCONTENTOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_footer, LAYOUT_LIBPREMIUMOFFIWIZFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_item_purchase, LAYOUT_LIBPREMIUMOFFIWIZITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_layout_details, LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_layout_disclaimer, LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_layout_features, LAYOUT_LIBPREMIUMOFFIWIZLAYOUTFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_limit_reached_panel, LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_limit_reached_timer, LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_limited_offer_panel, LAYOUT_LIBPREMIUMOFFIWIZLIMITEDOFFERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_other_plans_panel, LAYOUT_LIBPREMIUMOFFIWIZOTHERPLANSPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId outside the table gives 0, skips the whole block and ends at the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the resource folder and layout file, such as
      // "layout/lib_premium_offiwiz_footer_0". A known layout whose root has no tag is an error,
      // not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only exact tag strings; any other tag throws IllegalArgumentException,
      // and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMOFFIWIZBOTTOMSHEETOTHERPLANSPANEL: {
          if ("layout/lib_premium_offiwiz_bottom_sheet_other_plans_panel_0".equals(tag)) {
            return new LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_bottom_sheet_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZCONTENTOTHERPLANSPANEL: {
          if ("layout/lib_premium_offiwiz_content_other_plans_panel_0".equals(tag)) {
            return new LibPremiumOffiwizContentOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_content_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZFOOTER: {
          if ("layout/lib_premium_offiwiz_footer_0".equals(tag)) {
            return new LibPremiumOffiwizFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZITEMPURCHASE: {
          if ("layout/lib_premium_offiwiz_item_purchase_0".equals(tag)) {
            return new LibPremiumOffiwizItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDETAILS: {
          // The details layout has two variants. The layout-small tag is checked first and builds
          // the Small binding class, while the plain layout tag builds the default one;
          // InnerLayoutIdLookup maps both tags to the same layout id.
          if ("layout-small/lib_premium_offiwiz_layout_details_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutDetailsBindingSmallImpl(component, view);
          }
          if ("layout/lib_premium_offiwiz_layout_details_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_layout_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDISCLAIMER: {
          if ("layout/lib_premium_offiwiz_layout_disclaimer_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_layout_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLAYOUTFEATURES: {
          if ("layout/lib_premium_offiwiz_layout_features_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_layout_features is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDPANEL: {
          if ("layout/lib_premium_offiwiz_limit_reached_panel_0".equals(tag)) {
            return new LibPremiumOffiwizLimitReachedPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_limit_reached_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDTIMER: {
          if ("layout/lib_premium_offiwiz_limit_reached_timer_0".equals(tag)) {
            return new LibPremiumOffiwizLimitReachedTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_limit_reached_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLIMITEDOFFERPANEL: {
          if ("layout/lib_premium_offiwiz_limited_offer_panel_0".equals(tag)) {
            return new LibPremiumOffiwizLimitedOfferPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_limited_offer_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZOTHERPLANSPANEL: {
          if ("layout/lib_premium_offiwiz_other_plans_panel_0".equals(tag)) {
            return new LibPremiumOffiwizOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_other_plans_panel is invalid. Received: " + tag);
        }
      }
    }
    // Every local id from 1 to 11 has a case that either returns or throws, so this line is
    // reached only for a layoutId missing from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, the method returns null for every
      // layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is returned both for a null tag and for a tag missing from the map below.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/lib_premium_offiwiz_footer_0" gives
    // R.layout.lib_premium_offiwiz_footer; the null check keeps an unknown tag from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 11; for example, 11 gives "vm" and 12
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below; the list keeps them in the order
    // they are added, with the base adapters mapper first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.priridex.premium.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys and names mirror the BR constants one for one, so a new BR field needs a matching entry
     * here for convertBrIdToString to name it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "countDown");
      sKeys.put(2, "detail1");
      sKeys.put(3, "detail2");
      sKeys.put(4, "detail3");
      sKeys.put(5, "detail4");
      sKeys.put(6, "detail5");
      sKeys.put(7, "option");
      sKeys.put(8, "optionMonth");
      sKeys.put(9, "optionWeek");
      sKeys.put(10, "optionYear");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are twelve tags for eleven layouts, because the details layout has two tag strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/lib_premium_offiwiz_bottom_sheet_other_plans_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel);
      sKeys.put("layout/lib_premium_offiwiz_content_other_plans_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_content_other_plans_panel);
      sKeys.put("layout/lib_premium_offiwiz_footer_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_footer);
      sKeys.put("layout/lib_premium_offiwiz_item_purchase_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase);
      // This tag and the next map to the same layout id; getDataBinder tells the two apart by tag
      // and picks the matching binding class.
      sKeys.put("layout-small/lib_premium_offiwiz_layout_details_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_details);
      sKeys.put("layout/lib_premium_offiwiz_layout_details_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_details);
      sKeys.put("layout/lib_premium_offiwiz_layout_disclaimer_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_disclaimer);
      sKeys.put("layout/lib_premium_offiwiz_layout_features_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_features);
      sKeys.put("layout/lib_premium_offiwiz_limit_reached_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_panel);
      sKeys.put("layout/lib_premium_offiwiz_limit_reached_timer_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_timer);
      sKeys.put("layout/lib_premium_offiwiz_limited_offer_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limited_offer_panel);
      sKeys.put("layout/lib_premium_offiwiz_other_plans_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_other_plans_panel);
    }
  }
}
