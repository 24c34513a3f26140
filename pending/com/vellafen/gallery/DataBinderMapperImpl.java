/*
 * Resolves binding objects for this module's thirteen layouts. A static table first turns each
 * layout resource id into a private index from 1 to 13. The single-view getDataBinder switches on
 * that index, checks the root view's tag against an expected string and builds the matching
 * binding class. getLayoutId goes the other way, from a tag string back to a resource id, through
 * the nested InnerLayoutIdLookup map. collectDependencies hands over fresh mapper instances from
 * other modules, so layouts outside this table can be resolved elsewhere.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.databinding.DataBinderMapper;
import lib.databinding.DataBindingComponent;

import app.gallery.grid.LayoutIds;

/**
 * Holds no instance state; every lookup reads the two static tables, which are filled once when
 * each class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private indices run from 1 to 13 and must stay above zero, because SparseIntArray.get
   * returns 0 for a missing key and both getDataBinder overloads use "greater than zero" to mean
   * "layout known here".
   */
  private static final int LAYOUT_CLEANUPXACTIVITYGALLERY = 1;

  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 2;

  private static final int LAYOUT_CLEANUPXACTIVITYRECYCLED = 3;

  private static final int LAYOUT_CLEANUPXDIALOGALBUM = 4;

  private static final int LAYOUT_CLEANUPXDIALOGALBUMGUIDE = 5;

  private static final int LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUPXDIALOGVIDEO = 7;

  private static final int LAYOUT_CLEANUPXFRAGMENTRECYCLED = 8;

  private static final int LAYOUT_CLEANUPXGALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUPXITEMBUCKET = 10;

  private static final int LAYOUT_CLEANUPXITEMGALLERY = 11;

  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUPXITEMRECYCLED = 13;

  /**
   * Keyed by layout resource id, valued by the private indices above. The initial capacity of 13
   * matches the number of entries put in the static block, so it does not need to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource id is paired with its own index. A new layout needs an entry here, a new index
    // constant and a new switch case; without the entry, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_activity_gallery, LAYOUT_CLEANUPXACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_activity_recycled, LAYOUT_CLEANUPXACTIVITYRECYCLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_dialog_album, LAYOUT_CLEANUPXDIALOGALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_dialog_album_guide, LAYOUT_CLEANUPXDIALOGALBUMGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_dialog_video, LAYOUT_CLEANUPXDIALOGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYCLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_gallery_native_render, LAYOUT_CLEANUPXGALLERYNATIVERENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYCLED);
  }

  /**
   * The multi-view overload only reads views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    {
      // Unregistered ids read back as 0 from the sparse array and return null here.
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
        return null;
      }
      // For a registered layout the first view must carry a tag. A null tag throws a
      // RuntimeException instead of returning null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 91));
      }
    }
    // After those checks the method returns null for every registered layout as well; only the
    // single-view overload below constructs bindings.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The resource id is first turned into the private index. For example,
    // LayoutIds.cleanupx_item_bucket reads back as 10, so the switch takes the
    // LAYOUT_CLEANUPXITEMBUCKET case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An index of 0 means the id is not in this module's table. The switch is skipped and the
    // method ends with null.
    if(localizedLayoutId > 0) {
      // The view is dereferenced directly, so a null view fails here with a NullPointerException
      // for any registered layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag is an error rather than a miss.
        throw new RuntimeException(lib.strings.TelreVex.decryptStr(new byte[]{}, 65));
      }
      // Each case calls equals on the decoded expected string with the tag as the argument. A tag
      // that is not an equal String never matches and falls to that case's
      // IllegalArgumentException, whose message is built with the offending tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPXACTIVITYGALLERY: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 181).equals(tag)) {
            // The binding receives the component and the root view. From here on, what the binding
            // does with them is up to that class.
            return new app.gallery.grid.databinding.LayoutReadyListener(bindingComponent, view);
          }
          // The exception is thrown for a registered layout with a wrong tag, so a mismatch is
          // never reported as null.
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 254, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 31).equals(tag)) {
            return new app.gallery.grid.databinding.PreviewActivity(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decodeAt(new byte[]{}, 254, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXACTIVITYRECYCLED: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 43).equals(tag)) {
            return new app.gallery.grid.databinding.AdBaseCallback(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 242, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGALBUM: {
          if(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 22).equals(tag)) {
            return new app.gallery.grid.databinding.AlbumDialog(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decodeAt(new byte[]{}, 145, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGALBUMGUIDE: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 13).equals(tag)) {
            return new app.gallery.grid.databinding.DocumentRecord(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decodeAt(new byte[]{}, 81, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM: {
          if(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 67).equals(tag)) {
            return new app.gallery.grid.databinding.ConfigSource(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decodeAt(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGVIDEO: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 238).equals(tag)) {
            return new app.gallery.grid.databinding.GuideHolder(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decodeAt(new byte[]{}, 48, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXFRAGMENTRECYCLED: {
          if(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 83).equals(tag)) {
            return new app.gallery.grid.databinding.RecycledFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 80, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXGALLERYNATIVERENDER: {
          if(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 197).equals(tag)) {
            return new app.gallery.grid.databinding.GalleryNativeRender(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMBUCKET: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 4).equals(tag)) {
            // In the worked example, index 10 with a matching tag returns a new
            // UninstallCleanScenes for the view.
            return new app.gallery.grid.databinding.UninstallCleanScenes(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 161, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMGALLERY: {
          if(lib.strings.TelreVex.decryptStr(new byte[]{}, 117).equals(tag)) {
            return new app.gallery.grid.databinding.WechatCleanScenes(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decodeAt(new byte[]{}, 93, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
          if(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 101).equals(tag)) {
            return new app.gallery.grid.databinding.GalleryPreviewItem(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 88, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMRECYCLED: {
          if(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 178).equals(tag)) {
            return new app.gallery.grid.databinding.ImageCleanFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.builder.core.ByteTextBuilder.decode(new byte[]{}, 127, new StringBuilder(), tag));
        }
      }
    }
    // Also reached by a positive index that matches no case. With the current constants that
    // cannot happen, since each index from 1 to 13 has a case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // A null tag is caught here because sKeys.get would otherwise look up the null key.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, which maps to 0 here. A stored Integer is
    // unboxed into the resource id itself, not the private index, so the result can be passed back
    // as getDataBinder's layoutId.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of add calls below. Each call builds new mapper
    // instances and a new list, so nothing is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that this map is filled only when it is first touched, for example
   * by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by decoded tag strings, valued by layout resource ids. Capacity 13 matches the entries
     * below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // If two decoded keys were equal, HashMap.put would keep only the later resource id, and
      // getLayoutId could never return the earlier one.
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 48), app.gallery.grid.LayoutIds.cleanupx_activity_gallery);
      sKeys.put(lib.strings.TelreVex.decryptStr(new byte[]{}, 195), app.gallery.grid.LayoutIds.cleanupx_activity_preview);
      sKeys.put(lib.strings.TelreVex.decryptStr(new byte[]{}, 160), app.gallery.grid.LayoutIds.cleanupx_activity_recycled);
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 121), app.gallery.grid.LayoutIds.cleanupx_dialog_album);
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 27), app.gallery.grid.LayoutIds.cleanupx_dialog_album_guide);
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 28), app.gallery.grid.LayoutIds.cleanupx_dialog_recycled_confirm);
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 140), app.gallery.grid.LayoutIds.cleanupx_dialog_video);
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 253), app.gallery.grid.LayoutIds.cleanupx_fragment_recycled);
      sKeys.put(lib.strings.TelreVex.decryptStr(new byte[]{}, 6), app.gallery.grid.LayoutIds.cleanupx_gallery_native_render);
      sKeys.put(lib.strings.TelreVex.decryptStr(new byte[]{}, 63), app.gallery.grid.LayoutIds.cleanupx_item_bucket);
      sKeys.put(lib.strings.TelreVex.decryptStr(new byte[]{}, 43), app.gallery.grid.LayoutIds.cleanupx_item_gallery);
      sKeys.put(lib.strings.TelreVex.decryptStr(new byte[]{}, 220), app.gallery.grid.LayoutIds.cleanupx_item_gallery_preview);
      sKeys.put(app.text.cipher.core.ResourceStrings.decodeBase64(new byte[]{}, 211), app.gallery.grid.LayoutIds.cleanupx_item_recycled);
    }
  }
}
