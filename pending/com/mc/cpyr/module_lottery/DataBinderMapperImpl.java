/*
 * Creates the generated binding classes for this module's three lottery layouts. `layoutTypes`
 * turns a layout resource id into case 1, 2 or 3. `getDataBinder` then requires the view's tag to
 * equal the expected string for that case, and either builds the matching binding or throws.
 * `InnerLayoutIdLookup.sKeys` works in the other direction, resolving a tag string to one of the
 * same three layout ids. `getDataBinderMappers` includes both the core-model and open-source
 * mappers among its sixteen entries.
 */
package com.mc.cpyr.module_lottery;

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
import app.util.format.impl.StringBuilderDecoder;
import app.game.lottery.res.LotteryResourceIds;

import app.game.lottery.res.databinding.GameLotteryFragmentDialBinding;
import app.game.lottery.res.databinding.LotteryLayoutLotteryFootBinding;
import app.game.lottery.res.databinding.GameLotteryLayoutLotteryBinding;

public class DataBinderMapperImpl extends CpuAdManager {

  public static final SparseIntArray layoutTypes;

  static {
    // Each of the three layouts gets a distinct positive case number, because 0 is reserved for
    // ids not handled here.
    layoutTypes = new SparseIntArray(3);
    layoutTypes.put(app.game.lottery.res.LotteryResourceIds.game_lottery_fragment_dial, 1);
    layoutTypes.put(LotteryResourceIds.game_lottery_layout_lottery, 2);
    layoutTypes.put(LotteryResourceIds.lottery_layout_lottery_foot, 3);
  }

  @Override
  public ViewDataBinding createBinding(AdConfig bindingComponent, View[] views,
      int layoutId) {
     if (views == null || views.length == 0) {
        return null;
     }
     Object objTag;
     // `createBinding` performs the same tag check as `getDataBinder` but has no switch, so even a
     // mapped layout returns null here.
     if (layoutTypes.get(layoutId) > 0) {
         objTag = views[0].getTag();
         if (objTag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 198));
     }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(AdConfig bindingComponent, View view, int layoutId) {
     Object objTag;
    // This case number chooses the switch branch. For example, an id equal to
    // `game_lottery_layout_lottery` maps to 2, and a matching tag yields a
    // `GameLotteryLayoutLotteryBinding`.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      objTag = view.getTag();
      // An untagged view of a mapped layout is an error, not a null result.
      if(objTag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 62));
      // The view's tag must match the layout this id is mapped to
      switch(localizedLayoutId) {
        case  1: {
          // `equals` is called on the expected string, so any non-null tag object can be compared,
          // and a tag of another type simply fails the match.
          if(Base64Decoder.decodeWithKey(new byte[]{}, 46).equals(objTag)) {
            return new GameLotteryFragmentDialBinding(bindingComponent, view);
          }
          // A wrong tag throws an `IllegalArgumentException` whose message includes the actual
          // tag, passed in as `objTag`, for diagnosis.
          throw new IllegalArgumentException(StringBuilderDecoder.decodeAndAppend(new byte[]{}, 19, new StringBuilder(), objTag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 170).equals(objTag)) {
            return new GameLotteryLayoutLotteryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.decodeAndAppend(new byte[]{}, 83, new StringBuilder(), objTag));
        }
        case  3: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 17).equals(objTag)) {
            return new LotteryLayoutLotteryFootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.decodeAndAppend(new byte[]{}, 27, new StringBuilder(), objTag));
        }
      }
    }
    // This is reached only for ids missing from `layoutTypes`, because every mapped case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public List<CpuAdManager> getDataBinderMappers() {
    // Sixteen mappers are added, matching the initial capacity, and new instances are created on
    // each call.
    List<CpuAdManager> result = new ArrayList<CpuAdManager>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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
    if (tag == null) {
      return 0;
    }
    // A tag absent from `sKeys` gives 0, which is the same value `layoutTypes` uses for unknown
    // ids.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds three entries, each keyed by a tag string and mapping to one of the three layout ids
     * registered in `layoutTypes`. This lets a tag be resolved to the id that `getDataBinder`
     * expects.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 58), LotteryResourceIds.game_lottery_fragment_dial);
      sKeys.put(Base64Decoder.decodeWithKey(new byte[]{}, 189), LotteryResourceIds.game_lottery_layout_lottery);
      sKeys.put(Base64Decoder.decodeWithKey(new byte[]{}, 1), LotteryResourceIds.lottery_layout_lottery_foot);
    }
  }
}
