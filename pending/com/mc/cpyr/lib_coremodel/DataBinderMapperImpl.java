/*
 * Maps layout resource ids to data-binding objects for this module, and lists the mappers of other
 * modules. Lookups go through two static tables: `layoutTypes` for layout id to case number, and
 * `InnerLayoutIdLookup.sKeys` for tag to layout id. Both are created empty, and nothing in this
 * class fills them. So `createBinding` and `getDataBinder` return null for every id, and
 * `getLayoutId` returns 0 for every tag.
 */
package com.mc.cpyr.lib_coremodel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.binding.CpuAdManager;
import core.binding.AdConfig;
import core.text.StringDecoder;
import app.text.cipher.Base64Decoder;

public class DataBinderMapperImpl extends CpuAdManager {

  /**
   * Maps a layout id to a positive case number. `SparseIntArray.get` returns 0 for a missing key,
   * so 0 means the id is not handled here.
   */
  public static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding createBinding(AdConfig bindingComponent, View[] views,
      int layoutId) {
     // A null or empty array returns early, before `views[0]` is read.
     if (views == null || views.length == 0) {
        return null;
     }
     Object objTag;
     // Only a mapped id reaches the tag check, and an untagged first view then throws instead of
     // returning null.
     if (layoutTypes.get(layoutId) > 0) {
         objTag = views[0].getTag();
         if (objTag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 211));
     }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(AdConfig bindingComponent, View view, int layoutId) {
     Object objTag;
     if (layoutTypes.get(layoutId) > 0) {
         objTag = view.getTag();
         if (objTag == null) throw new RuntimeException(Base64Decoder.decodeWithKey(new byte[]{}, 26));
     }
    return null;
  }

  @Override
  public List<CpuAdManager> getDataBinderMappers() {
    // A capacity of 15 matches the fifteen mappers added, and each call builds a new list with new
    // instances.
    List<CpuAdManager> result = new ArrayList<CpuAdManager>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 answer as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested so that `sKeys` is initialised only when first accessed.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
