/*
 * Holds 725 named int constants and nothing else: no methods, no instance state and no logic. The
 * values climb by exactly one from 2131230720 on the first field to 2131231444 on the last. That
 * climb follows the order of the names sorted by raw character code, so capital-led names come
 * first, and `_` and digits sort below lowercase letters. Each field is a compile-time constant,
 * so any class that names one gets the number copied in when that class is compiled, rather than
 * reading it from here at run time.
 */
package musicplayer.mp3.audioplayer.coolplay;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * default public one, though every member is static and no instance is needed. The `$` in the
 * class name is an ordinary Java identifier character, so the class is referred to as R$id in
 * source.
 */
public final class R$id {
    /**
     * This is the first and smallest value. Every later field equals 2131230720 plus its
     * zero-based position in the list, so the last field, at position 724, is 2131230720 + 724 =
     * 2131231444. To map a number back to its name, subtract 2131230720 and count that many
     * entries down from here.
     */
    public static final int ALT = 2131230720;
    /**
     * These names mix upper and lower case and `_`, yet they sit among the all-capital ones. Only
     * the first character that differs decides the order: `B` follows the `A` of `ALT` and comes
     * before the `C` of `CTRL`. Position 1 gives 2131230720 + 1 = 2131230721.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230721;
    public static final int BaseQuickAdapter_dragging_support = 2131230722;
    public static final int BaseQuickAdapter_swiping_support = 2131230723;
    public static final int BaseQuickAdapter_viewholder_support = 2131230724;
    public static final int CTRL = 2131230725;
    public static final int FUNCTION = 2131230726;
    public static final int FixedBehind = 2131230727;
    public static final int FixedFront = 2131230728;
    public static final int META = 2131230729;
    /**
     * `MatchLayout` follows `META` because the capital `E` has a smaller character code than the
     * lowercase `a`. The ordering is by raw code, not alphabetical with case ignored. Position 10
     * gives 2131230730.
     */
    public static final int MatchLayout = 2131230730;
    public static final int SHIFT = 2131230731;
    public static final int SYM = 2131230732;
    /**
     * `Scale` comes after `SYM` for the same reason: capital `Y` is below lowercase `c`. Position
     * 13 gives 2131230733.
     */
    public static final int Scale = 2131230733;
    public static final int TWOWAY = 2131230734;
    public static final int Translate = 2131230735;
    public static final int UNIDIRECTION = 2131230736;
    /**
     * Every uppercase letter has a smaller code than every lowercase one, so the all-lowercase
     * names start here after all capital-led ones. `action0` also sorts before `action_bar`
     * because the digit `0` is below `_`. At position 17 its value is 2131230720 + 17 =
     * 2131230737.
     */
    public static final int action0 = 2131230737;
    public static final int action_bar = 2131230738;
    public static final int action_bar_activity_content = 2131230739;
    public static final int action_bar_container = 2131230740;
    public static final int action_bar_root = 2131230741;
    public static final int action_bar_spinner = 2131230742;
    public static final int action_bar_subtitle = 2131230743;
    public static final int action_bar_title = 2131230744;
    public static final int action_container = 2131230745;
    public static final int action_context_bar = 2131230746;
    public static final int action_divider = 2131230747;
    public static final int action_image = 2131230748;
    public static final int action_menu_divider = 2131230749;
    public static final int action_menu_presenter = 2131230750;
    public static final int action_mode_bar = 2131230751;
    public static final int action_mode_bar_stub = 2131230752;
    public static final int action_mode_close_button = 2131230753;
    public static final int action_text = 2131230754;
    /**
     * `actions` follows every `action_` name because `_` has a smaller code than `s`. Position 35
     * gives 2131230720 + 35 = 2131230755.
     */
    public static final int actions = 2131230755;
    public static final int activity_chooser_view_content = 2131230756;
    public static final int ad_advertiser = 2131230757;
    public static final int ad_app_icon = 2131230758;
    public static final int ad_bar = 2131230759;
    public static final int ad_body = 2131230760;
    public static final int ad_call_to_action = 2131230761;
    public static final int ad_choices_container = 2131230762;
    public static final int ad_choices_container_native = 2131230763;
    public static final int ad_close_native = 2131230764;
    public static final int ad_facebook_banner_nativead = 2131230765;
    public static final int ad_folder_more = 2131230766;
    public static final int ad_folder_msg1 = 2131230767;
    public static final int ad_folder_msg2 = 2131230768;
    public static final int ad_folder_name = 2131230769;
    public static final int ad_headline = 2131230770;
    public static final int ad_item_cardView = 2131230771;
    public static final int ad_media = 2131230772;
    public static final int ad_notification_view = 2131230773;
    public static final int ad_price = 2131230774;
    public static final int ad_stars = 2131230775;
    public static final int ad_store = 2131230776;
    public static final int ad_unit_native = 2131230777;
    /**
     * The `ad_` block ends just above because `_` is below `d`, so `add` and its longer forms
     * follow it. Position 58 gives 2131230720 + 58 = 2131230778.
     */
    public static final int add = 2131230778;
    public static final int add_all = 2131230779;
    public static final int add_all_txt = 2131230780;
    public static final int add_header_ly = 2131230781;
    public static final int adjust_height = 2131230782;
    public static final int adjust_width = 2131230783;
    public static final int alertTitle = 2131230784;
    public static final int all = 2131230785;
    public static final int always = 2131230786;
    public static final int anchor_bottom = 2131230787;
    public static final int anchor_top = 2131230788;
    public static final int arrow_down = 2131230789;
    public static final int arrow_up = 2131230790;
    public static final int async = 2131230791;
    public static final int auto = 2131230792;
    public static final int background = 2131230793;
    /**
     * A name that is a prefix of another sorts first. So `barrier` precedes `barrier0`, and the
     * numbered names follow in digit order, each one above the last.
     */
    public static final int barrier = 2131230794;
    public static final int barrier0 = 2131230795;
    public static final int barrier1 = 2131230796;
    public static final int barrier2 = 2131230797;
    public static final int base_popup_content_root = 2131230798;
    public static final int bass = 2131230799;
    public static final int bass_txt = 2131230800;
    public static final int beginning = 2131230801;
    public static final int below_section_mark = 2131230802;
    public static final int big_color_theme = 2131230803;
    public static final int blocking = 2131230804;
    public static final int body = 2131230805;
    public static final int bottom = 2131230806;
    public static final int bottom_dialog_list_item_img = 2131230807;
    public static final int bottom_dialog_list_item_mark = 2131230808;
    public static final int bottom_dialog_list_item_mark_view_stub = 2131230809;
    public static final int bottom_dialog_list_item_point = 2131230810;
    public static final int bottom_dialog_list_item_title = 2131230811;
    public static final int bottom_sheet_button_container = 2131230812;
    public static final int bottom_sheet_close_button = 2131230813;
    public static final int bottom_sheet_first_linear_layout = 2131230814;
    public static final int bottom_sheet_second_linear_layout = 2131230815;
    public static final int bottom_sides = 2131230816;
    public static final int box = 2131230817;
    public static final int browser_actions_header_text = 2131230818;
    public static final int browser_actions_menu_item_icon = 2131230819;
    public static final int browser_actions_menu_item_text = 2131230820;
    public static final int browser_actions_menu_items = 2131230821;
    public static final int browser_actions_menu_view = 2131230822;
    public static final int btnCancel = 2131230823;
    public static final int btnSubmit = 2131230824;
    public static final int buttonPanel = 2131230825;
    public static final int buy_forever = 2131230826;
    public static final int buy_ly = 2131230827;
    public static final int buy_month = 2131230828;
    public static final int buy_tip = 2131230829;
    public static final int cancel = 2131230830;
    public static final int cancel_action = 2131230831;
    public static final int center = 2131230832;
    public static final int center_horizontal = 2131230833;
    public static final int center_vertical = 2131230834;
    public static final int chains = 2131230835;
    public static final int checkbox = 2131230836;
    public static final int chevron = 2131230837;
    public static final int choose_no_icon = 2131230838;
    public static final int choose_txt = 2131230839;
    public static final int chronometer = 2131230840;
    public static final int circle_progress = 2131230841;
    public static final int clip_horizontal = 2131230842;
    public static final int clip_vertical = 2131230843;
    public static final int close_lay = 2131230844;
    public static final int collapseActionView = 2131230845;
    public static final int color_guide = 2131230846;
    public static final int color_like = 2131230847;
    public static final int color_like_img = 2131230848;
    public static final int color_like_more = 2131230849;
    public static final int color_like_msg1 = 2131230850;
    public static final int color_like_name = 2131230851;
    public static final int color_main = 2131230852;
    public static final int color_main_img = 2131230853;
    public static final int color_main_more = 2131230854;
    public static final int color_main_msg1 = 2131230855;
    public static final int color_main_name = 2131230856;
    public static final int colorful_color_list = 2131230857;
    public static final int colorful_color_second_list = 2131230858;
    public static final int colorful_header = 2131230859;
    /**
     * Position 140 gives 2131230720 + 140 = 2131230860. No field before this one has a value as
     * high, and none after has one as low, because the sequence only ever rises.
     */
    public static final int container = 2131230860;
    public static final int content = 2131230861;
    public static final int contentPanel = 2131230862;
    public static final int contentWrap = 2131230863;
    public static final int content_container = 2131230864;
    public static final int content_fragment_container = 2131230865;
    public static final int controls_shadow = 2131230866;
    public static final int controls_wrapper = 2131230867;
    public static final int coordinator = 2131230868;
    public static final int cta = 2131230869;
    public static final int ctaParent = 2131230870;
    public static final int custom = 2131230871;
    public static final int customPanel = 2131230872;
    public static final int dark = 2131230873;
    public static final int day = 2131230874;
    public static final int decor_content_parent = 2131230875;
    public static final int default_activity_button = 2131230876;
    public static final int delete_all = 2131230877;
    public static final int delete_all_txt = 2131230878;
    public static final int des_title1 = 2131230879;
    public static final int des_title2 = 2131230880;
    public static final int design_bottom_sheet = 2131230881;
    public static final int design_menu_item_action_area = 2131230882;
    public static final int design_menu_item_action_area_stub = 2131230883;
    public static final int design_menu_item_text = 2131230884;
    public static final int design_navigation_view = 2131230885;
    public static final int dialog = 2131230886;
    public static final int dialog_folder_operation_list = 2131230887;
    public static final int dialog_wrapper = 2131230888;
    public static final int dimensions = 2131230889;
    public static final int direct = 2131230890;
    public static final int disableHome = 2131230891;
    public static final int disposable = 2131230892;
    public static final int edit_album = 2131230893;
    public static final int edit_album_et = 2131230894;
    public static final int edit_cancel = 2131230895;
    public static final int edit_check = 2131230896;
    public static final int edit_genre = 2131230897;
    public static final int edit_genre_et = 2131230898;
    public static final int edit_header = 2131230899;
    public static final int edit_img = 2131230900;
    public static final int edit_img_into = 2131230901;
    public static final int edit_img_tx = 2131230902;
    public static final int edit_list = 2131230903;
    public static final int edit_ly = 2131230904;
    public static final int edit_many = 2131230905;
    public static final int edit_name = 2131230906;
    public static final int edit_name_et = 2131230907;
    public static final int edit_query = 2131230908;
    public static final int edit_sheet = 2131230909;
    public static final int edit_sheet_et = 2131230910;
    public static final int edit_singer = 2131230911;
    public static final int edit_singer_et = 2131230912;
    public static final int edit_sure = 2131230913;
    public static final int edit_title = 2131230914;
    public static final int empty_img = 2131230915;
    public static final int empty_view_button = 2131230916;
    public static final int empty_view_detail = 2131230917;
    public static final int empty_view_loading = 2131230918;
    public static final int empty_view_title = 2131230919;
    /**
     * `end` comes before `end_padder` because it is a prefix of it. Position 200 gives 2131230920.
     */
    public static final int end = 2131230920;
    public static final int end_padder = 2131230921;
    public static final int enterAlways = 2131230922;
    public static final int enterAlwaysCollapsed = 2131230923;
    public static final int envir = 2131230924;
    public static final int envir_txt = 2131230925;
    public static final int equalizer_bottom_ly = 2131230926;
    public static final int equalizer_header = 2131230927;
    public static final int equalizer_img = 2131230928;
    public static final int equalizer_indicator = 2131230929;
    public static final int exitUntilCollapsed = 2131230930;
    public static final int expand_activities_button = 2131230931;
    public static final int expanded_menu = 2131230932;
    public static final int fill = 2131230933;
    public static final int fill_horizontal = 2131230934;
    public static final int fill_vertical = 2131230935;
    public static final int filled = 2131230936;
    public static final int filter_folder_container = 2131230937;
    public static final int filter_folder_more = 2131230938;
    public static final int filter_folder_msg1 = 2131230939;
    public static final int filter_folder_name = 2131230940;
    public static final int filter_fragment_container = 2131230941;
    public static final int filter_indicator = 2131230942;
    public static final int filter_item_img = 2131230943;
    public static final int filter_recycle = 2131230944;
    public static final int fixed = 2131230945;
    public static final int folder_container1 = 2131230946;
    public static final int folder_container2 = 2131230947;
    public static final int folder_container3 = 2131230948;
    public static final int folder_container4 = 2131230949;
    public static final int folder_header_add = 2131230950;
    public static final int folder_header_name = 2131230951;
    public static final int folder_img1 = 2131230952;
    public static final int folder_img2 = 2131230953;
    public static final int folder_img3 = 2131230954;
    public static final int folder_img4 = 2131230955;
    public static final int folder_more1 = 2131230956;
    public static final int folder_more2 = 2131230957;
    public static final int folder_more3 = 2131230958;
    public static final int folder_more4 = 2131230959;
    public static final int folder_msg1 = 2131230960;
    public static final int folder_msg2 = 2131230961;
    public static final int folder_msg3 = 2131230962;
    public static final int folder_msg4 = 2131230963;
    public static final int folder_name1 = 2131230964;
    public static final int folder_name2 = 2131230965;
    public static final int folder_name3 = 2131230966;
    public static final int folder_name4 = 2131230967;
    public static final int folder_recycle = 2131230968;
    public static final int forever = 2131230969;
    public static final int ghost_view = 2131230970;
    public static final int glide_custom_view_target_tag = 2131230971;
    public static final int gnt_body = 2131230972;
    public static final int gone = 2131230973;
    public static final int grid_item_image = 2131230974;
    public static final int grid_item_subscript = 2131230975;
    public static final int grid_item_title = 2131230976;
    public static final int group_divider = 2131230977;
    public static final int group_list_item_accessoryView = 2131230978;
    public static final int group_list_item_detailTextView = 2131230979;
    public static final int group_list_item_imageView = 2131230980;
    public static final int group_list_item_space = 2131230981;
    public static final int group_list_item_textContainer = 2131230982;
    public static final int group_list_item_textView = 2131230983;
    public static final int group_list_item_tips_dot = 2131230984;
    public static final int group_list_item_tips_new = 2131230985;
    public static final int group_list_section_header_textView = 2131230986;
    public static final int groups = 2131230987;
    /**
     * The digits in a name play no part in its value. This field holds position 268, so its value
     * is 2131230720 + 268 = 2131230988.
     */
    public static final int guideline20 = 2131230988;
    public static final int guideline_edit = 2131230989;
    public static final int header_back = 2131230990;
    public static final int header_choose = 2131230991;
    public static final int header_choose_check = 2131230992;
    public static final int header_complete = 2131230993;
    public static final int header_sure = 2131230994;
    public static final int header_title = 2131230995;
    public static final int headline = 2131230996;
    public static final int hierarchy = 2131230997;
    public static final int home = 2131230998;
    public static final int homeAsUp = 2131230999;
    public static final int horizontal = 2131231000;
    public static final int hour = 2131231001;
    public static final int icon = 2131231002;
    public static final int icon_group = 2131231003;
    public static final int icon_only = 2131231004;
    public static final int ifRoom = 2131231005;
    public static final int image = 2131231006;
    public static final int image_view_crop = 2131231007;
    public static final int image_view_logo = 2131231008;
    public static final int image_view_state_aspect_ratio = 2131231009;
    public static final int image_view_state_rotate = 2131231010;
    public static final int image_view_state_scale = 2131231011;
    public static final int immersion_fits_layout_overlap = 2131231012;
    public static final int immersion_navigation_bar_view = 2131231013;
    public static final int immersion_status_bar_view = 2131231014;
    /**
     * Like every field here, this is a constant expression, so it can serve as a `case` label in a
     * `switch`. The values strictly increase, so no two fields share one, and a switch over
     * several of these fields can never hold two equal labels.
     */
    public static final int import_scan = 2131231015;
    public static final int incompressible = 2131231016;
    public static final int indicator_container = 2131231017;
    public static final int info = 2131231018;
    public static final int input_cancel = 2131231019;
    public static final int input_input = 2131231020;
    public static final int input_sure = 2131231021;
    public static final int input_title = 2131231022;
    public static final int invisible = 2131231023;
    public static final int isexpand = 2131231024;
    public static final int italic = 2131231025;
    public static final int item_colorful_small = 2131231026;
    public static final int item_folder_operation_container = 2131231027;
    public static final int item_folder_operation_header_name = 2131231028;
    public static final int item_playing_list_header_container = 2131231029;
    public static final int item_playing_list_header_mode = 2131231030;
    public static final int item_playing_list_header_name = 2131231031;
    public static final int item_sheet_list = 2131231032;
    public static final int item_sheet_list_header_add = 2131231033;
    public static final int item_sheet_list_header_container = 2131231034;
    public static final int item_timechoose_operation_container = 2131231035;
    public static final int item_timechoose_operation_name = 2131231036;
    public static final int item_touch_helper_previous_elevation = 2131231037;
    public static final int labeled = 2131231038;
    public static final int largeLabel = 2131231039;
    public static final int layout_aspect_ratio = 2131231040;
    public static final int layout_rotate_wheel = 2131231041;
    public static final int layout_scale_wheel = 2131231042;
    public static final int left = 2131231043;
    public static final int left_center = 2131231044;
    public static final int length_filter = 2131231045;
    public static final int length_filter_txt = 2131231046;
    public static final int light = 2131231047;
    public static final int like_all = 2131231048;
    public static final int like_all_txt = 2131231049;
    public static final int line = 2131231050;
    /**
     * The value comes from list position, not from the digit in the name. `line1` and `line3`
     * stand side by side and differ by one: 2131231051 and 2131231052.
     */
    public static final int line1 = 2131231051;
    public static final int line3 = 2131231052;
    public static final int linear = 2131231053;
    public static final int listMode = 2131231054;
    public static final int list_item = 2131231055;
    public static final int listview = 2131231056;
    public static final int literal = 2131231057;
    public static final int load_more_load_end_view = 2131231058;
    public static final int load_more_load_fail_view = 2131231059;
    public static final int load_more_loading_view = 2131231060;
    public static final int loading_progress = 2131231061;
    public static final int loading_text = 2131231062;
    public static final int lock_check = 2131231063;
    public static final int lock_control_container = 2131231064;
    public static final int lock_control_like = 2131231065;
    public static final int lock_control_mode = 2131231066;
    public static final int lock_control_next = 2131231067;
    public static final int lock_control_play = 2131231068;
    public static final int lock_control_pre = 2131231069;
    public static final int lock_date = 2131231070;
    public static final int lock_open = 2131231071;
    public static final int lock_singer_name = 2131231072;
    public static final int lock_song_img = 2131231073;
    public static final int lock_song_name = 2131231074;
    public static final int lock_time = 2131231075;
    public static final int main_draw = 2131231076;
    public static final int main_draw_ly = 2131231077;
    public static final int main_fra_ly = 2131231078;
    public static final int main_play_container = 2131231079;
    public static final int main_play_guidline = 2131231080;
    public static final int main_play_img = 2131231081;
    public static final int main_play_list = 2131231082;
    public static final int main_play_name = 2131231083;
    public static final int main_play_next = 2131231084;
    public static final int main_play_play = 2131231085;
    public static final int main_title = 2131231086;
    public static final int main_title_left = 2131231087;
    public static final int main_title_left_ly = 2131231088;
    public static final int main_title_right_img = 2131231089;
    public static final int main_title_right_ly = 2131231090;
    public static final int main_title_txt = 2131231091;
    public static final int masked = 2131231092;
    public static final int match_parent = 2131231093;
    public static final int md_button_layout = 2131231094;
    public static final int md_button_negative = 2131231095;
    public static final int md_button_neutral = 2131231096;
    public static final int md_button_positive = 2131231097;
    public static final int md_checkbox_prompt = 2131231098;
    public static final int md_content_layout = 2131231099;
    public static final int md_control = 2131231100;
    public static final int md_icon_title = 2131231101;
    public static final int md_input_layout = 2131231102;
    public static final int md_input_message = 2131231103;
    public static final int md_recyclerview_content = 2131231104;
    public static final int md_root = 2131231105;
    public static final int md_scrollview_content = 2131231106;
    public static final int md_scrollview_frame_content = 2131231107;
    public static final int md_text_message = 2131231108;
    public static final int md_text_title = 2131231109;
    public static final int md_title = 2131231110;
    public static final int md_title_layout = 2131231111;
    public static final int media_actions = 2131231112;
    public static final int menu_crop = 2131231113;
    public static final int menu_loader = 2131231114;
    /**
     * Position 395 gives 2131230720 + 395 = 2131231115, which matches the rule that each entry is
     * exactly one above the entry before it.
     */
    public static final int message = 2131231115;
    public static final int mid_list = 2131231116;
    public static final int middle = 2131231117;
    public static final int min = 2131231118;
    public static final int mini = 2131231119;
    public static final int mini_content_protection = 2131231120;
    public static final int month = 2131231121;
    public static final int more_setting_header = 2131231122;
    public static final int mtrl_child_content_container = 2131231123;
    public static final int mtrl_internal_children_alpha_tag = 2131231124;
    public static final int multiply = 2131231125;
    public static final int my_template = 2131231126;
    public static final int native_ad_body_native = 2131231127;
    public static final int native_ad_call_to_action = 2131231128;
    public static final int native_ad_call_to_action_native = 2131231129;
    public static final int native_ad_container = 2131231130;
    public static final int native_ad_container_google = 2131231131;
    public static final int native_ad_icon_native = 2131231132;
    public static final int native_ad_media_native = 2131231133;
    public static final int native_ad_social_context = 2131231134;
    public static final int native_ad_social_context_native = 2131231135;
    public static final int native_ad_sponsored_label = 2131231136;
    public static final int native_ad_sponsored_label_native = 2131231137;
    public static final int native_ad_title = 2131231138;
    public static final int native_ad_title_native = 2131231139;
    public static final int native_ad_view = 2131231140;
    public static final int native_icon_view = 2131231141;
    public static final int navigation_header_container = 2131231142;
    public static final int never = 2131231143;
    public static final int none = 2131231144;
    public static final int normal = 2131231145;
    public static final int notification_background = 2131231146;
    public static final int notification_main_column = 2131231147;
    public static final int notification_main_column_container = 2131231148;
    public static final int open_free = 2131231149;
    public static final int open_free_img = 2131231150;
    public static final int open_free_ly = 2131231151;
    public static final int open_money = 2131231152;
    public static final int open_money_img = 2131231153;
    public static final int open_money_ly = 2131231154;
    public static final int operation_cancel = 2131231155;
    public static final int operation_img = 2131231156;
    public static final int operation_title_ly = 2131231157;
    public static final int options1 = 2131231158;
    public static final int options2 = 2131231159;
    public static final int options3 = 2131231160;
    public static final int optionspicker = 2131231161;
    public static final int outline = 2131231162;
    public static final int outmost_container = 2131231163;
    public static final int oval = 2131231164;
    public static final int packed = 2131231165;
    public static final int parallax = 2131231166;
    public static final int parent = 2131231167;
    public static final int parentPanel = 2131231168;
    public static final int parent_matrix = 2131231169;
    public static final int percent = 2131231170;
    public static final int pin = 2131231171;
    public static final int play_all_icon = 2131231172;
    public static final int play_all_txt = 2131231173;
    public static final int play_fragment_addSheet = 2131231174;
    public static final int play_fragment_album_pic = 2131231175;
    public static final int play_fragment_back = 2131231176;
    public static final int play_fragment_current_duration = 2131231177;
    public static final int play_fragment_name = 2131231178;
    public static final int play_fragment_play_detail = 2131231179;
    public static final int play_fragment_play_list = 2131231180;
    public static final int play_fragment_play_mode = 2131231181;
    public static final int play_fragment_play_next = 2131231182;
    public static final int play_fragment_play_play = 2131231183;
    public static final int play_fragment_play_pre = 2131231184;
    public static final int play_fragment_play_star = 2131231185;
    public static final int play_fragment_seekBar = 2131231186;
    public static final int play_fragment_singer = 2131231187;
    public static final int play_fragment_song_duration = 2131231188;
    public static final int play_info = 2131231189;
    public static final int play_notify_arts = 2131231190;
    public static final int play_notify_close = 2131231191;
    public static final int play_notify_cover = 2131231192;
    public static final int play_notify_favorite = 2131231193;
    public static final int play_notify_name = 2131231194;
    public static final int play_notify_next = 2131231195;
    public static final int play_notify_play = 2131231196;
    public static final int play_notify_pre = 2131231197;
    /**
     * `play_share` sorts before `playing_cancel` because `_` is below `i`. The `play_` names
     * therefore all come before the `playing` and `playinglist_` names.
     */
    public static final int play_share = 2131231198;
    public static final int playing_cancel = 2131231199;
    public static final int playinglist_item_container = 2131231200;
    public static final int playinglist_item_delete = 2131231201;
    public static final int playinglist_item_move = 2131231202;
    public static final int playinglist_item_music = 2131231203;
    public static final int playinglist_item_name = 2131231204;
    public static final int playinglist_item_singer = 2131231205;
    public static final int primary = 2131231206;
    public static final int pro_ly = 2131231207;
    public static final int progress = 2131231208;
    public static final int progress_circular = 2131231209;
    public static final int progress_horizontal = 2131231210;
    public static final int progress_number = 2131231211;
    public static final int progress_percent = 2131231212;
    public static final int qmui_dialog_edit_input = 2131231213;
    public static final int qmui_dialog_edit_right_icon = 2131231214;
    /**
     * Changing a number here does not reach classes already compiled against the old one, because
     * the constant was copied into them. They keep the old value until they are recompiled.
     */
    public static final int qmui_tab_segment_item_id = 2131231215;
    public static final int qmui_topbar_item_left_back = 2131231216;
    public static final int qmui_view_can_not_cache_tag = 2131231217;
    public static final int qmui_view_offset_helper = 2131231218;
    public static final int radial = 2131231219;
    public static final int radio = 2131231220;
    public static final int rate_img = 2131231221;
    public static final int rating_bar = 2131231222;
    public static final int rectangle = 2131231223;
    public static final int rest_time = 2131231224;
    public static final int right = 2131231225;
    public static final int right_icon = 2131231226;
    public static final int right_side = 2131231227;
    public static final int ring = 2131231228;
    public static final int rotate_scroll_wheel = 2131231229;
    public static final int rv_topbar = 2131231230;
    public static final int save_image_matrix = 2131231231;
    public static final int save_non_transition_alpha = 2131231232;
    public static final int save_scale_type = 2131231233;
    public static final int scale_scroll_wheel = 2131231234;
    public static final int scan_header = 2131231235;
    public static final int scan_img = 2131231236;
    public static final int scan_res = 2131231237;
    public static final int scaning = 2131231238;
    public static final int screen = 2131231239;
    public static final int scroll = 2131231240;
    public static final int scrollIndicatorDown = 2131231241;
    public static final int scrollIndicatorUp = 2131231242;
    /**
     * `scrollView` and `scroll_view` are separate fields with different values, 2131231243 and
     * 2131231244. Java names are case-sensitive and `_` counts as a character, so using one in
     * place of the other still compiles but yields the other number.
     */
    public static final int scrollView = 2131231243;
    public static final int scroll_view = 2131231244;
    public static final int scrollable = 2131231245;
    public static final int search_badge = 2131231246;
    public static final int search_bar = 2131231247;
    public static final int search_button = 2131231248;
    public static final int search_close_btn = 2131231249;
    public static final int search_edit_frame = 2131231250;
    public static final int search_go_btn = 2131231251;
    public static final int search_mag_icon = 2131231252;
    public static final int search_plate = 2131231253;
    public static final int search_root = 2131231254;
    public static final int search_src_text = 2131231255;
    public static final int search_voice_btn = 2131231256;
    public static final int second = 2131231257;
    public static final int secondary = 2131231258;
    public static final int select_circle = 2131231259;
    public static final int select_dialog_listview = 2131231260;
    public static final int selected = 2131231261;
    public static final int setting_fragment_equalizer_check = 2131231262;
    public static final int setting_fragment_equalizer_ly = 2131231263;
    public static final int setting_fragment_exit = 2131231264;
    public static final int setting_fragment_lock_check = 2131231265;
    public static final int setting_fragment_lock_ly = 2131231266;
    public static final int setting_fragment_more = 2131231267;
    public static final int setting_fragment_night_check = 2131231268;
    public static final int setting_fragment_night_ly = 2131231269;
    public static final int setting_fragment_rate = 2131231270;
    public static final int setting_fragment_scan = 2131231271;
    public static final int setting_fragment_share = 2131231272;
    public static final int setting_fragment_timeoff_ly = 2131231273;
    public static final int setting_fragment_timeoff_time = 2131231274;
    public static final int setting_fragment_touch_check = 2131231275;
    public static final int setting_fragment_touch_ly = 2131231276;
    public static final int setting_fragment_update = 2131231277;
    public static final int setting_fragment_viewfolder = 2131231278;
    public static final int setting_fragment_vip = 2131231279;
    public static final int setting_img = 2131231280;
    public static final int share_img = 2131231281;
    public static final int sheetlist_item_container = 2131231282;
    public static final int sheetlist_item_img = 2131231283;
    public static final int sheetlist_item_name = 2131231284;
    public static final int sheetlist_item_singer = 2131231285;
    public static final int sheetlist_recent_img = 2131231286;
    public static final int shortcut = 2131231287;
    public static final int showCustom = 2131231288;
    public static final int showHome = 2131231289;
    public static final int showTitle = 2131231290;
    public static final int sides = 2131231291;
    public static final int smallLabel = 2131231292;
    public static final int smart_songlist = 2131231293;
    public static final int snackbar_action = 2131231294;
    public static final int snackbar_text = 2131231295;
    public static final int snap = 2131231296;
    public static final int snapMargins = 2131231297;
    public static final int song_album = 2131231298;
    public static final int song_album_txt = 2131231299;
    public static final int song_genres = 2131231300;
    public static final int song_genres_txt = 2131231301;
    public static final int song_info_header = 2131231302;
    public static final int song_list_top_clear = 2131231303;
    public static final int song_list_top_edit = 2131231304;
    public static final int song_list_top_search_container = 2131231305;
    public static final int song_name = 2131231306;
    public static final int song_name_txt = 2131231307;
    public static final int song_path = 2131231308;
    public static final int song_path_txt = 2131231309;
    public static final int song_singer = 2131231310;
    public static final int song_singer_txt = 2131231311;
    public static final int song_size = 2131231312;
    public static final int song_size_txt = 2131231313;
    public static final int song_time = 2131231314;
    /**
     * Position 595 gives 2131230720 + 595 = 2131231315.
     */
    public static final int song_time_txt = 2131231315;
    public static final int songlist_container = 2131231316;
    public static final int songlist_item_container = 2131231317;
    public static final int songlist_item_img = 2131231318;
    public static final int songlist_item_more = 2131231319;
    public static final int songlist_item_move = 2131231320;
    public static final int songlist_item_music = 2131231321;
    public static final int songlist_item_name = 2131231322;
    public static final int songlist_item_singer = 2131231323;
    public static final int songlist_recycle = 2131231324;
    public static final int songlist_root = 2131231325;
    public static final int songlist_title = 2131231326;
    public static final int songlist_title_ly = 2131231327;
    public static final int spacer = 2131231328;
    public static final int splash_footer = 2131231329;
    public static final int splash_logo = 2131231330;
    public static final int splash_name = 2131231331;
    public static final int split_action_bar = 2131231332;
    public static final int spread = 2131231333;
    public static final int spread_inside = 2131231334;
    public static final int squeeze = 2131231335;
    public static final int src_atop = 2131231336;
    public static final int src_in = 2131231337;
    public static final int src_over = 2131231338;
    public static final int srl_classics_arrow = 2131231339;
    public static final int srl_classics_center = 2131231340;
    public static final int srl_classics_progress = 2131231341;
    public static final int srl_classics_title = 2131231342;
    public static final int srl_classics_update = 2131231343;
    public static final int standard = 2131231344;
    public static final int start = 2131231345;
    public static final int start_scan = 2131231346;
    public static final int state_aspect_ratio = 2131231347;
    public static final int state_rotate = 2131231348;
    public static final int state_scale = 2131231349;
    public static final int status_bar_latest_event_content = 2131231350;
    public static final int stretch = 2131231351;
    public static final int submenuarrow = 2131231352;
    public static final int submit_area = 2131231353;
    public static final int sweep = 2131231354;
    public static final int swipe = 2131231355;
    public static final int switcher = 2131231356;
    public static final int tabMode = 2131231357;
    public static final int tag_transition_group = 2131231358;
    public static final int tag_unhandled_key_event_manager = 2131231359;
    public static final int tag_unhandled_key_listeners = 2131231360;
    public static final int tertiary = 2131231361;
    public static final int text = 2131231362;
    public static final int text2 = 2131231363;
    public static final int textSpacerNoButtons = 2131231364;
    public static final int textSpacerNoTitle = 2131231365;
    public static final int textStart = 2131231366;
    public static final int text_input_password_toggle = 2131231367;
    public static final int text_view_crop = 2131231368;
    public static final int text_view_rotate = 2131231369;
    public static final int text_view_scale = 2131231370;
    public static final int textinput_counter = 2131231371;
    public static final int textinput_error = 2131231372;
    public static final int textinput_helper_text = 2131231373;
    public static final int theme_img = 2131231374;
    public static final int third_line = 2131231375;
    public static final int time = 2131231376;
    public static final int timeList = 2131231377;
    public static final int time_filter = 2131231378;
    public static final int time_filter_txt = 2131231379;
    public static final int timepicker = 2131231380;
    public static final int timer_img = 2131231381;
    public static final int title = 2131231382;
    public static final int titleDividerNoCustom = 2131231383;
    public static final int title_container = 2131231384;
    public static final int title_lay = 2131231385;
    public static final int title_search = 2131231386;
    public static final int title_template = 2131231387;
    public static final int toolbar = 2131231388;
    public static final int toolbar_title = 2131231389;
    public static final int top = 2131231390;
    public static final int topPanel = 2131231391;
    public static final int top_ly = 2131231392;
    public static final int touch_fra = 2131231393;
    public static final int touch_outside = 2131231394;
    public static final int transition_current_scene = 2131231395;
    public static final int transition_layout_save = 2131231396;
    public static final int transition_position = 2131231397;
    public static final int transition_scene_layoutid_cache = 2131231398;
    public static final int transition_transform = 2131231399;
    public static final int translation = 2131231400;
    /**
     * `tvTitle` sorts after `translation` because `v` is above `r`, and before `tvToast` because
     * `i` is below `o`. It also sorts before `tv_msg` because capital `T` is below `_`.
     */
    public static final int tvTitle = 2131231401;
    public static final int tvToast = 2131231402;
    public static final int tv_msg = 2131231403;
    public static final int tv_prompt = 2131231404;
    public static final int type_circle = 2131231405;
    public static final int type_rect = 2131231406;
    public static final int ucrop = 2131231407;
    public static final int ucrop_frame = 2131231408;
    public static final int ucrop_photobox = 2131231409;
    public static final int uniform = 2131231410;
    public static final int unlabeled = 2131231411;
    public static final int up = 2131231412;
    public static final int upper = 2131231413;
    public static final int useLogo = 2131231414;
    public static final int vertical = 2131231415;
    public static final int view_folder_container = 2131231416;
    public static final int view_folder_header = 2131231417;
    public static final int view_offset_helper = 2131231418;
    public static final int view_overlay = 2131231419;
    public static final int viewfolder_container = 2131231420;
    public static final int viewfolder_img = 2131231421;
    public static final int viewpaper_fragment_container = 2131231422;
    public static final int vip_header = 2131231423;
    public static final int vip_icon = 2131231424;
    public static final int vip_img = 2131231425;
    public static final int vip_img1 = 2131231426;
    public static final int vip_img2 = 2131231427;
    public static final int vip_img3 = 2131231428;
    public static final int vip_msg1 = 2131231429;
    public static final int vip_msg2 = 2131231430;
    public static final int vip_msg3 = 2131231431;
    public static final int vip_title = 2131231432;
    public static final int virt = 2131231433;
    public static final int virt_txt = 2131231434;
    public static final int visible = 2131231435;
    public static final int wide = 2131231436;
    public static final int withText = 2131231437;
    public static final int wrap = 2131231438;
    public static final int wrap_content = 2131231439;
    public static final int wrapper_controls = 2131231440;
    public static final int wrapper_reset_rotate = 2131231441;
    public static final int wrapper_rotate_by_angle = 2131231442;
    public static final int wrapper_states = 2131231443;
    /**
     * This is the last and largest value, at position 724. It leaves 2147483647 − 2131231444 =
     * 16252203 below the int maximum, so one more entry a step higher would still be a positive
     * int.
     */
    public static final int year = 2131231444;
}
