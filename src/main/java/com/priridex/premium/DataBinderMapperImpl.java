/*
 * Resolves the two premium layouts to their generated binding classes for the data-binding
 * runtime. A layout resource id is first mapped to a small local number. The root view's tag must
 * then match the tag that layout was built with before the binding is created. The reverse tables
 * turn a tag into a layout id and a BR id into a property name, and each is loaded on first use.
 */
package com.priridex.premium;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.R;
import com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexSubscriptionExpiredBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding classes of the lib_premium_priridex layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because the lookup below returns 0 for a layout id it does not hold.
   */
  private static final int LAYOUT_LIBPREMIUMPRIRIDEXITEMPURCHASE = 1;

  private static final int LAYOUT_LIBPREMIUMPRIRIDEXSUBSCRIPTIONEXPIRED = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_item_purchase, LAYOUT_LIBPREMIUMPRIRIDEXITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_subscription_expired, LAYOUT_LIBPREMIUMPRIRIDEXSUBSCRIPTIONEXPIRED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout of another module this yields 0, so the method falls through to null and the
    // caller tries the next mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMPRIRIDEXITEMPURCHASE: {
          // The tag must match exactly; a view tagged for the other premium layout throws here
          // rather than getting the wrong binding class.
          if ("layout/lib_premium_priridex_item_purchase_0".equals(tag)) {
            return new LibPremiumPriridexItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMPRIRIDEXSUBSCRIPTIONEXPIRED: {
          if ("layout/lib_premium_priridex_subscription_expired_0".equals(tag)) {
            return new LibPremiumPriridexSubscriptionExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_subscription_expired is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no case, so this variant returns null for these layouts once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The key is the root's tag, e.g. layout/lib_premium_priridex_item_purchase_0 gives the item
    // layout's resource id; any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id not in the table, such as 12 or above.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returning the base adapters' mapper makes the merged mapper consult it as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Ids run alphabetically from 1 after _all at 0, and must equal the ids the binding classes
      // use.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/lib_premium_priridex_item_purchase_0", R.layout.lib_premium_priridex_item_purchase);
      sKeys.put("layout/lib_premium_priridex_subscription_expired_0", R.layout.lib_premium_priridex_subscription_expired);
    }
  }
}
