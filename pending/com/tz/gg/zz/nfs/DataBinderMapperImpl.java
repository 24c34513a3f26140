/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding subclass
 * for 23 layouts, and lists the binding mappers of other modules. The static layoutIndexes table
 * turns a resource id into a case index from 1 to 23. getDataBinder reads the root view's tag,
 * compares it with that case's expected tag string, and then either constructs the binding or
 * throws. getLayoutId goes the other way, from a tag string to a resource id, through the
 * LayoutNameLookup map. Both tables are filled in static initializers, so they are complete before
 * any method here reads them.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.binding.LayoutBinderMapper;
import core.binding.AdConfig;
import core.strings.StringDecoder;

import app.feed.list.module.ui.binding.ActivityHost;
import app.feed.list.module.ui.binding.AdBaseCallback;
import app.feed.list.module.ui.binding.AppServices;
import app.feed.list.module.ui.binding.CardScreenBinding;
import app.feed.list.module.ui.binding.CleanItemHolder;
import app.feed.list.module.ui.binding.ConfigSource;
import app.feed.list.module.ui.binding.ContentAdViewBinding;
import app.feed.list.module.ui.binding.DocumentRecord;
import app.feed.list.module.ui.binding.FragmentScenesBinding;
import app.feed.list.module.ui.binding.GuideHolder;
import app.feed.list.module.ui.binding.ImageCleanFragment;
import app.feed.list.module.ui.binding.IncNewsFeedListBinding;
import app.feed.list.module.ui.binding.LayoutReadyListener;
import app.feed.list.module.ui.binding.MediaPBinding;
import app.feed.list.module.ui.binding.MediaVBinding;
import app.feed.list.module.ui.binding.NewsItem;
import app.feed.list.module.ui.binding.ScenesPreAppInstallBinding;
import app.feed.list.module.ui.binding.ScenesResultBinding;
import app.feed.list.module.ui.binding.ScenesTaskBinding;
import app.feed.list.module.ui.binding.TabNewsFeedListBinding;
import app.feed.list.module.ui.binding.UninstallCleanScenes;
import app.feed.list.module.ui.binding.UnlockRedPackPlusBinding;
import app.feed.list.module.ui.binding.WechatCleanScenes;
import app.feed.list.ui.FeedLayoutIds;
import app.text.cipher.Base64Decoder;
import app.text.builder.bytetext.StringBuilderDecoder;

/**
 * Every method answers only for the layouts in its own tables: an unknown layout id or tag gives
 * null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  // Layout resource id -> internal case index used by getDataBinder
  public static final SparseIntArray layoutIndexes;

  static {
    // Capacity 23 matches the 23 entries below, so the array does not grow while it is filled.
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the id
    // is not listed here. Each index must match a case label in the single-view getDataBinder.
    SparseIntArray tempIndexes = new SparseIntArray(23);
    tempIndexes.put(FeedLayoutIds.cs__layout_ad_cards, 1);
    tempIndexes.put(FeedLayoutIds.cs__layout_card_screen, 2);
    tempIndexes.put(FeedLayoutIds.ec__layout_empty_screen, 3);
    tempIndexes.put(FeedLayoutIds.es_content_ad_view, 4);
    tempIndexes.put(FeedLayoutIds.lsc__layout_bat_cha_kl_container, 5);
    tempIndexes.put(FeedLayoutIds.lsc__layout_dialog_lockscreen_container, 6);
    tempIndexes.put(FeedLayoutIds.nf__ad_tmpl_image_text, 7);
    tempIndexes.put(FeedLayoutIds.nf__ad_tmpl_media_p, 8);
    tempIndexes.put(FeedLayoutIds.nf__ad_tmpl_media_v, 9);
    tempIndexes.put(FeedLayoutIds.nf__inc_news_feed_list, 10);
    tempIndexes.put(FeedLayoutIds.nf__layout_tab_news_feed_list, 11);
    tempIndexes.put(FeedLayoutIds.nf_fragment_game_push, 12);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes, 13);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_batrry_pre, 14);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_clip_pre, 15);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_pre, 16);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_pre_apk, 17);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_pre_app_install, 18);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_result, 19);
    tempIndexes.put(FeedLayoutIds.nf_fragment_scenes_task, 20);
    tempIndexes.put(FeedLayoutIds.ul__layout_unlock_ad_video, 21);
    tempIndexes.put(FeedLayoutIds.ul__layout_unlock_red_pack_plus, 22);
    tempIndexes.put(FeedLayoutIds.ul__layout_unlock_temp1, 23);
    // The table is stored in the final field only after every put has run.
    layoutIndexes = tempIndexes;
  }

  /**
   * The multi-view variant only checks, for a listed layout, that the first view carries a tag,
   * and throws a RuntimeException if it does not. In every other path it returns null, so it never
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(AdConfig bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unlisted ids give 0 here, so no view is inspected for them.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeWithKey(new byte[]{}, 210));
      }
    }
    return null;
  }

  /**
   * For a listed id, the matching case requires the root view's tag to equal one expected string,
   * and then returns a new binding wrapping bindingComponent and the view. Example:
   * FeedLayoutIds.nf__ad_tmpl_media_p gives index 8, so a matching tag yields new
   * MediaPBinding(bindingComponent, view), and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(AdConfig bindingComponent, View view,
      int layoutId) {
    // Index 0 means the id is not in layoutIndexes, so control falls through to return null
    // without touching view. A null view is dereferenced only for listed ids.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A listed layout whose root has no tag cannot be matched to a binding, so it fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 211));
      }
      // Each index from 1 to 23 has a case, and each case either returns or throws. For a listed
      // id, the closing return null is therefore never reached.
      switch(localizedLayoutId) {
        // The comparison calls equals on the expected String, so a tag that is not a String never
        // matches and ends in the exception.
        case  1: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 240).equals(tag)) {
            return new LayoutReadyListener(bindingComponent, view);
          }
          // The exception message is built by StringBuilderDecoder from a fresh StringBuilder and
          // the tag that failed to match.
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 135, new StringBuilder(), tag));
        }
        // Cases 2 to 23 follow the same pattern: one expected tag, one binding class, and an
        // IllegalArgumentException on a mismatch.
        case  2: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 60).equals(tag)) {
            return new CardScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 206, new StringBuilder(), tag));
        }
        case  3: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 32).equals(tag)) {
            return new AdBaseCallback(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 173, new StringBuilder(), tag));
        }
        case  4: {
          if (StringDecoder.decode(new byte[]{}, 34).equals(tag)) {
            return new ContentAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 195, new StringBuilder(), tag));
        }
        case  5: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 96).equals(tag)) {
            return new DocumentRecord(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 246, new StringBuilder(), tag));
        }
        case  6: {
          if (StringDecoder.decode(new byte[]{}, 185).equals(tag)) {
            return new ConfigSource(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 85, new StringBuilder(), tag));
        }
        case  7: {
          if (StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new GuideHolder(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 191, new StringBuilder(), tag));
        }
        // Index 8 is the worked example above: a MediaPBinding is created only when the tag equals
        // the expected string.
        case  8: {
          if (StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new MediaPBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 169, new StringBuilder(), tag));
        }
        case  9: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 43).equals(tag)) {
            return new MediaVBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 39, new StringBuilder(), tag));
        }
        case  10: {
          if (StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new IncNewsFeedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 191, new StringBuilder(), tag));
        }
        case  11: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 44).equals(tag)) {
            return new TabNewsFeedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 3, new StringBuilder(), tag));
        }
        case  12: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 78).equals(tag)) {
            return new UninstallCleanScenes(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 13, new StringBuilder(), tag));
        }
        case  13: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 51).equals(tag)) {
            return new FragmentScenesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 63, new StringBuilder(), tag));
        }
        // Index 14 comes from FeedLayoutIds.nf_fragment_scenes_batrry_pre in layoutIndexes; the
        // case number, not the binding class name, ties the two together.
        case  14: {
          if (StringDecoder.decode(new byte[]{}, 97).equals(tag)) {
            return new WechatCleanScenes(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 133, new StringBuilder(), tag));
        }
        case  15: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 23).equals(tag)) {
            return new ImageCleanFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  16: {
          if (StringDecoder.decode(new byte[]{}, 30).equals(tag)) {
            return new CleanItemHolder(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  17: {
          if (StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
            return new AppServices(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 14, new StringBuilder(), tag));
        }
        // Index 18 comes from FeedLayoutIds.nf_fragment_scenes_pre_app_install and builds a
        // ScenesPreAppInstallBinding only for its expected tag.
        case  18: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 88).equals(tag)) {
            return new ScenesPreAppInstallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 169, new StringBuilder(), tag));
        }
        case  19: {
          if (StringDecoder.decode(new byte[]{}, 175).equals(tag)) {
            return new ScenesResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 199, new StringBuilder(), tag));
        }
        case  20: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 137).equals(tag)) {
            return new ScenesTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  21: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 19).equals(tag)) {
            return new ActivityHost(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 231, new StringBuilder(), tag));
        }
        case  22: {
          if (StringDecoder.decode(new byte[]{}, 240).equals(tag)) {
            return new UnlockRedPackPlusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecodedText(new byte[]{}, 237, new StringBuilder(), tag));
        }
        // Case 23 pairs with the last entry in layoutIndexes,
        // FeedLayoutIds.ul__layout_unlock_temp1. A new layout needs an entry there, a case here
        // and a name in LayoutNameLookup, kept in step.
        case  23: {
          if (Base64Decoder.decodeWithKey(new byte[]{}, 72).equals(tag)) {
            return new NewsItem(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderDecoder.appendDecoded(new byte[]{}, 132, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for ids that are not in layoutIndexes.
    return null;
  }

  /**
   * Builds a new list of the other modules' mappers, including the androidx data binding base
   * adapters mapper. Each call creates fresh instances.
   */
  @Override
  public List<LayoutBinderMapper> collectDependencies() {
    // Initial capacity 12 equals the number of add calls below, so the list does not grow.
    final ArrayList<LayoutBinderMapper> result = new ArrayList<LayoutBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    // The list follows the order of the add calls, so callers that walk it see the mappers in this
    // order.
    return result;
  }

  /**
   * Maps a layout tag string to its resource id through LayoutNameLookup.nameToLayoutId. It
   * returns 0 for a null or unknown tag, the same value that layoutIndexes treats as not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null here and so 0, so this check only skips the lookup.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameLookup.nameToLayoutId.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so an absent key becomes 0 first.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  // Layout tag name -> layout resource id
  public static class LayoutNameLookup {
    /**
     * With an initial capacity of 23, HashMap rounds the table up to 32 buckets with a resize
     * threshold of 24 at the default 0.75 load factor, so the 23 entries below fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(23);

    static {

      // Every value here is also a key in layoutIndexes, so a nonzero id from getLayoutId always
      // selects a case in getDataBinder.
      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 122), FeedLayoutIds.cs__layout_ad_cards);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 20), FeedLayoutIds.cs__layout_card_screen);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 30), FeedLayoutIds.ec__layout_empty_screen);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 102), FeedLayoutIds.es_content_ad_view);

      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 163), FeedLayoutIds.lsc__layout_bat_cha_kl_container);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 1), FeedLayoutIds.lsc__layout_dialog_lockscreen_container);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 242), FeedLayoutIds.nf__ad_tmpl_image_text);

      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 143), FeedLayoutIds.nf__ad_tmpl_media_p);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 98), FeedLayoutIds.nf__ad_tmpl_media_v);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 204), FeedLayoutIds.nf__inc_news_feed_list);

      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 219), FeedLayoutIds.nf__layout_tab_news_feed_list);

      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 82), FeedLayoutIds.nf_fragment_game_push);

      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 38), FeedLayoutIds.nf_fragment_scenes);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 170), FeedLayoutIds.nf_fragment_scenes_batrry_pre);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 39), FeedLayoutIds.nf_fragment_scenes_clip_pre);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 118), FeedLayoutIds.nf_fragment_scenes_pre);

      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 35), FeedLayoutIds.nf_fragment_scenes_pre_apk);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 56), FeedLayoutIds.nf_fragment_scenes_pre_app_install);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 52), FeedLayoutIds.nf_fragment_scenes_result);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 241), FeedLayoutIds.nf_fragment_scenes_task);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 214), FeedLayoutIds.ul__layout_unlock_ad_video);

      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 84), FeedLayoutIds.ul__layout_unlock_red_pack_plus);

      // If two decoder calls produced the same key, the later put would replace the earlier one,
      // and that layout could no longer be found by its tag.
      nameToLayoutId.put(Base64Decoder.decodeWithKey(new byte[]{}, 123), FeedLayoutIds.ul__layout_unlock_temp1);
    }
  }
}
