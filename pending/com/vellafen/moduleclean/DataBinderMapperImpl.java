/*
 * Resolves this module's layout resource ids to generated data binding classes and maps layout
 * name strings back to those ids. The static layoutCodes table turns each of 21 layout ids into a
 * code from 1 to 21. The single-view getDataBinder switches on that code, checks the root view's
 * tag against an expected string, and then builds the matching binding or throws. The expected
 * tags, the map keys and the error messages all come from decoder helpers at runtime. getLayoutId
 * answers the reverse lookup through LayoutIdLookup, and collectDependencies returns mapper
 * instances from other packages.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.binding.CpuAdManager;
import support.binding.AdConfig;
import support.text.StringDecoder;

import app.module.clean.LayoutIds;
import app.text.codec.bytes.ByteStringDecoder;
import app.text.message.builder.MessageComposer;

import app.module.clean.databinding.CleanupFragmentVideoCleanBinding;
import app.module.clean.databinding.CleanupFragmentImgCleanBinding;
import app.module.clean.databinding.CleanupTencentCleanHeaderBinding;
import app.module.clean.databinding.CleanupTxJunkContainerBinding;
import app.module.clean.databinding.CleanupActivityCyleLorBinding;
import app.module.clean.databinding.CleanupFragmentTencentCleanBinding;
import app.module.clean.databinding.CleanupFragmentDocumentCleanBinding;
import app.module.clean.databinding.CleanupItemJunkClassifyBinding;
import app.module.clean.databinding.CleanupSortPopWindowBinding;
import app.module.clean.databinding.CleanupDialogNormalBinding;
import app.module.clean.databinding.CleanupFragmentDocumentSortCleanBinding;
import app.module.clean.databinding.CleanupItemMediaCatogryBinding;
import app.module.clean.databinding.CleanupItemChildDocumentBinding;
import app.module.clean.databinding.CleanupItemCyleLorBinding;
import app.module.clean.databinding.CleanupItemMenuBinding;
import app.module.clean.databinding.CleanupTxReconmendBinding;
import app.module.clean.databinding.CleanupRecommendItemBinding;
import app.module.clean.databinding.CleanupFragmentCyleLorBinding;
import app.module.clean.databinding.CleanupItemMediaChildBinding;
import app.module.clean.databinding.CleanupSortItemBinding;
import app.module.clean.databinding.CleanupTabsBinding;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends CpuAdManager {

    /**
     * Keyed by layout resource id, with a small code as the value. SparseIntArray.get returns 0
     * for an absent key, so a code of 0 means the layout does not belong to this module. Every
     * real code is positive, which is why callers test for a value greater than 0.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(21);

    static {
        // Each code put here must equal a case label in the single-view getDataBinder. For
        // example, cleanup_tabs gets 18, and case 18 constructs CleanupTabsBinding. Changing a
        // number here without changing the matching case would build the wrong binding class or
        // skip to the final return null.
        layoutCodes.put(LayoutIds.cleanup_activity_media_clean, 1);
        layoutCodes.put(LayoutIds.cleanup_dialog_normal, 2);
        layoutCodes.put(LayoutIds.cleanup_fragment_document_clean, 3);
        layoutCodes.put(LayoutIds.cleanup_fragment_document_sort_clean, 4);
        layoutCodes.put(LayoutIds.cleanup_fragment_img_clean, 5);
        layoutCodes.put(LayoutIds.cleanup_fragment_media_clean, 6);
        layoutCodes.put(LayoutIds.cleanup_fragment_tencent_clean, 7);
        layoutCodes.put(LayoutIds.cleanup_fragment_video_clean, 8);
        layoutCodes.put(LayoutIds.cleanup_item_child_document, 9);
        layoutCodes.put(LayoutIds.cleanup_item_junk_classify, 10);
        layoutCodes.put(LayoutIds.cleanup_item_media_catogry, 11);
        layoutCodes.put(LayoutIds.cleanup_item_media_child, 12);
        layoutCodes.put(LayoutIds.cleanup_item_media_clean, 13);
        layoutCodes.put(LayoutIds.cleanup_item_menu, 14);
        layoutCodes.put(LayoutIds.cleanup_recommend_item, 15);
        layoutCodes.put(LayoutIds.cleanup_sort_item, 16);
        layoutCodes.put(LayoutIds.cleanup_sort_pop_window, 17);
        layoutCodes.put(LayoutIds.cleanup_tabs, 18);
        layoutCodes.put(LayoutIds.cleanup_tencent_clean_header, 19);
        layoutCodes.put(LayoutIds.cleanup_tx_junk_container, 20);
        layoutCodes.put(LayoutIds.cleanup_tx_reconmend, 21);
    }

    /**
     * Multi-view overload. It returns null when views1 is null or empty, so the index below is
     * only reached with at least one element. If the id is one of this module's layouts and the
     * first view has no tag, it throws a RuntimeException. In every other case it also returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(AdConfig bindingComponent, View[] views1, int id) {
        if (views1 == null|| views1.length==0) {
            return null;
        }
        // Only views1[0] is inspected here. Any other elements in the array are not checked.
        if(layoutCodes.get(id)>0 && views1[0].getTag()==null){
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 187));
        }
        return null;
    }

    /**
     * Single-view overload. When layoutId is not in layoutCodes, the code is 0 and the method goes
     * straight to the final return null. For a known layout, view must be non-null, because getTag
     * is called on it.
     */
    @Override
    public ViewDataBinding getDataBinder(AdConfig bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The decoded expected string is the receiver of equals. A tag of any other type, or a
            // different string, therefore fails the match and reaches the throw instead of causing
            // a class-cast error.
            final Object tag = view.getTag();
            // A missing tag raises a RuntimeException before the switch runs. A present but wrong
            // tag raises an IllegalArgumentException inside its case, so callers can tell the two
            // failures apart by exception type.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 127));
            }
            // The view's tag must match the expected layout tag before a binding is created
            switch (localizedLayoutId) {
                // Worked trace: cleanup_activity_media_clean maps to code 1. If the tag matches
                // the expected string, the case returns a new CleanupActivityCyleLorBinding over
                // the view. Otherwise it falls to the throw below.
                case 1: {
                    if (ByteStringDecoder.decode(new byte[]{}, 55).equals(tag)) {
                        return new CleanupActivityCyleLorBinding(bindingComponent, view);
                    }
                    // The unmatched tag goes to MessageComposer together with a fresh
                    // StringBuilder to form the exception text. Either composeTagMessage or
                    // buildTagMessage is used, depending on the case.
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 156, new StringBuilder(), tag));
                }
                case 2: {
                    if (ByteStringDecoder.decode(new byte[]{}, 157).equals(tag)) {
                        return new CleanupDialogNormalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 199, new StringBuilder(), tag));
                }
                case 3: {
                    if (ByteStringDecoder.decode(new byte[]{}, 67).equals(tag)) {
                        return new CleanupFragmentDocumentCleanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 121, new StringBuilder(), tag));
                }
                // Code 4 comes from cleanup_fragment_document_sort_clean. A matching tag yields
                // CleanupFragmentDocumentSortCleanBinding.
                case 4: {
                    if (StringDecoder.decode(new byte[]{}, 44).equals(tag)) {
                        return new CleanupFragmentDocumentSortCleanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 68, new StringBuilder(), tag));
                }
                case 5: {
                    if (StringDecoder.decode(new byte[]{}, 109).equals(tag)) {
                        return new CleanupFragmentImgCleanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 73, new StringBuilder(), tag));
                }
                case 6: {
                    if (StringDecoder.decode(new byte[]{}, 44).equals(tag)) {
                        return new CleanupFragmentCyleLorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 222, new StringBuilder(), tag));
                }
                case 7: {
                    if (ByteStringDecoder.decode(new byte[]{}, 177).equals(tag)) {
                        return new CleanupFragmentTencentCleanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 117, new StringBuilder(), tag));
                }
                // Code 8 comes from cleanup_fragment_video_clean. A matching tag yields
                // CleanupFragmentVideoCleanBinding.
                case 8: {
                    if (ByteStringDecoder.decode(new byte[]{}, 73).equals(tag)) {
                        return new CleanupFragmentVideoCleanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 204, new StringBuilder(), tag));
                }
                case 9: {
                    if (ByteStringDecoder.decode(new byte[]{}, 25).equals(tag)) {
                        return new CleanupItemChildDocumentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 106, new StringBuilder(), tag));
                }
                case 10: {
                    if (ByteStringDecoder.decode(new byte[]{}, 35).equals(tag)) {
                        return new CleanupItemJunkClassifyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 174, new StringBuilder(), tag));
                }
                case 11: {
                    if (StringDecoder.decode(new byte[]{}, 194).equals(tag)) {
                        return new CleanupItemMediaCatogryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 6, new StringBuilder(), tag));
                }
                case 12: {
                    if (ByteStringDecoder.decode(new byte[]{}, 211).equals(tag)) {
                        return new CleanupItemMediaChildBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 130, new StringBuilder(), tag));
                }
                // Code 13 comes from cleanup_item_media_clean and builds
                // CleanupItemCyleLorBinding. The binding class is chosen by the code, not by the
                // layout's name.
                case 13: {
                    if (ByteStringDecoder.decode(new byte[]{}, 204).equals(tag)) {
                        return new CleanupItemCyleLorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 13, new StringBuilder(), tag));
                }
                case 14: {
                    if (StringDecoder.decode(new byte[]{}, 201).equals(tag)) {
                        return new CleanupItemMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 240, new StringBuilder(), tag));
                }
                case 15: {
                    if (ByteStringDecoder.decode(new byte[]{}, 239).equals(tag)) {
                        return new CleanupRecommendItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 244, new StringBuilder(), tag));
                }
                case 16: {
                    if (ByteStringDecoder.decode(new byte[]{}, 64).equals(tag)) {
                        return new CleanupSortItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 134, new StringBuilder(), tag));
                }
                case 17: {
                    if (StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                        return new CleanupSortPopWindowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildTagMessage(new byte[]{}, 236, new StringBuilder(), tag));
                }
                case 18: {
                    if (ByteStringDecoder.decode(new byte[]{}, 211).equals(tag)) {
                        return new CleanupTabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 176, new StringBuilder(), tag));
                }
                case 19: {
                    if (ByteStringDecoder.decode(new byte[]{}, 34).equals(tag)) {
                        return new CleanupTencentCleanHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 160, new StringBuilder(), tag));
                }
                case 20: {
                    if (ByteStringDecoder.decode(new byte[]{}, 165).equals(tag)) {
                        return new CleanupTxJunkContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 213, new StringBuilder(), tag));
                }
                // Last case, matching the highest code, 21. Every case either returns a binding or
                // throws, so no case falls through to the next one.
                case 21: {
                    if (StringDecoder.decode(new byte[]{}, 40).equals(tag)) {
                        return new CleanupTxReconmendBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeTagMessage(new byte[]{}, 226, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when the code is 0 or below, meaning the layout id is unknown to this
        // module. Codes 1 to 21 always return or throw inside the switch.
        return null;
    }

    /**
     * Each call builds a new list holding 27 newly constructed mapper instances in the order
     * written. The initial capacity of 27 equals the number of adds, so the list never grows.
     */
    @Override
    public List<CpuAdManager> collectDependencies() {
        ArrayList<CpuAdManager> result = new ArrayList<CpuAdManager>(27);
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

    /**
     * Reverse lookup from a layout name to a layout id. A null tag returns 0 without touching the
     * map. An unknown tag makes get return null, which is also turned into 0, so 0 stands for "not
     * found". A found Integer is auto-unboxed.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the name-to-id map in a nested class. The map is filled during that class's static
     * initialization, which happens on first use, for example the first getLayoutId call with a
     * non-null tag.
     */
    public static class LayoutIdLookup {

        /**
         * An initial capacity of 21 rounds the table up to 32 buckets, and with the default load
         * factor the threshold is 24. The 21 entries therefore fit without a resize. If two
         * decoded names were equal, the later put would replace the earlier value.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(21);

        static {
            // Each value is the same layout id used as a key in layoutCodes. An id returned by
            // getLayoutId therefore finds a nonzero code when passed to getDataBinder.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 78), Integer.valueOf(LayoutIds.cleanup_activity_media_clean));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 99), Integer.valueOf(LayoutIds.cleanup_dialog_normal));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 62), Integer.valueOf(LayoutIds.cleanup_fragment_document_clean));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 139), Integer.valueOf(LayoutIds.cleanup_fragment_document_sort_clean));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 248), Integer.valueOf(LayoutIds.cleanup_fragment_img_clean));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 48), Integer.valueOf(LayoutIds.cleanup_fragment_media_clean));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 107), Integer.valueOf(LayoutIds.cleanup_fragment_tencent_clean));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 239), Integer.valueOf(LayoutIds.cleanup_fragment_video_clean));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 73), Integer.valueOf(LayoutIds.cleanup_item_child_document));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 128), Integer.valueOf(LayoutIds.cleanup_item_junk_classify));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 72), Integer.valueOf(LayoutIds.cleanup_item_media_catogry));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 146), Integer.valueOf(LayoutIds.cleanup_item_media_child));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 154), Integer.valueOf(LayoutIds.cleanup_item_media_clean));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 94), Integer.valueOf(LayoutIds.cleanup_item_menu));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 63), Integer.valueOf(LayoutIds.cleanup_recommend_item));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 228), Integer.valueOf(LayoutIds.cleanup_sort_item));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 70), Integer.valueOf(LayoutIds.cleanup_sort_pop_window));
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 183), Integer.valueOf(LayoutIds.cleanup_tabs));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 17), Integer.valueOf(LayoutIds.cleanup_tencent_clean_header));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 118), Integer.valueOf(LayoutIds.cleanup_tx_junk_container));
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 159), Integer.valueOf(LayoutIds.cleanup_tx_reconmend));
        }
    }
}
