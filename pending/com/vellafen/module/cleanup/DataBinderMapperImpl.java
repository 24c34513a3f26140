/*
 * Maps this module's seven layouts to their data binding classes for the Android data binding
 * library. Two lookup tables sit at the centre, and both are filled once when their class loads.
 * getLayoutId turns a view tag into a layout resource id through LayoutIdLookup. getDataBinder
 * turns a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against an expected string, and builds the matching binding. collectDependencies
 * hands the runtime the mappers of other packages, so they can be consulted as well.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.codec.StringDecoder;

import shared.util.res.ResourceStrings;
import shared.util.text.ByteTextBuilder;

import shared.cleanup.page.layout.InstallClickListener;
import shared.cleanup.page.layout.binding.DocumentRecord;
import shared.cleanup.page.layout.binding.LayoutReadyListener;
import shared.cleanup.page.layout.binding.GuideHolder;
import shared.cleanup.page.layout.binding.AdBaseCallback;
import shared.cleanup.page.layout.binding.CpuAdManager;
import shared.cleanup.page.layout.binding.AppSizeItemBinding;
import shared.cleanup.page.layout.binding.ConfigSource;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 7 and are all positive. This lets 0, which
   * SparseIntArray.get returns for a missing key, mean "not a layout of this module".
   */
  private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

  private static final int LAYOUT_CLEANUPITEMPOINT = 7;

  /**
   * Has one slot for each of the seven layouts. Keys are layout ids taken from
   * InstallClickListener, and values are the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // The static block runs once at class load, so the table is complete before either
    // getDataBinder overload can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InstallClickListener.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
  }

  // This module has no merge layouts: only the tag is checked, no binding is created.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read. A null or empty array returns null without any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // An id that is not among the seven gives 0, so the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A null tag throws, and any other tag falls through
      // to the final null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 213));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is the same lookup as in the array overload. For example, cleanup_fragment_point maps
    // to 2 and selects the LAYOUT_CLEANUPFRAGMENTPOINT case below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws a RuntimeException before any case is tried, so every case can assume
      // the tag is non-null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 141));
      }
      // Each case compares the tag with one expected decoded string. A match constructs that
      // layout's binding from component and view. Any other tag throws an
      // IllegalArgumentException, whose message is built from a fresh StringBuilder and the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
          // equals is called on the decoded string rather than on the tag. A tag that is not a
          // String therefore just fails the comparison and reaches the throw below.
          if(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 88).equals(tag)) {
            return new LayoutReadyListener(component, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatch(new byte[]{}, 22, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 199).equals(tag)) {
            return new CpuAdManager(component, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatch(new byte[]{}, 210, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
          if(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 181).equals(tag)) {
            return new AdBaseCallback(component, view);
          }
          // This case builds its message with describeMismatchAlt instead of describeMismatch, as
          // the LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY case also does.
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatchAlt(new byte[]{}, 122, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
          if(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 104).equals(tag)) {
            return new AppSizeItemBinding(component, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatch(new byte[]{}, 122, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
          // The expected tag here comes from StringDecoder.decodeString rather than
          // Base64Decoder.decodeWithKey. LAYOUT_CLEANUPITEMPOINT does the same.
          if(StringDecoder.decodeString(new byte[]{}, 191).equals(tag)) {
            return new DocumentRecord(component, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatch(new byte[]{}, 244, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
          if(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 168).equals(tag)) {
            return new ConfigSource(component, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatchAlt(new byte[]{}, 111, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMPOINT: {
          if(StringDecoder.decodeString(new byte[]{}, 18).equals(tag)) {
            return new GuideHolder(component, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.StringBuilderDecoder.describeMismatch(new byte[]{}, 49, new StringBuilder(), tag));
        }
      }
    }
    // This is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so the runtime can
    // ask the mappers from collectDependencies instead.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 28 equals the number of mappers added below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // Each call builds a new mapper instance. The list itself is also new on every call, so
    // callers may keep or change it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnenor.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away and never reaches the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag makes get return null, which becomes 0. That is the same "no layout" value
    // the binding lookup uses for unregistered ids.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class LayoutIdLookup {
    /**
     * Keys are decoded tag strings and values are layout ids from InstallClickListener. The map is
     * public and mutable, and getLayoutId reads it on every call.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      // HashMap.put on a key that is already present replaces the earlier value. Each distinct
      // decoded tag therefore keeps only the last layout id put for it in this block.
      tagToLayoutId.put(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 41), InstallClickListener.cleanup_fragment_app_manager_main);
      tagToLayoutId.put(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 100), InstallClickListener.cleanup_fragment_point);
      tagToLayoutId.put(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 41), InstallClickListener.cleanup_fragment_point_tool);
      tagToLayoutId.put(StringDecoder.decodeString(new byte[]{}, 187), InstallClickListener.cleanup_item_app_manager_page_app_size);
      tagToLayoutId.put(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 181), InstallClickListener.cleanup_item_app_manager_page_install_time);
      tagToLayoutId.put(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 22), InstallClickListener.cleanup_item_app_manager_page_use_frequency);
      tagToLayoutId.put(ResourceStrings.TextDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 81), InstallClickListener.cleanup_item_point);
    }
  }
}
