/*
 * Data binding calls getDataBinder with an inflated root and its R.layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number 1 to 6, the tag on the root is
 * checked, and the matching binding class is built. getLayoutId runs the other way, from a root
 * tag back to the layout id, and convertBrIdToString turns a BR id into its variable name. Layouts
 * this mapper does not know get null or 0, so the mapper from collectDependencies can handle them.
 */
package com.zenvora.qqtq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallalio.weather.databinding.FragmentComplaintBindingImpl;
import com.vallalio.weather.databinding.FragmentEmptyBindingImpl;
import com.vallalio.weather.databinding.FragmentHome2BindingImpl;
import com.vallalio.weather.databinding.FragmentHomeBindingImpl;
import com.vallalio.weather.databinding.FragmentMainBindingImpl;
import com.vallalio.weather.databinding.FragmentWeatherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: from the layout id of the six data-binding layouts to their
 * *BindingImpl classes. Each root carries the tag layout/&lt;name&gt;_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * not one of these layouts.
   */
  private static final int LAYOUT_FRAGMENTCOMPLAINT = 1;

  private static final int LAYOUT_FRAGMENTEMPTY = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTHOME2 = 4;

  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTWEATHER = 6;

  /**
   * Sized for the six layouts and filled once, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.fragment_home gives 3, and a root tagged "layout/fragment_home_0" yields a
    // FragmentHomeBindingImpl.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A root without a tag cannot be matched to its layout, so binding stops here with an
        // exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTCOMPLAINT:
          if ("layout/fragment_complaint_0".equals(tag)) {
            return new FragmentComplaintBindingImpl(component, view);
          }
          // A tag naming another layout fails loudly, so a mismatched root never gets the wrong
          // binding class.
          throw new IllegalArgumentException("The tag for fragment_complaint is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTEMPTY:
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOME:
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOME2:
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTMAIN:
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTWEATHER:
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
    }
    // Not one of the six layouts; null lets the data binding library ask the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the six layouts has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the no-layout answer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside BR's three values.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper of the library's base adapters, so layouts and BR ids from that library
    // resolve too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These nested holder classes build their maps only on first use, since the JVM initializes a
   * class when it is first touched.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keep these three entries in step with BR; a BR id added there without a name here converts
      // to null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.status, "status");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Must list the same six tags getDataBinder checks; a tag added there and not here makes
      // getLayoutId return 0.
      sKeys.put("layout/fragment_complaint_0", R.layout.fragment_complaint);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", R.layout.fragment_home2);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
    }
  }
}
