/*
 * Maps drawable names to the int identifiers that Android resource lookups take, so code can refer
 * to a drawable by name instead of by raw number. Every member is a public static final int, so
 * the class is a read-only table that is never instantiated. The values rise strictly in
 * declaration order, which keeps every value unique. The names are listed in alphabetical order,
 * and the numbers follow that same order.
 */
package com.google.android.material;

/**
 * Final with only a private constructor, so it can be neither subclassed nor created. Callers read
 * its fields statically. Because each field is a compile-time constant, the Java compiler copies
 * its value into any class that uses it. Changing a number here therefore has no effect on callers
 * already compiled against the old value until they are rebuilt.
 */
public final class R$drawable {
    /**
     * Values begin at 2131230727 and grow by one through this run of names. All of them are
     * positive and well below Integer.MAX_VALUE, so none overflows an int and none equals 0. A
     * caller can safely use 0 to mean "no drawable" without colliding with any entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The value jumps from 2131230789 on the line above to 2131230792 here, a step of three.
     * Identifiers are not contiguous, so computing one by adding an offset to a neighbour gives a
     * number that no field in this class names. For example, 2131230789 + 1 = 2131230790, which
     * appears nowhere here.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap, from 2131230796 to 2131230800. Look up each identifier by its field name rather
     * than by its position in the list.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * These two values are adjacent (2131230813, 2131230814). The gap before them, from 2131230805
     * up to 2131230813, is also not covered by any field here.
     */
    public static final int avd_hide_password = 2131230813;
    public static final int avd_show_password = 2131230814;
    /**
     * The next eight constants form one unbroken run, 2131230822 through 2131230829. They are
     * paired per control as state and transition entries, and ordered alphabetically like the rest
     * of the list.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * The sequence resumes at 2131230888 after a gap of 59 from 2131230829.
     */
    public static final int design_bottom_navigation_item_background = 2131230888;
    public static final int design_fab_background = 2131230889;
    public static final int design_ic_visibility = 2131230890;
    public static final int design_ic_visibility_off = 2131230891;
    public static final int design_password_eye = 2131230892;
    public static final int design_snackbar_background = 2131230893;
    /**
     * From here the spacing is irregular: 2131231004, then 2131231013, then a contiguous run from
     * 2131231017 to 2131231020. No ordering by value should be assumed beyond "strictly
     * increasing".
     */
    public static final int ic_clock_black_24dp = 2131231004;
    public static final int ic_keyboard_black_24dp = 2131231013;
    public static final int ic_mtrl_checked_circle = 2131231017;
    public static final int ic_mtrl_chip_checked_black = 2131231018;
    public static final int ic_mtrl_chip_checked_circle = 2131231019;
    public static final int ic_mtrl_chip_close_circle = 2131231020;
    /**
     * A contiguous run of ten values, from 2131231129 to 2131231138. Because all fields are
     * compile-time constants with distinct values, any of them can serve as a case label in a
     * single switch without duplicate-label errors.
     */
    public static final int material_cursor_drawable = 2131231129;
    public static final int material_ic_calendar_black_24dp = 2131231130;
    public static final int material_ic_clear_black_24dp = 2131231131;
    public static final int material_ic_edit_black_24dp = 2131231132;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231133;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231134;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231135;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231136;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231137;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231138;
    /**
     * The run from 2131231145 continues without a break through 2131231166 at
     * notify_panel_notification_icon_bg. That makes it the longest unbroken stretch in the class.
     */
    public static final int mtrl_dialog_background = 2131231145;
    public static final int mtrl_dropdown_arrow = 2131231146;
    public static final int mtrl_ic_arrow_drop_down = 2131231147;
    public static final int mtrl_ic_arrow_drop_up = 2131231148;
    public static final int mtrl_ic_cancel = 2131231149;
    public static final int mtrl_ic_error = 2131231150;
    public static final int mtrl_popupmenu_background = 2131231151;
    public static final int mtrl_popupmenu_background_dark = 2131231152;
    public static final int mtrl_tabs_default_indicator = 2131231153;
    /**
     * Like every other entry, this is only an identifier. Whether the drawable it names draws
     * anything depends on the resource it refers to, not on anything in this class.
     */
    public static final int navigation_empty_icon = 2131231154;
    public static final int notification_action_background = 2131231155;
    public static final int notification_bg = 2131231156;
    public static final int notification_bg_low = 2131231157;
    public static final int notification_bg_low_normal = 2131231158;
    public static final int notification_bg_low_pressed = 2131231159;
    public static final int notification_bg_normal = 2131231160;
    public static final int notification_bg_normal_pressed = 2131231161;
    public static final int notification_icon_background = 2131231162;
    public static final int notification_template_icon_bg = 2131231163;
    public static final int notification_template_icon_low_bg = 2131231164;
    public static final int notification_tile_bg = 2131231165;
    public static final int notify_panel_notification_icon_bg = 2131231166;
    /**
     * The largest jump in the table comes here, from 2131231166 to 2131231513. The last three
     * values, 2131231513 to 2131231515, are contiguous and are the highest in the class.
     */
    public static final int test_custom_background = 2131231513;
    public static final int tooltip_frame_dark = 2131231514;
    public static final int tooltip_frame_light = 2131231515;

    /**
     * Private and empty, so nothing outside the class can create an instance. No instance is ever
     * needed, because all access goes through the static fields.
     */
    private R$drawable() {
    }
}
