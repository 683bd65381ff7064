/*
 * Maps string resource names to the int IDs used to look those strings up at run time, with one
 * public static final field per entry, listed in name order with values that rise alongside the
 * names.
 */
package com.elrirel.ad.sea;

/**
 * Final and made only of static constants, so it carries no instance state; callers read its
 * fields directly and never create it.
 */
public final class R$string {
    /**
     * Each value is a compile-time constant, so javac copies the number into every class that
     * reads it; changing a value here has no effect on callers compiled earlier, which keep the
     * old number.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_font_family_body_1_material = 2131623944;
    public static final int abc_font_family_body_2_material = 2131623945;
    public static final int abc_font_family_button_material = 2131623946;
    public static final int abc_font_family_caption_material = 2131623947;
    public static final int abc_font_family_display_1_material = 2131623948;
    public static final int abc_font_family_display_2_material = 2131623949;
    public static final int abc_font_family_display_3_material = 2131623950;
    public static final int abc_font_family_display_4_material = 2131623951;
    public static final int abc_font_family_headline_material = 2131623952;
    public static final int abc_font_family_menu_material = 2131623953;
    public static final int abc_font_family_subhead_material = 2131623954;
    public static final int abc_font_family_title_material = 2131623955;
    public static final int abc_menu_alt_shortcut_label = 2131623956;
    public static final int abc_menu_ctrl_shortcut_label = 2131623957;
    public static final int abc_menu_delete_shortcut_label = 2131623958;
    public static final int abc_menu_enter_shortcut_label = 2131623959;
    public static final int abc_menu_function_shortcut_label = 2131623960;
    public static final int abc_menu_meta_shortcut_label = 2131623961;
    public static final int abc_menu_shift_shortcut_label = 2131623962;
    public static final int abc_menu_space_shortcut_label = 2131623963;
    public static final int abc_menu_sym_shortcut_label = 2131623964;
    public static final int abc_prepend_shortcut_label = 2131623965;
    public static final int abc_search_hint = 2131623966;
    public static final int abc_searchview_description_clear = 2131623967;
    public static final int abc_searchview_description_query = 2131623968;
    public static final int abc_searchview_description_search = 2131623969;
    public static final int abc_searchview_description_submit = 2131623970;
    public static final int abc_searchview_description_voice = 2131623971;
    public static final int abc_shareactionprovider_share_with = 2131623972;
    public static final int abc_shareactionprovider_share_with_application = 2131623973;
    public static final int abc_toolbar_collapse_description = 2131623974;
    /**
     * The values skip from 2131623974 to 2131623977 here, so the IDs do not form a dense range and
     * no code should derive one ID by adding an offset to another.
     */
    public static final int ad_id_no = 2131623977;
    public static final int all_ad_error = 2131623978;
    public static final int clicked = 2131624001;
    public static final int clicked_action = 2131624002;
    public static final int common_google_play_services_unknown_issue = 2131624013;
    /**
     * Because these are int constants, callers can compare them with == and can also use them as
     * case labels in a switch.
     */
    public static final int complete = 2131624023;
    public static final int dismiss = 2131624037;
    public static final int exposure = 2131624042;
    public static final int failed = 2131624045;
    public static final int opened = 2131624101;
    public static final int prepared = 2131624127;
    /**
     * The seven fields s1 through s7 take consecutive values, from 2131624133 to 2131624139.
     */
    public static final int s1 = 2131624133;
    public static final int s2 = 2131624134;
    public static final int s3 = 2131624135;
    public static final int s4 = 2131624136;
    public static final int s5 = 2131624137;
    public static final int s6 = 2131624138;
    public static final int s7 = 2131624139;
    /**
     * Another gap follows: s7 is 2131624139, and this field is 2131624147, eight higher.
     */
    public static final int search_menu_title = 2131624147;
    public static final int show = 2131624173;
    public static final int start_request = 2131624200;
    public static final int status_bar_notification_info_overflow = 2131624201;
    /**
     * Name order and number order still agree at the end: time_action is 2131624209 and timeout is
     * 2131624210, one higher.
     */
    public static final int time_action = 2131624209;
    public static final int timeout = 2131624210;
}
