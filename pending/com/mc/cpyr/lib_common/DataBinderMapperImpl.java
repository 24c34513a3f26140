package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text.cipher.Base64Decoder;
import lib.text.StringDecoder;
import app.text.format.core.ByteTextBuilder;
import lib.binding.CpuAdManager;
import lib.binding.AdConfig;

import app.module.common.ui.LayoutIds;
import app.module.common.ui.databinding.RedPacketDialogBinding;
import app.module.common.ui.databinding.CardReissueDialogBinding;
import app.module.common.ui.databinding.OpenRedPacketBinding;
import app.module.common.ui.databinding.PhraseWrongTipsDialogBinding;
import app.module.common.ui.databinding.CashProgressBinding;
import com.mc.cpyr.lib_common.AdRenderBannerNativeBinding;
import app.module.common.ui.databinding.MoreGoldDialogBinding;
import app.module.common.ui.databinding.RenderInnerNativeBinding;
import app.module.common.ui.databinding.AwardDoubleRedPacketDialogBinding;
import app.module.common.ui.databinding.WithdrawCashDialogBinding;
import app.module.common.ui.databinding.LotteryRedPacketBinding;
import app.module.common.ui.databinding.UserWalletBinding;
import app.module.common.ui.databinding.ToolbarBinding;
import app.module.common.ui.databinding.AwardRedPacketDialogBinding;
import app.module.common.ui.databinding.CornucopiaRuleDialogBinding;
import app.module.common.ui.databinding.UnRedPacketDialogBinding;
import app.module.common.ui.databinding.GameGuideDialogBinding;
import app.module.common.ui.databinding.GiftBigDialogBinding;
import app.module.common.ui.databinding.StageDialogBinding;
import app.module.common.ui.databinding.HeaderFragmentBinding;
import app.module.common.ui.databinding.MoneyTaskDialogBinding;
import app.module.common.ui.databinding.DialogPageTemplateBinding;
import app.module.common.ui.databinding.DialSucDialogBinding;
import app.module.common.ui.databinding.LoadingDialogBinding;
import app.module.common.ui.databinding.IntroGuideDialogBinding;
import app.module.common.ui.databinding.LotteryRedPacketSucBinding;
import app.module.common.ui.databinding.AwardDialogBinding;

public class DataBinderMapperImpl extends CpuAdManager {

  private static final int LAYOUT_LIBCOMMON_AD_RENDER_BANNER_NATIVE = 1;

  private static final int LAYOUT_LIBCOMMON_DIALOGAWARD = 2;

  private static final int LAYOUT_LIBCOMMON_DIALOGAWARDDOUBLEREDPACKET = 3;

  private static final int LAYOUT_LIBCOMMON_DIALOGAWARDREDPACKET = 4;

  private static final int LAYOUT_LIBCOMMON_DIALOGCARDREISSUE = 5;

  private static final int LAYOUT_LIBCOMMON_DIALOGMONEYTASK = 6;

  private static final int LAYOUT_LIBCOMMON_DIALOGMOREGOLD = 7;

  private static final int LAYOUT_LIBCOMMON_DIALOGREDPACKET = 8;

  private static final int LAYOUT_LIBCOMMON_DIALOGUNREDPACKET = 9;

  private static final int LAYOUT_LIBCOMMON_DIALOGWITHDRAWCASH = 10;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTCORNUCOPIARULEDIALOG = 11;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTDIALSUCDIALOG = 12;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTGAMEGUIDEDIALOG = 13;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTGIFTBIGDIALOG = 14;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTHEADER = 15;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTLOADINGDIALOG = 16;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTLOTTERYREDPACKET = 17;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTLOTTERYREDPACKETSUC = 18;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTOPENREDPACKET = 19;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTPHRASEWRONGTIPSDIALOG = 20;

  private static final int LAYOUT_LIBCOMMON_FRAGMENTSTAGEDIALOLG = 21;

  private static final int LAYOUT_LIBCOMMON_INTROGUIDEDIALOG = 22;

  private static final int LAYOUT_LIBCOMMON_LAYOUTCASHPROGRESS = 23;

  private static final int LAYOUT_LIBCOMMON_RENDERINNERNATIVE = 24;

  private static final int LAYOUT_LIBCOMMON_VIEWDIALOGPAGETEMPLATE = 25;

  private static final int LAYOUT_LIBCOMMON_VIEWTOOLBAR = 26;

  private static final int LAYOUT_LIBCOMMON_VIEWUSERWALLET = 27;

  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(27);

  static {
    layoutIdToIndex.put(LayoutIds.libcommon_ad_render_banner_native, LAYOUT_LIBCOMMON_AD_RENDER_BANNER_NATIVE);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_award, LAYOUT_LIBCOMMON_DIALOGAWARD);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_award_double_red_packet, LAYOUT_LIBCOMMON_DIALOGAWARDDOUBLEREDPACKET);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_award_red_packet, LAYOUT_LIBCOMMON_DIALOGAWARDREDPACKET);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_card_reissue, LAYOUT_LIBCOMMON_DIALOGCARDREISSUE);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_money_task, LAYOUT_LIBCOMMON_DIALOGMONEYTASK);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_more_gold, LAYOUT_LIBCOMMON_DIALOGMOREGOLD);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_red_packet, LAYOUT_LIBCOMMON_DIALOGREDPACKET);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_un_red_packet, LAYOUT_LIBCOMMON_DIALOGUNREDPACKET);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_withdraw_cash, LAYOUT_LIBCOMMON_DIALOGWITHDRAWCASH);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_LIBCOMMON_FRAGMENTCORNUCOPIARULEDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_dial_suc_dialog, LAYOUT_LIBCOMMON_FRAGMENTDIALSUCDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_game_guide_dialog, LAYOUT_LIBCOMMON_FRAGMENTGAMEGUIDEDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_gift_big_dialog, LAYOUT_LIBCOMMON_FRAGMENTGIFTBIGDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_header, LAYOUT_LIBCOMMON_FRAGMENTHEADER);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_loading_dialog, LAYOUT_LIBCOMMON_FRAGMENTLOADINGDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_lottery_red_packet, LAYOUT_LIBCOMMON_FRAGMENTLOTTERYREDPACKET);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_lottery_red_packet_suc, LAYOUT_LIBCOMMON_FRAGMENTLOTTERYREDPACKETSUC);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_open_red_packet, LAYOUT_LIBCOMMON_FRAGMENTOPENREDPACKET);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_LIBCOMMON_FRAGMENTPHRASEWRONGTIPSDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_stage_dialolg, LAYOUT_LIBCOMMON_FRAGMENTSTAGEDIALOLG);
    layoutIdToIndex.put(LayoutIds.libcommon_intro_guide_dialog, LAYOUT_LIBCOMMON_INTROGUIDEDIALOG);
    layoutIdToIndex.put(LayoutIds.libcommon_layout_cash_progress, LAYOUT_LIBCOMMON_LAYOUTCASHPROGRESS);
    layoutIdToIndex.put(LayoutIds.libcommon_render_inner_native, LAYOUT_LIBCOMMON_RENDERINNERNATIVE);
    layoutIdToIndex.put(LayoutIds.libcommon_view_dialog_page_template, LAYOUT_LIBCOMMON_VIEWDIALOGPAGETEMPLATE);
    layoutIdToIndex.put(LayoutIds.libcommon_view_toolbar, LAYOUT_LIBCOMMON_VIEWTOOLBAR);
    layoutIdToIndex.put(LayoutIds.libcommon_view_user_wallet, LAYOUT_LIBCOMMON_VIEWUSERWALLET);
  }

  @Override
  public ViewDataBinding getDataBinder(AdConfig config, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if (localizedLayoutId > 0) {
      View view = views[0];
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 3));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(AdConfig config, View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 41));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBCOMMON_AD_RENDER_BANNER_NATIVE: {
          if(StringDecoder.decode(new byte[]{}, 29).equals(tag)) {
            return new AdRenderBannerNativeBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 101, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGAWARD: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 204).equals(tag)) {
            return new AwardDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 133, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGAWARDDOUBLEREDPACKET: {
          if(StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
            return new AwardDoubleRedPacketDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 2, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGAWARDREDPACKET: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 17).equals(tag)) {
            return new AwardRedPacketDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 242, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGCARDREISSUE: {
          if(StringDecoder.decode(new byte[]{}, 110).equals(tag)) {
            return new CardReissueDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGMONEYTASK: {
          if(StringDecoder.decode(new byte[]{}, 87).equals(tag)) {
            return new MoneyTaskDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 242, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGMOREGOLD: {
          if(StringDecoder.decode(new byte[]{}, 204).equals(tag)) {
            return new MoreGoldDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGREDPACKET: {
          if(StringDecoder.decode(new byte[]{}, 23).equals(tag)) {
            return new RedPacketDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 130, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGUNREDPACKET: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 88).equals(tag)) {
            return new UnRedPacketDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 83, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_DIALOGWITHDRAWCASH: {
          if(StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
            return new WithdrawCashDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTCORNUCOPIARULEDIALOG: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 93).equals(tag)) {
            return new CornucopiaRuleDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 42, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTDIALSUCDIALOG: {
          if(StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new DialSucDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 217, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTGAMEGUIDEDIALOG: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 47).equals(tag)) {
            return new GameGuideDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 119, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTGIFTBIGDIALOG: {
          if(StringDecoder.decode(new byte[]{}, 170).equals(tag)) {
            return new GiftBigDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 228, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTHEADER: {
          if(StringDecoder.decode(new byte[]{}, 223).equals(tag)) {
            return new HeaderFragmentBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTLOADINGDIALOG: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 98).equals(tag)) {
            return new LoadingDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 187, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTLOTTERYREDPACKET: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 149).equals(tag)) {
            return new LotteryRedPacketBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 180, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTLOTTERYREDPACKETSUC: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 63).equals(tag)) {
            return new LotteryRedPacketSucBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 144, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTOPENREDPACKET: {
          if(StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new OpenRedPacketBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 107, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTPHRASEWRONGTIPSDIALOG: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 201).equals(tag)) {
            return new PhraseWrongTipsDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_FRAGMENTSTAGEDIALOLG: {
          if(StringDecoder.decode(new byte[]{}, 112).equals(tag)) {
            return new StageDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 209, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_INTROGUIDEDIALOG: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 218).equals(tag)) {
            return new IntroGuideDialogBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 206, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_LAYOUTCASHPROGRESS: {
          if(StringDecoder.decode(new byte[]{}, 147).equals(tag)) {
            return new CashProgressBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 206, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_RENDERINNERNATIVE: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 177).equals(tag)) {
            return new RenderInnerNativeBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 125, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_VIEWDIALOGPAGETEMPLATE: {
          if(StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new DialogPageTemplateBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 88, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_VIEWTOOLBAR: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 111).equals(tag)) {
            return new ToolbarBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.concatDecoded(new byte[]{}, 240, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMON_VIEWUSERWALLET: {
          if(Base64Decoder.decodeWithKey(new byte[]{}, 166).equals(tag)) {
            return new UserWalletBinding(config, view);
          }
          throw new IllegalArgumentException(ByteTextBuilder.appendDecoded(new byte[]{}, 61, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<CpuAdManager> collectDependencies() {
    ArrayList<CpuAdManager> result = new ArrayList<CpuAdManager>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
    Integer tmpVal = LayoutNameMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutNameMap {

    // Maps layout tag names to layout resource ids.
    public static final HashMap<String, Integer> layoutNameToId;

    static {
      layoutNameToId = new HashMap<String, Integer>(27);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 87), LayoutIds.libcommon_ad_render_banner_native);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 145), LayoutIds.libcommon_dialog_award);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 47), LayoutIds.libcommon_dialog_award_double_red_packet);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 27), LayoutIds.libcommon_dialog_award_red_packet);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 149), LayoutIds.libcommon_dialog_card_reissue);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 99), LayoutIds.libcommon_dialog_money_task);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 91), LayoutIds.libcommon_dialog_more_gold);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 114), LayoutIds.libcommon_dialog_red_packet);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 248), LayoutIds.libcommon_dialog_un_red_packet);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 39), LayoutIds.libcommon_dialog_withdraw_cash);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 21), LayoutIds.libcommon_fragment_cornucopia_rule_dialog);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 47), LayoutIds.libcommon_fragment_dial_suc_dialog);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 215), LayoutIds.libcommon_fragment_game_guide_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 245), LayoutIds.libcommon_fragment_gift_big_dialog);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 136), LayoutIds.libcommon_fragment_header);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 217), LayoutIds.libcommon_fragment_loading_dialog);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 53), LayoutIds.libcommon_fragment_lottery_red_packet);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 88), LayoutIds.libcommon_fragment_lottery_red_packet_suc);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 2), LayoutIds.libcommon_fragment_open_red_packet);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 24), LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 175), LayoutIds.libcommon_fragment_stage_dialolg);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 109), LayoutIds.libcommon_intro_guide_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 27), LayoutIds.libcommon_layout_cash_progress);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 225), LayoutIds.libcommon_render_inner_native);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 61), LayoutIds.libcommon_view_dialog_page_template);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 16), LayoutIds.libcommon_view_toolbar);
      layoutNameToId.put(Base64Decoder.decodeWithKey(new byte[]{}, 158), LayoutIds.libcommon_view_user_wallet);
    }
  }
}
