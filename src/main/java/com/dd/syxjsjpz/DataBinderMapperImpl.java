/*
 * Maps this app's binding layouts to their binding classes and names its BR variable ids, using
 * two static tables that are filled once when the class loads and only read after that.
 * getLayoutId turns a root view's tag into a layout id. getDataBinder turns that id and the view
 * into a binding, after checkTag confirms the tag belongs to that layout. collectDependencies
 * hands the base-adapters mapper to the merging mapper, so its lookups sit in the same chain.
 */
package com.dd.syxjsjpz;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps the app's binding layouts to their binding classes (what the data-binding compiler would generate). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are root-view tags of the form "layout/" + layout file name + "_0", and values are the
     * matching R.layout ids; for example, "layout/activity_vip_0" maps to R.layout.activity_vip. A
     * tag with any other suffix is not found.
     */
    private static final HashMap<String, Integer> sLayoutIds = new HashMap<>();
    /**
     * Maps BR ids to variable names. The ids are sparse (1, 4 and 6 are absent), so
     * convertBrIdToString returns null for them, because SparseArray.get gives null for a missing
     * key.
     */
    private static final SparseArray<String> sBrNames = new SparseArray<>();

    static {
        // Each key here needs a matching case in getDataBinder, and the name inside the key must
        // equal the name that case passes to checkTag; otherwise a tag that resolves here either
        // gets a null binding or fails the tag check.
        sLayoutIds.put("layout/activity_app_guide_0", R.layout.activity_app_guide);
        sLayoutIds.put("layout/activity_local_picture_edit_0", R.layout.activity_local_picture_edit);
        sLayoutIds.put("layout/activity_login_0", R.layout.activity_login);
        sLayoutIds.put("layout/activity_login_wx_0", R.layout.activity_login_wx);
        sLayoutIds.put("layout/activity_mine_0", R.layout.activity_mine);
        sLayoutIds.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
        sLayoutIds.put("layout/activity_puzzle_0", R.layout.activity_puzzle);
        sLayoutIds.put("layout/activity_record_after_0", R.layout.activity_record_after);
        sLayoutIds.put("layout/activity_recorde_0", R.layout.activity_recorde);
        sLayoutIds.put("layout/activity_recorde_old_0", R.layout.activity_recorde_old);
        sLayoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
        sLayoutIds.put("layout/activity_template_edit_0", R.layout.activity_template_edit);
        sLayoutIds.put("layout/activity_vip_0", R.layout.activity_vip);
        sLayoutIds.put("layout/base_dialog_layout_0", R.layout.base_dialog_layout);
        sLayoutIds.put("layout/dialog_camera_tool_0", R.layout.dialog_camera_tool);
        sLayoutIds.put("layout/dialog_city_prefix_0", R.layout.dialog_city_prefix);
        sLayoutIds.put("layout/dialog_city_search_0", R.layout.dialog_city_search);
        sLayoutIds.put("layout/dialog_edit_attr_0", R.layout.dialog_edit_attr);
        sLayoutIds.put("layout/dialog_filter_0", R.layout.dialog_filter);
        sLayoutIds.put("layout/dialog_home_guide_0", R.layout.dialog_home_guide);
        sLayoutIds.put("layout/dialog_menu_0", R.layout.dialog_menu);
        sLayoutIds.put("layout/dialog_option_delay_0", R.layout.dialog_option_delay);
        sLayoutIds.put("layout/dialog_option_light_0", R.layout.dialog_option_light);
        sLayoutIds.put("layout/dialog_option_scale_0", R.layout.dialog_option_scale);
        sLayoutIds.put("layout/dialog_permission_request_0", R.layout.dialog_permission_request);
        sLayoutIds.put("layout/dialog_permission_tip_0", R.layout.dialog_permission_tip);
        sLayoutIds.put("layout/fragment_image_more_select_dialog_0", R.layout.fragment_image_more_select_dialog);
        sLayoutIds.put("layout/fragment_puzzle_0", R.layout.fragment_puzzle);
        sLayoutIds.put("layout/fragment_template_0", R.layout.fragment_template);
        sLayoutIds.put("layout/griditem_template_preview_0", R.layout.griditem_template_preview);
        sLayoutIds.put("layout/item_puzzle_0", R.layout.item_puzzle);
        sLayoutIds.put("layout/listitem_city_prefix_0", R.layout.listitem_city_prefix);
        sLayoutIds.put("layout/listitem_template_attr_edit_0", R.layout.listitem_template_attr_edit);
        sLayoutIds.put("layout/listitem_template_preview_tab_0", R.layout.listitem_template_preview_tab);
        sLayoutIds.put("layout/listitem_vip_package_0", R.layout.listitem_vip_package);
        sLayoutIds.put("layout/listitem_watermark_template_0", R.layout.listitem_watermark_template);
        sLayoutIds.put("layout/pageitem_template_preview_0", R.layout.pageitem_template_preview);
        sLayoutIds.put("layout/window_city_prefix_0", R.layout.window_city_prefix);
        sLayoutIds.put("layout/window_image_more_select_0", R.layout.window_image_more_select);
        sLayoutIds.put("layout/window_record_tool_0", R.layout.window_record_tool);
        // Id 0 is the data-binding library's reserved "_all" id, which stands for every variable
        // at once.
        sBrNames.put(0, "_all");
        sBrNames.put(2, "editLocalPictureViewModel");
        sBrNames.put(3, "guideViewModel");
        sBrNames.put(5, "recordAfterViewModel");
        sBrNames.put(7, "vipViewModel");
    }

    /**
     * Called with the id that getLayoutId produced. An id outside the switch returns null, which
     * MergedDataBinderMapper takes as "not mine" before trying its other mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case runs checkTag before building the binding, so a view inflated from a different
        // layout throws instead of being bound to the wrong fields.
        switch (layoutId) {
            // Trace: for R.layout.activity_app_guide, the view must carry the tag
            // "layout/activity_app_guide_0"; checkTag returns the same view, and that view becomes
            // the root of the new binding.
            case R.layout.activity_app_guide: return new ActivityAppGuideBindingImpl(component, checkTag(view, "activity_app_guide"));
            case R.layout.activity_local_picture_edit: return new ActivityLocalPictureEditBindingImpl(component, checkTag(view, "activity_local_picture_edit"));
            case R.layout.activity_login: return new ActivityLoginBindingImpl(component, checkTag(view, "activity_login"));
            case R.layout.activity_login_wx: return new ActivityLoginWxBindingImpl(component, checkTag(view, "activity_login_wx"));
            case R.layout.activity_mine: return new ActivityMineBindingImpl(component, checkTag(view, "activity_mine"));
            case R.layout.activity_personal_center: return new ActivityPersonalCenterBindingImpl(component, checkTag(view, "activity_personal_center"));
            case R.layout.activity_puzzle: return new ActivityPuzzleBindingImpl(component, checkTag(view, "activity_puzzle"));
            case R.layout.activity_record_after: return new ActivityRecordAfterBindingImpl(component, checkTag(view, "activity_record_after"));
            case R.layout.activity_recorde: return new ActivityRecordeBindingImpl(component, checkTag(view, "activity_recorde"));
            case R.layout.activity_recorde_old: return new ActivityRecordeOldBindingImpl(component, checkTag(view, "activity_recorde_old"));
            case R.layout.activity_setting: return new ActivitySettingBindingImpl(component, checkTag(view, "activity_setting"));
            case R.layout.activity_template_edit: return new ActivityTemplateEditBindingImpl(component, checkTag(view, "activity_template_edit"));
            case R.layout.activity_vip: return new ActivityVipBindingImpl(component, checkTag(view, "activity_vip"));
            case R.layout.base_dialog_layout: return new BaseDialogLayoutBindingImpl(component, checkTag(view, "base_dialog_layout"));
            case R.layout.dialog_camera_tool: return new DialogCameraToolBindingImpl(component, checkTag(view, "dialog_camera_tool"));
            case R.layout.dialog_city_prefix: return new DialogCityPrefixBindingImpl(component, checkTag(view, "dialog_city_prefix"));
            case R.layout.dialog_city_search: return new DialogCitySearchBindingImpl(component, checkTag(view, "dialog_city_search"));
            case R.layout.dialog_edit_attr: return new DialogEditAttrBindingImpl(component, checkTag(view, "dialog_edit_attr"));
            case R.layout.dialog_filter: return new DialogFilterBindingImpl(component, checkTag(view, "dialog_filter"));
            case R.layout.dialog_home_guide: return new DialogHomeGuideBindingImpl(component, checkTag(view, "dialog_home_guide"));
            case R.layout.dialog_menu: return new DialogMenuBindingImpl(component, checkTag(view, "dialog_menu"));
            case R.layout.dialog_option_delay: return new DialogOptionDelayBindingImpl(component, checkTag(view, "dialog_option_delay"));
            case R.layout.dialog_option_light: return new DialogOptionLightBindingImpl(component, checkTag(view, "dialog_option_light"));
            case R.layout.dialog_option_scale: return new DialogOptionScaleBindingImpl(component, checkTag(view, "dialog_option_scale"));
            case R.layout.dialog_permission_request: return new DialogPermissionRequestBindingImpl(component, checkTag(view, "dialog_permission_request"));
            case R.layout.dialog_permission_tip: return new DialogPermissionTipBindingImpl(component, checkTag(view, "dialog_permission_tip"));
            case R.layout.fragment_image_more_select_dialog: return new FragmentImageMoreSelectDialogBindingImpl(component, checkTag(view, "fragment_image_more_select_dialog"));
            case R.layout.fragment_puzzle: return new FragmentPuzzleBindingImpl(component, checkTag(view, "fragment_puzzle"));
            case R.layout.fragment_template: return new FragmentTemplateBindingImpl(component, checkTag(view, "fragment_template"));
            case R.layout.griditem_template_preview: return new GriditemTemplatePreviewBindingImpl(component, checkTag(view, "griditem_template_preview"));
            case R.layout.item_puzzle: return new ItemPuzzleBindingImpl(component, checkTag(view, "item_puzzle"));
            case R.layout.listitem_city_prefix: return new ListitemCityPrefixBindingImpl(component, checkTag(view, "listitem_city_prefix"));
            case R.layout.listitem_template_attr_edit: return new ListitemTemplateAttrEditBindingImpl(component, checkTag(view, "listitem_template_attr_edit"));
            case R.layout.listitem_template_preview_tab: return new ListitemTemplatePreviewTabBindingImpl(component, checkTag(view, "listitem_template_preview_tab"));
            case R.layout.listitem_vip_package: return new ListitemVipPackageBindingImpl(component, checkTag(view, "listitem_vip_package"));
            case R.layout.listitem_watermark_template: return new ListitemWatermarkTemplateBindingImpl(component, checkTag(view, "listitem_watermark_template"));
            case R.layout.pageitem_template_preview: return new PageitemTemplatePreviewBindingImpl(component, checkTag(view, "pageitem_template_preview"));
            case R.layout.window_city_prefix: return new WindowCityPrefixBindingImpl(component, checkTag(view, "window_city_prefix"));
            case R.layout.window_image_more_select: return new WindowImageMoreSelectBindingImpl(component, checkTag(view, "window_image_more_select"));
            case R.layout.window_record_tool: return new WindowRecordToolBindingImpl(component, checkTag(view, "window_record_tool"));
            // Layouts without data binding, such as activity_main or item_filter_type, which are
            // used elsewhere in this document, end up here.
            default:
                return null;
        }
    }

    /**
     * Rejects a missing tag with a RuntimeException and a wrong tag with an
     * IllegalArgumentException that names the expected layout and the tag received. It returns the
     * view unchanged so the check can be used inline as a constructor argument.
     */
    private static View checkTag(View view, String name) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The String literal is the receiver of equals, so a tag of another type (an Integer, for
        // example) simply fails the comparison rather than being cast.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return view;
    }

    /**
     * Used for layouts whose root is several views. It returns null for every id, so such a
     * request falls through to the other merged mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same answer as an unknown tag, because 0 is never a valid
        // resource id.
        if (tag == null) {
            return 0;
        }
        // The lookup goes into a boxed Integer first because unboxing a missing key's null
        // directly would throw a NullPointerException. For example, "layout/activity_main_0" is
        // absent, so the method returns 0.
        Integer id = sLayoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // For example, 5 gives "recordAfterViewModel" and 1 gives null.
        return sBrNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list holding one new mapper on each call. MergedDataBinderMapper.addMapper
        // walks these dependencies, so the base-adapters mapper joins the chain next to this one.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
