/*
 * Does the same job for the pipe module's four web-related layouts. A layout resource id, or a
 * name key resolved through getLayoutId, is turned into a case number through layoutIdMap.
 * getDataBinder then checks the view's tag against that layout and builds the matching binding.
 * Ids and keys from outside this module come back as null or 0, so callers can fall through to the
 * mappers returned by collectDependencies.
 */
package com.tz.gg.pipe;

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
import app.modules.res.pipe.PipeLayouts;
import app.modules.res.pipe.binding.ActivityToolbarWebBinding;
import app.modules.res.pipe.binding.LayoutWebBinding;
import app.modules.res.pipe.binding.LayoutWebEmbedBinding;
import app.modules.res.pipe.binding.LayoutWebToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers 1 to 4 avoid 0, because 0 is what SparseIntArray.get returns for an id that is
   * absent.
   */
  private static final int LAYOUT_PIACTIVITYTOOLBARWEB = 1;

  private static final int LAYOUT_PILAYOUTWEB = 2;

  private static final int LAYOUT_PILAYOUTWEBEMBED = 3;

  private static final int LAYOUT_PILAYOUTWEBTOOLBAR = 4;

  /**
   * The capacity of 4 matches the four ids put in the static block below.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  // Maps layout tag names to layout resource ids.
  public static class PipeLayoutNameIds {
    /**
     * Every resource id stored here also has an entry in layoutIdMap, so any non-zero getLayoutId
     * result can be passed to getDataBinder. Adding a layout means updating both tables.
     */
    public static final HashMap<String, Integer> layoutNameMap;
    static {
      layoutNameMap = new HashMap<String, Integer>(4);
      layoutNameMap.put(StringDecoder.decode(new byte[] {}, 12), PipeLayouts.pi__activity_toolbar_web);
      layoutNameMap.put(ResourceStrings.decode(new byte[] {}, 162), PipeLayouts.pi__layout_web);
      layoutNameMap.put(ResourceStrings.decode(new byte[] {}, 247), PipeLayouts.pi__layout_web_embed);
      layoutNameMap.put(ResourceStrings.decode(new byte[] {}, 177), PipeLayouts.pi__layout_web_toolbar);
    }
  }

  static {
    // Runs once at class load, before any lookup can use the table.
    layoutIdMap.put(PipeLayouts.pi__activity_toolbar_web, LAYOUT_PIACTIVITYTOOLBARWEB);
    layoutIdMap.put(PipeLayouts.pi__layout_web, LAYOUT_PILAYOUTWEB);
    layoutIdMap.put(PipeLayouts.pi__layout_web_embed, LAYOUT_PILAYOUTWEBEMBED);
    layoutIdMap.put(PipeLayouts.pi__layout_web_toolbar, LAYOUT_PILAYOUTWEBTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null result means this mapper does not build bindings from several root views. Any call
    // that gets past these checks throws.
    if(views == null || views.length == 0
    || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) return null;
    throw new RuntimeException(ResourceStrings.decode(new byte[] {}, 219));
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, the id pi__layout_web_embed reads back as 3, and an id from another module
    // reads back as 0.
    int inflateId = layoutIdMap.get(layoutId);
    if (inflateId <= 0) return null;
    Object tag= view.getTag();
    // A missing tag means the view was not inflated as a tagged binding layout, so this is
    // reported as an error, not as "no match".
    if (tag == null) {
      throw new RuntimeException(ResourceStrings.decode(new byte[] {}, 101));
    }
	// With case number 3, only the LAYOUT_PILAYOUTWEBEMBED branch runs. It returns a
	// LayoutWebEmbedBinding if the tag equals that layout's expected text, and throws
	// IllegalArgumentException with the tag in the message if it does not.
	switch (inflateId) {
      case  LAYOUT_PIACTIVITYTOOLBARWEB: {
        // The view tag must match the layout the binding was generated for.
        if (!StringDecoder.decode(new byte[] {}, 176).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(ByteTextBuilder.composeMessage(new byte[] {}, 53, builder, tag));
        }
        return new ActivityToolbarWebBinding(bindingComponent, view);
      }
      case  LAYOUT_PILAYOUTWEB: {
        if (!StringDecoder.decode(new byte[] {}, 89).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(ByteTextBuilder.buildMessage(new byte[] {}, 142, builder, tag));
        }
        return new LayoutWebBinding(bindingComponent, view);
      }
      case  LAYOUT_PILAYOUTWEBEMBED: {
        if (!ResourceStrings.decode(new byte[] {}, 156).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(ByteTextBuilder.buildMessage(new byte[] {}, 208, builder, tag));
        }
        return new LayoutWebEmbedBinding(bindingComponent, view);
      }
      case  LAYOUT_PILAYOUTWEBTOOLBAR: {
        if (!StringDecoder.decode(new byte[] {}, 236).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(ByteTextBuilder.composeMessage(new byte[] {}, 184, builder, tag));
        }
        return new LayoutWebToolbarBinding(bindingComponent, view);
      }
    }
    // Unreachable while layoutIdMap holds only the four case numbers handled above.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These three mappers cover shared modules. The list is built fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String key) {
    if(key == null) {
        return 0;
    }
    // A key not found here gives 0, and so does a null key, which is checked above before the map
    // is touched.
    Integer tmpId = PipeLayoutNameIds.layoutNameMap.get(key);
    return tmpId == null ? 0 : tmpId;
  }

}
