/*
 * Maps Android layout resource ids and view tags to generated binding classes for 33 layouts. A
 * static SparseIntArray turns each R.layout id into a small internal index from 1 to 33, and
 * getDataBinder switches on that index. The view's tag must then equal the matching
 * "layout/<name>_0" string before the binding is constructed. getLayoutId works the other way,
 * from tag string to R.layout id, through a HashMap built on first use. The index constants, both
 * lookup tables and the switch cases must change together whenever a layout is added or removed.
 */
package com.rensatro.bmap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensatro.bmap.databinding.ActivityAboutBindingImpl;
import com.rensatro.bmap.databinding.ActivityContentBlackBindingImpl;
import com.rensatro.bmap.databinding.ActivityContentWhiteBindingImpl;
import com.rensatro.bmap.databinding.ActivityGradienterBindingImpl;
import com.rensatro.bmap.databinding.ActivityHomeBindingImpl;
import com.rensatro.bmap.databinding.ActivityHometownListBindingImpl;
import com.rensatro.bmap.databinding.ActivityMainBindingImpl;
import com.rensatro.bmap.databinding.ActivityOpinionBindingImpl;
import com.rensatro.bmap.databinding.ActivityPanoramaListBindingImpl;
import com.rensatro.bmap.databinding.ActivityPayVipBindingImpl;
import com.rensatro.bmap.databinding.ActivityPlayLiveBindingImpl;
import com.rensatro.bmap.databinding.ActivityPoiPanoramaBindingImpl;
import com.rensatro.bmap.databinding.ActivityPoiViewBindingImpl;
import com.rensatro.bmap.databinding.ActivityPrivacyPolicyBindingImpl;
import com.rensatro.bmap.databinding.ActivityReportBindingImpl;
import com.rensatro.bmap.databinding.ActivityScenicWebviewBindingImpl;
import com.rensatro.bmap.databinding.ActivitySearchAddressBindingImpl;
import com.rensatro.bmap.databinding.ActivitySearchStreetBindingImpl;
import com.rensatro.bmap.databinding.ActivityShareBindingImpl;
import com.rensatro.bmap.databinding.ActivitySplashBindingImpl;
import com.rensatro.bmap.databinding.FragmentBaiduMapBindingImpl;
import com.rensatro.bmap.databinding.FragmentCompassBindingImpl;
import com.rensatro.bmap.databinding.FragmentGpsSpeedBindingImpl;
import com.rensatro.bmap.databinding.FragmentGradienterBindingImpl;
import com.rensatro.bmap.databinding.FragmentHomeBindingImpl;
import com.rensatro.bmap.databinding.FragmentLiveListBindingImpl;
import com.rensatro.bmap.databinding.FragmentMagneticBindingImpl;
import com.rensatro.bmap.databinding.FragmentMainBindingImpl;
import com.rensatro.bmap.databinding.FragmentMeBindingImpl;
import com.rensatro.bmap.databinding.FragmentPanoramaAllListBindingImpl;
import com.rensatro.bmap.databinding.FragmentPanoramaListBindingImpl;
import com.rensatro.bmap.databinding.FragmentPanoramaTabBindingImpl;
import com.rensatro.bmap.databinding.FragmentSatelliteBindingImpl;
import com.xuntusanwei.daohang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids are a soft miss: the lookup methods return 0 or null for them. In the
 * single-view overload, a known id whose view tag is absent or different throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats only values above 0 as found, so an index of 0 would make its layout look
   * unknown.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCONTENTBLACK = 2;

  private static final int LAYOUT_ACTIVITYCONTENTWHITE = 3;

  private static final int LAYOUT_ACTIVITYGRADIENTER = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYHOMETOWNLIST = 6;

  /**
   * Each constant only needs to be distinct and positive. Its number has no link to the R.layout
   * value it is paired with.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYOPINION = 8;

  private static final int LAYOUT_ACTIVITYPANORAMALIST = 9;

  private static final int LAYOUT_ACTIVITYPAYVIP = 10;

  private static final int LAYOUT_ACTIVITYPLAYLIVE = 11;

  private static final int LAYOUT_ACTIVITYPOIPANORAMA = 12;

  private static final int LAYOUT_ACTIVITYPOIVIEW = 13;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 14;

  private static final int LAYOUT_ACTIVITYREPORT = 15;

  private static final int LAYOUT_ACTIVITYSCENICWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 17;

  private static final int LAYOUT_ACTIVITYSEARCHSTREET = 18;

  private static final int LAYOUT_ACTIVITYSHARE = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  /**
   * Fragment layouts continue the same numbering after the 20 activity layouts, taking 21 through
   * 33. The order only has to agree with the switch cases.
   */
  private static final int LAYOUT_FRAGMENTBAIDUMAP = 21;

  private static final int LAYOUT_FRAGMENTCOMPASS = 22;

  private static final int LAYOUT_FRAGMENTGPSSPEED = 23;

  private static final int LAYOUT_FRAGMENTGRADIENTER = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTLIVELIST = 26;

  private static final int LAYOUT_FRAGMENTMAGNETIC = 27;

  private static final int LAYOUT_FRAGMENTMAIN = 28;

  private static final int LAYOUT_FRAGMENTME = 29;

  private static final int LAYOUT_FRAGMENTPANORAMAALLLIST = 30;

  private static final int LAYOUT_FRAGMENTPANORAMALIST = 31;

  private static final int LAYOUT_FRAGMENTPANORAMATAB = 32;

  /**
   * 33 is both the highest index and the entry count. It is also the initial capacity given to
   * both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTSATELLITE = 33;

  /**
   * Keyed by generated R.layout id, valued by internal index. The capacity of 33 is only a sizing
   * hint, and SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. A
    // second put for the same R.layout id would overwrite the earlier index, so each resource id
    // must appear only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_black, LAYOUT_ACTIVITYCONTENTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_white, LAYOUT_ACTIVITYCONTENTWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gradienter, LAYOUT_ACTIVITYGRADIENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hometown_list, LAYOUT_ACTIVITYHOMETOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panorama_list, LAYOUT_ACTIVITYPANORAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_vip, LAYOUT_ACTIVITYPAYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_live, LAYOUT_ACTIVITYPLAYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_panorama, LAYOUT_ACTIVITYPOIPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_view, LAYOUT_ACTIVITYPOIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenic_webview, LAYOUT_ACTIVITYSCENICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_street, LAYOUT_ACTIVITYSEARCHSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baidu_map, LAYOUT_FRAGMENTBAIDUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gps_speed, LAYOUT_FRAGMENTGPSSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gradienter, LAYOUT_FRAGMENTGRADIENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magnetic, LAYOUT_FRAGMENTMAGNETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panorama_all_list, LAYOUT_FRAGMENTPANORAMAALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panorama_list, LAYOUT_FRAGMENTPANORAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panorama_tab, LAYOUT_FRAGMENTPANORAMATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_satellite, LAYOUT_FRAGMENTSATELLITE);
  }

  /**
   * Builds the binding for one inflated root view. For example, with layoutId =
   * R.layout.activity_home the lookup yields 5, and the switch reaches the LAYOUT_ACTIVITYHOME
   * case. If the tag is "layout/activity_home_0", an ActivityHomeBindingImpl is returned. Any
   * other tag throws IllegalArgumentException naming activity_home.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId was never put, such as a layout that has no data binding. Control
    // then skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views of unknown layouts
      // never need a tag.
      final Object tag = view.getTag();
      // A known layout with no tag at all gets a generic RuntimeException. This differs from the
      // wrong-tag case below, which reports the value it received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index the lookup can return has a case here, so for a positive index this switch
      // always returns a binding or throws. Each case tests equality against a string literal, so
      // a tag that is not an equal String never matches and falls through to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The "_0" suffix is part of the expected tag, and the match is exact, with no trimming
          // or case folding.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message concatenates the received tag, so a tag of any type is rendered through
          // its toString.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTBLACK: {
          if ("layout/activity_content_black_0".equals(tag)) {
            return new ActivityContentBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTWHITE: {
          if ("layout/activity_content_white_0".equals(tag)) {
            return new ActivityContentWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADIENTER: {
          if ("layout/activity_gradienter_0".equals(tag)) {
            return new ActivityGradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gradienter is invalid. Received: " + tag);
        }
        // Index 5 lands here. The literal must stay identical to the "layout/activity_home_0" key
        // in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMETOWNLIST: {
          if ("layout/activity_hometown_list_0".equals(tag)) {
            return new ActivityHometownListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hometown_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINION: {
          if ("layout/activity_opinion_0".equals(tag)) {
            return new ActivityOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMALIST: {
          if ("layout/activity_panorama_list_0".equals(tag)) {
            return new ActivityPanoramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama_list is invalid. Received: " + tag);
        }
        // Like every case, this one builds a new binding object on each successful call; nothing
        // is cached between calls.
        case  LAYOUT_ACTIVITYPAYVIP: {
          if ("layout/activity_pay_vip_0".equals(tag)) {
            return new ActivityPayVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLIVE: {
          if ("layout/activity_play_live_0".equals(tag)) {
            return new ActivityPlayLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOIPANORAMA: {
          if ("layout/activity_poi_panorama_0".equals(tag)) {
            return new ActivityPoiPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_panorama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOIVIEW: {
          if ("layout/activity_poi_view_0".equals(tag)) {
            return new ActivityPoiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_view is invalid. Received: " + tag);
        }
        // The check comes before construction, so a mismatched tag throws without creating any
        // binding object.
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENICWEBVIEW: {
          if ("layout/activity_scenic_webview_0".equals(tag)) {
            return new ActivityScenicWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenic_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if ("layout/activity_search_address_0".equals(tag)) {
            return new ActivitySearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTREET: {
          if ("layout/activity_search_street_0".equals(tag)) {
            return new ActivitySearchStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Fragment layouts are matched the same way as activity layouts; the switch makes no
        // distinction between the two groups.
        case  LAYOUT_FRAGMENTBAIDUMAP: {
          if ("layout/fragment_baidu_map_0".equals(tag)) {
            return new FragmentBaiduMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baidu_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGPSSPEED: {
          if ("layout/fragment_gps_speed_0".equals(tag)) {
            return new FragmentGpsSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gps_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRADIENTER: {
          if ("layout/fragment_gradienter_0".equals(tag)) {
            return new FragmentGradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gradienter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_live_list_0".equals(tag)) {
            return new FragmentLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAGNETIC: {
          if ("layout/fragment_magnetic_0".equals(tag)) {
            return new FragmentMagneticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_magnetic is invalid. Received: " + tag);
        }
        // Index 28 lands here. Its tag literal differs from activity_main's only by prefix, so the
        // two must not be swapped when editing.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANORAMAALLLIST: {
          if ("layout/fragment_panorama_all_list_0".equals(tag)) {
            return new FragmentPanoramaAllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panorama_all_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANORAMALIST: {
          if ("layout/fragment_panorama_list_0".equals(tag)) {
            return new FragmentPanoramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panorama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANORAMATAB: {
          if ("layout/fragment_panorama_tab_0".equals(tag)) {
            return new FragmentPanoramaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panorama_tab is invalid. Received: " + tag);
        }
        // Last case. A new layout needs a constant, a put in both lookup tables, and a case here
        // whose literal equals its InnerLayoutIdLookup key.
        case  LAYOUT_FRAGMENTSATELLITE: {
          if ("layout/fragment_satellite_0".equals(tag)) {
            return new FragmentSatelliteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_satellite is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is not one of the 33 mapped
    // layouts. Callers get null instead of an exception.
    return null;
  }

  /**
   * Multi-root overload that validates but never constructs a binding. A null or empty array or an
   * unknown layout returns null. A known layout whose first view has no tag throws. Every other
   * path also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same lookup and the complementary <= 0 test as the single-view method, so both
    // overloads agree on which layouts are known.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first element's tag is checked; the remaining views in the array are not read.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The reverse of getDataBinder, from tag string to R.layout id. For example,
   * "layout/activity_about_0" yields R.layout.activity_about, while a null tag or an unmapped tag
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser. The 33-entry HashMap is
    // therefore built when a tag lookup is first needed, not when this class loads.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids auto-unboxing a missing entry, which would throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the library's base-adapters mapper is created on every call; the list is
    // not cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a separate nested class, it is
   * initialised on first use rather than with the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must equal the tag literals compared in getDataBinder's cases. If a key and its case
   * literal drifted apart, getLayoutId and getDataBinder would disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a result
      // from getLayoutId can be passed straight back into getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_content_black_0", R.layout.activity_content_black);
      sKeys.put("layout/activity_content_white_0", R.layout.activity_content_white);
      sKeys.put("layout/activity_gradienter_0", R.layout.activity_gradienter);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_hometown_list_0", R.layout.activity_hometown_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_opinion_0", R.layout.activity_opinion);
      sKeys.put("layout/activity_panorama_list_0", R.layout.activity_panorama_list);
      sKeys.put("layout/activity_pay_vip_0", R.layout.activity_pay_vip);
      sKeys.put("layout/activity_play_live_0", R.layout.activity_play_live);
      sKeys.put("layout/activity_poi_panorama_0", R.layout.activity_poi_panorama);
      sKeys.put("layout/activity_poi_view_0", R.layout.activity_poi_view);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_scenic_webview_0", R.layout.activity_scenic_webview);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_search_street_0", R.layout.activity_search_street);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // HashMap keys are unique, so a repeated tag string would keep only the later put and hide
      // the earlier layout from getLayoutId.
      sKeys.put("layout/fragment_baidu_map_0", R.layout.fragment_baidu_map);
      sKeys.put("layout/fragment_compass_0", R.layout.fragment_compass);
      sKeys.put("layout/fragment_gps_speed_0", R.layout.fragment_gps_speed);
      sKeys.put("layout/fragment_gradienter_0", R.layout.fragment_gradienter);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
      sKeys.put("layout/fragment_magnetic_0", R.layout.fragment_magnetic);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_panorama_all_list_0", R.layout.fragment_panorama_all_list);
      sKeys.put("layout/fragment_panorama_list_0", R.layout.fragment_panorama_list);
      sKeys.put("layout/fragment_panorama_tab_0", R.layout.fragment_panorama_tab);
      // With this last put the map holds 33 entries, matching its initial capacity and the count
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_satellite_0", R.layout.fragment_satellite);
    }
  }
}
