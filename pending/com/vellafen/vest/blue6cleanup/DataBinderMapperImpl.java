/*
 * Resolves layout resource ids and view tags for eight home-screen layouts into their generated
 * binding classes, as an androidx DataBinderMapper. A static SparseIntArray turns a layout
 * resource id into a local index from 1 to 8. getDataBinder switches on that index after checking
 * that the root view carries the tag string expected for that layout. getLayoutId runs the reverse
 * path, from a tag string through InnerLayoutIdLookup to a resource id. Both tables are filled in
 * static initializers before any lookup reads them, and collectDependencies hands the framework
 * the mappers of other modules.
 */
package com.vellafen.vest.blue6cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cleanup.feature.home.R;
import app.cleanup.feature.home.databinding.AdRenderTipWhiteNativeBindingImpl;
import app.cleanup.feature.home.databinding.CleanupFragmentHomeBindingImpl;
import app.cleanup.feature.home.databinding.CleanupFragmentHomeHeaderBindingImpl;
import app.cleanup.feature.home.databinding.CleanupItemMenuHomeBindingImpl;
import app.cleanup.feature.home.databinding.CleanupItemMenuRecommendBindingImpl;
import app.cleanup.feature.home.databinding.CleanupItemMenuTitleBindingImpl;
import app.cleanup.feature.home.databinding.ScenesItemHomeFooterBindingImpl;
import app.cleanup.feature.home.databinding.ScenesItemMenuTitleBindingImpl;
import app.text.cipher.Base64Decoder;
import app.text.format.message.MessageBuilder;
import common.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 so that 0, which SparseIntArray.get returns for a missing key, means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ADRENDERTIPWHITENATIVE = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTHOME = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTHOMEHEADER = 3;

  private static final int LAYOUT_CLEANUPITEMMENUHOME = 4;

  private static final int LAYOUT_CLEANUPITEMMENURECOMMEND = 5;

  private static final int LAYOUT_CLEANUPITEMMENUTITLE = 6;

  private static final int LAYOUT_SCENESITEMHOMEFOOTER = 7;

  private static final int LAYOUT_SCENESITEMMENUTITLE = 8;

  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each of the eight layouts gets a distinct index. Adding a layout needs a new constant, an
    // entry here, a case in the switch of getDataBinder and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_render_tip_white_native, LAYOUT_ADRENDERTIPWHITENATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_home, LAYOUT_CLEANUPFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_home_header, LAYOUT_CLEANUPFRAGMENTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_home, LAYOUT_CLEANUPITEMMENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_recommend, LAYOUT_CLEANUPITEMMENURECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_title, LAYOUT_CLEANUPITEMMENUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_home_footer, LAYOUT_SCENESITEMHOMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_menu_title, LAYOUT_SCENESITEMMENUTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any view is touched, so views[0] below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For example, R.layout.cleanup_item_menu_home gives 4, while a layout id from another module
    // gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked. A missing tag throws a
      // RuntimeException, while a present tag falls through to the null return, as this overload
      // builds no binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeWithKey(new byte[]{}, 93));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unlike the array overload, view has no null check here. For a known layout it is
    // dereferenced at once, while unknown layout ids skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeWithKey(new byte[]{}, 159));
      }
      // Each case compares the tag with the string expected for that layout and builds the
      // matching binding. A tag that does not match throws IllegalArgumentException instead of
      // binding a view whose structure may differ.
      switch(localizedLayoutId) {
        case  LAYOUT_ADRENDERTIPWHITENATIVE: {
          // equals is called on the expected string, not on the tag, so a tag of another type
          // simply fails the comparison rather than throwing.
          if (StringDecoder.decodeString(new byte[]{}, 50).equals(tag)) {
            return new AdRenderTipWhiteNativeBindingImpl(bindingComponent, view);
          }
          // The message builder is given the tag itself, so the mismatched value can appear in the
          // exception text.
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 86, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTHOME: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 8).equals(tag)) {
            return new CleanupFragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTHOMEHEADER: {
          if (StringDecoder.decodeString(new byte[]{}, 183).equals(tag)) {
            return new CleanupFragmentHomeHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 69, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENUHOME: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 160).equals(tag)) {
            return new CleanupItemMenuHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 68, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENURECOMMEND: {
          if (StringDecoder.decodeString(new byte[]{}, 46).equals(tag)) {
            return new CleanupItemMenuRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENUTITLE: {
          if (StringDecoder.decodeString(new byte[]{}, 179).equals(tag)) {
            return new CleanupItemMenuTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 180, new StringBuilder(), tag));
        }
        case  LAYOUT_SCENESITEMHOMEFOOTER: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 146).equals(tag)) {
            return new ScenesItemHomeFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case  LAYOUT_SCENESITEMMENUTITLE: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 30).equals(tag)) {
            return new ScenesItemMenuTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 25, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case of
    // the switch either returns or throws, and the index can only be 1 to 8.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 29 matches the 29 mappers added below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    // Each entry is a new instance of another module's mapper, so the framework can also resolve
    // layouts defined outside this module.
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
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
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
    // A null tag and an unknown tag both give 0, the same value the SparseIntArray lookup uses for
    // no match.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing entry from being unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string rather than resource id, so it answers the reverse question to
     * INTERNAL_LAYOUT_ID_LOOKUP. It is public and static, and every mapper instance shares it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // This block runs once, when the nested class is first initialized. That happens on the
      // first getLayoutId call with a non-null tag, not when the outer class loads.
      sKeys.put(Base64Decoder.decodeWithKey(new byte[]{}, 228), R.layout.ad_render_tip_white_native);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 106), R.layout.cleanup_fragment_home);
      sKeys.put(Base64Decoder.decodeWithKey(new byte[]{}, 245), R.layout.cleanup_fragment_home_header);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 115), R.layout.cleanup_item_menu_home);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 4), R.layout.cleanup_item_menu_recommend);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 238), R.layout.cleanup_item_menu_title);
      sKeys.put(Base64Decoder.decodeWithKey(new byte[]{}, 228), R.layout.scenes_item_home_footer);
      sKeys.put(Base64Decoder.decodeWithKey(new byte[]{}, 128), R.layout.scenes_item_menu_title);
    }
  }
}
