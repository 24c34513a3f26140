/*
 * Turns layout resource ids and layout name keys from this module into generated binding objects
 * for two layouts. It also lists the mappers of other modules that callers can consult. Two static
 * tables are filled when the class loads. layoutIdMap turns a resource id into a small case
 * number. layoutNameMap turns a name key into a resource id. The single-view getDataBinder uses
 * the case number to pick a binding class once the view's tag passes its check, and getLayoutId
 * answers name lookups.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.databinding.DataBinderMapper;
import lib.databinding.DataBindingComponent;

import lib.strings.StringDecoder;
import app.common.codec.text.ResourceStrings;
import app.common.messages.text.ByteTextBuilder;
import app.modules.res.kits.KitsLayouts;
import app.modules.res.kits.binding.ItemTabBinding;
import app.modules.res.kits.binding.TabHomeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not from this module".
   */
  private static final int LAYOUT_KITSLAYOUTTABHOME = 1;

  private static final int LAYOUT_KITSITEMTAB = 2;

  /**
   * Maps each resource id to its case number. Any id from another module reads back as 0, which
   * the <= 0 checks below treat as not handled here.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  // Maps layout tag names to layout resource ids.
  public static class LayoutNameIds {
    public static final HashMap<String, Integer> layoutNameMap;
    static {
      layoutNameMap = new HashMap<String, Integer>(2);
      layoutNameMap.put(StringDecoder.decode(new byte[] {}, 181), KitsLayouts.kits__layout_tab_home);
      layoutNameMap.put(StringDecoder.decode(new byte[] {}, 240), KitsLayouts.kits_item_tab);
    }
  }

  static {
    layoutIdMap.put(KitsLayouts.kits__layout_tab_home, LAYOUT_KITSLAYOUTTABHOME);
    layoutIdMap.put(KitsLayouts.kits_item_tab, LAYOUT_KITSITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for a null or empty array, an id this class does not map, or a first view that
    // already has a tag. Any other call ends in a RuntimeException, so no multi-view binding is
    // built here.
    if(views == null || views.length == 0
    || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) return null;
    throw new RuntimeException(ResourceStrings.decode(new byte[] {}, 87));
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int inflateId = layoutIdMap.get(layoutId);
    // A foreign id returns null rather than throwing, which leaves the layout to the other
    // mappers.
    if (inflateId <= 0) return null;
    Object tag= view.getTag();
    // Without a tag the view cannot be matched to its layout, so this is an error instead of a
    // null result.
    if (tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[] {}, 9));
    }
	switch (inflateId) {
      case  LAYOUT_KITSLAYOUTTABHOME: {
        // The view tag must match the layout the binding was generated for.
        if (!StringDecoder.decode(new byte[] {}, 180).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(ByteTextBuilder.buildMessage(new byte[] {}, 132, builder, tag));
        }
        return new TabHomeBinding(bindingComponent, view);
      }
      case  LAYOUT_KITSITEMTAB: {
        if (!ResourceStrings.decode(new byte[] {}, 149).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(ByteTextBuilder.composeMessage(new byte[] {}, 245, builder, tag));
        }
        return new ItemTabBinding(bindingComponent, view);
      }
    }
    // Reached only if layoutIdMap holds a case number that has no branch above.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added, one per dependent module, for layouts this
    // class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String key) {
    if(key == null) {
        return 0;
    }
    // An unknown key gives 0, the same "no match" value that the id lookups use.
    Integer tmpId = LayoutNameIds.layoutNameMap.get(key);
    return tmpId == null ? 0 : tmpId;
  }

}
