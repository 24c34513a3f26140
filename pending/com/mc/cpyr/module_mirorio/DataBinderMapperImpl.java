/*
 * Resolves data bindings for two layouts, game_scratch_fragment_mirorio and
 * scratch_layout_mirorio. Each layout resource id is first turned into a small local id through
 * layoutIdMap, and the code then branches on that local id. getDataBinder checks the root view's
 * tag against an expected decoded string before it builds LayoutReadyListener or ScratchBinding.
 * createBinding only checks that a tag is present and returns null. getLayoutId maps the other
 * way, from a tag string to a resource id through ScratchLayoutNames. Both tables are filled in
 * static initializers, so no setup call is needed before a lookup.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.binding.CpuAdManager;
import base.binding.AdConfig;
import base.text.StringDecoder;

import app.game.ui.scratch.ScratchLayoutIds;
import app.game.ui.scratch.databinding.LayoutReadyListener;
import app.game.ui.scratch.databinding.ScratchBinding;
import app.text.cipher.Base64Decoder;
import app.util.format.text.MessageFormatter;

public class DataBinderMapperImpl extends CpuAdManager {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and callers
     * treat 0 as no match.
     */
    private static final int LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS = 1;

    private static final int LAYOUT_SCRATCHLAYOUTSCRATCHERS = 2;

    /**
     * Keyed by layout resource id, with the local id as the value. The initial capacity of 2
     * matches the two entries put below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(ScratchLayoutIds.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS);
        layoutIdMap.put(ScratchLayoutIds.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUTSCRATCHERS);
    }

    @Override
    public ViewDataBinding createBinding(AdConfig root, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // For example, a layoutId missing from the map gives 0, so the tag is never read and
            // the method falls through to null.
            int localizedLayoutId = layoutIdMap.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                // Only views[0] is checked. Any other views in the array are not examined.
                if (tag == null) {
                    throw new RuntimeException(Base64Decoder.decodeWithKey(new byte[]{}, 134));
                }
            }
        }
        // Every path either throws or reaches this return, so this method never produces a
        // binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(AdConfig bindingComponent, View view, int layoutId) {
        // Unlike createBinding, this method reads view's tag without a null check once the id is
        // found in the map.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 26));
            }
            // The tag must equal the decoded expected string exactly. Because equals is called on
            // the decoded value, a tag that is not a String fails the match and leads to the
            // exception.
            if (localizedLayoutId == LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS) {
                if (!StringDecoder.decode(new byte[]{}, 153).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 70, builder, tag));
                }
                return new LayoutReadyListener(bindingComponent, view);
            }
            if (localizedLayoutId == LAYOUT_SCRATCHLAYOUTSCRATCHERS) {
                // The same exact-match rule applies to the second layout, with its own decoded
                // expected string.
                if (!Base64Decoder.decodeWithKey(new byte[]{}, 176).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 163, builder, tag));
                }
                return new ScratchBinding(bindingComponent, view);
            }
        }
        // Reached for unmapped ids, and also for any mapped local id that matches neither branch.
        return null;
    }

    @Override
    public List<CpuAdManager> getDataBinderMappers() {
        // A new list of 16 mapper instances is built on each call. The capacity equals the number
        // added, so the list never needs to grow.
        List<CpuAdManager> result = new ArrayList<>(16);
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
        // A null tag and an unknown tag both give 0, the same value that means no match in
        // layoutIdMap.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = ScratchLayoutNames.layoutNameMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag names to layout resource ids.
    public static class ScratchLayoutNames {
        /**
         * Each decoded name maps to one of the two resource ids that are also keys of layoutIdMap.
         * A name found here can therefore be resolved all the way to a local id.
         */
        public static final HashMap<String, Integer> layoutNameMap = new HashMap<>(2);
        static {
            layoutNameMap.put(Base64Decoder.decodeWithKey(new byte[]{}, 0), ScratchLayoutIds.game_scratch_fragment_mirorio);
            layoutNameMap.put(StringDecoder.decode(new byte[]{}, 77), ScratchLayoutIds.scratch_layout_mirorio);
        }
    }
}
