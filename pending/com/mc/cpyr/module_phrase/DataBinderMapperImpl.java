/*
 * Resolves the data binding for the single layout game_phrase_fragment_phrase. Its resource id is
 * mapped to local id 1 through layoutIdMap, and getDataBinder checks the root view's tag against
 * an expected decoded string before it builds LayoutReadyListener. createBinding only checks that
 * a tag is present and never builds anything. getLayoutId maps a tag name back to the resource id
 * through PhraseLayoutNames. getDataBinderMappers returns the same sixteen mappers as the scratch
 * module's mapper.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.binding.CpuAdManager;
import base.binding.AdConfig;
import base.text.StringDecoder;

import app.game.ui.phrase.LayoutIds;
import app.game.ui.phrase.databinding.LayoutReadyListener;
import app.text.cipher.Base64Decoder;
import app.util.format.text.MessageFormatter;

public class DataBinderMapperImpl extends CpuAdManager {
    /**
     * Set to 1 rather than 0, because layoutIdMap.get returns 0 for any id not in the map.
     */
    private static final int LAYOUT_GAMEPHRASEFRAGMENTPHRASE = 1;

    /**
     * Holds one entry, so every other layout id reads as 0 and is rejected by the > 0 checks.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(LayoutIds.game_phrase_fragment_phrase, LAYOUT_GAMEPHRASEFRAGMENTPHRASE);
    }

    @Override
    public ViewDataBinding createBinding(AdConfig root, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // For example, an id from another module's layout misses the map, gets 0, and the
            // method returns null without touching the views.
            int localizedLayoutId = layoutIdMap.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                // Only the first view's tag is checked. Any other views in the array are not
                // examined.
                if (tag == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 95));
                }
            }
        }
        // Every path ends here or throws, so no binding is produced from a views array.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(AdConfig bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A mapped id whose view has no tag fails immediately instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 202));
            }
            if (localizedLayoutId == LAYOUT_GAMEPHRASEFRAGMENTPHRASE) {
                // An exact equals on the decoded expected string. A tag of another type, or a
                // different string, raises the IllegalArgumentException built from the tag.
                if (!Base64Decoder.decodeWithKey(new byte[]{}, 145).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 54, builder, tag));
                }
                return new LayoutReadyListener(bindingComponent, view);
            }
        }
        // Reached only when layoutId is not in layoutIdMap, since the single mapped local id
        // either returns or throws above.
        return null;
    }

    @Override
    public List<CpuAdManager> getDataBinderMappers() {
        // Freshly allocated on each call, with the capacity sized to the 16 mappers added.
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
        // A null tag is answered directly, because HashMap.get(null) would otherwise look for a
        // null key.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = PhraseLayoutNames.layoutNameMap.get(tag);
        // A missing name gives 0 instead of a null Integer, which would throw when unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag names to layout resource ids.
    public static class PhraseLayoutNames {
        /**
         * Holds exactly one entry, the decoded name paired with the resource id that layoutIdMap
         * also holds.
         */
        public static final HashMap<String, Integer> layoutNameMap = new HashMap<>(1);
        static {
            layoutNameMap.put(StringDecoder.decode(new byte[]{}, 219), LayoutIds.game_phrase_fragment_phrase);
        }
    }
}
