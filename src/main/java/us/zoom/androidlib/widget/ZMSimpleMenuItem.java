/*
 * Holds the data for one menu entry and hands it to menu code through IZMMenuItem: a label and
 * optional sub-label, an int action id, selected and disabled flags, a text color, an opaque extra
 * object, and an icon in any of three independent forms (a Drawable, a drawable resource id with a
 * show flag, or a path string). Each constructor fills a different subset of fields and leaves the
 * rest at their declared defaults. The setters and updateMenuItem overloads change fields in place
 * after construction. No field is checked or derived from another. The public constants all hold
 * drawable resource ids.
 */
package us.zoom.androidlib.widget;

import android.graphics.drawable.Drawable;

import us.zoom.androidlib.R;

/**
 * A simple menu item.
 */
public class ZMSimpleMenuItem implements IZMMenuItem {

    /**
     * Default for mIconRes. It is the only constant here that is not a drawable id, so it can mark
     * an item with no icon resource.
     */
    public static final int ICON_NONE = -1;

    public static final int ICON_ADD_COMMENTS_MESSAGE = R.drawable.zm_menu_icon_reply;
    public static final int ICON_SHARE = R.drawable.zm_menu_icon_share;
    public static final int ICON_COPY = R.drawable.zm_menu_icon_copy;
    public static final int ICON_UNREAD = R.drawable.zm_menu_icon_mark_as_unread;
    public static final int ICON_READ = R.drawable.zm_menu_icon_mark_as_read;
    public static final int ICON_EDIT = R.drawable.zm_menu_icon_edit;
    public static final int ICON_SAVE_IMAGE = R.drawable.zm_menu_icon_save_image;
    public static final int ICON_SAVE_EMOJI = R.drawable.zm_menu_icon_save_as_emoji;
    public static final int ICON_PIN = R.drawable.zm_menu_icon_pin;
    public static final int ICON_UNPIN = R.drawable.zm_menu_icon_unpin;
    public static final int ICON_STAR = R.drawable.zm_menu_icon_star;
    public static final int ICON_UNSTAR = R.drawable.zm_menu_icon_unstar;
    public static final int ICON_JOIN_MEETING = R.drawable.zm_menu_icon_join_meeting;
    public static final int ICON_PHONE = R.drawable.zm_menu_icon_phone;
    public static final int ICON_ADD_CONTACT = R.drawable.zm_menu_icon_add_contact;
    public static final int ICON_INVITE_CONTACT = R.drawable.zm_menu_icon_invite_contact;
    public static final int ICON_PROFILE = R.drawable.zm_menu_icon_profile;
    public static final int ICON_DELETE_ITEM = R.drawable.zm_menu_icon_delete_item;
    public static final int ICON_PARK = R.drawable.zm_menu_icon_park;
    public static final int ICON_MARK_NOT_SPAM = R.drawable.zm_menu_icon_mark_not_spam;
    public static final int ICON_SWITCH_TO_CARRIER = R.drawable.zm_menu_icon_switch_to_carrier;
    public static final int ICON_MINIMIZE = R.drawable.zm_menu_icon_minimize;
    public static final int ICON_BLOCK = R.drawable.zm_menu_icon_block;
    /**
     * Reuses the mark-not-spam drawable, so ICON_UNBLOCK and ICON_MARK_NOT_SPAM have the same
     * value and cannot be told apart by comparing ids.
     */
    public static final int ICON_UNBLOCK = ICON_MARK_NOT_SPAM;
    public static final int ICON_HAND_OFF_TO_ROOM = R.drawable.zm_menu_icon_hand_off_to_room;
    public static final int ICON_SEND_TEXT_MESSAGE = R.drawable.zm_menu_icon_sms;
    public static final int ICON_MUTE = R.drawable.zm_menu_icon_mute_channel;
    public static final int ICON_UNMUTE = R.drawable.zm_menu_icon_unmute_channel;
    public static final int ICON_REMIND = R.drawable.zm_menu_icon_remind_me;
    public static final int ICON_CANCEL_REMINDER = R.drawable.zm_menu_icon_cancel_reminder;
    public static final int ICON_SHARE_ONEDRIVE = R.drawable.zm_menu_icon_share_onedrive;
    public static final int ICON_SHARE_ONEDRIVE_LIGHT = R.drawable.zm_menu_icon_share_onedrive_light;
    public static final int ICON_SHARE_GOOGLE_DRIVE = R.drawable.zm_menu_icon_share_google_drive;
    public static final int ICON_SHARE_BOX = R.drawable.zm_menu_icon_share_box;
    public static final int ICON_SHARE_PHOTO = R.drawable.zm_menu_icon_share_photo;
    public static final int ICON_SHARE_DOCMENT = R.drawable.zm_menu_icon_share_doc;
    public static final int ICON_SHARE_WEB_URL = R.drawable.zm_menu_icon_share_link;
    public static final int ICON_SHARE_BOOKMARK = R.drawable.zm_menu_icon_share_bookmark;
    public static final int ICON_SHARE_SCREEN = R.drawable.zm_menu_icon_share_screen;
    public static final int ICON_SHARE_CAMERA = R.drawable.zm_menu_icon_share_camera;
    public static final int ICON_SHARE_WHITEBOARD = R.drawable.zm_menu_icon_share_whiteboard;
    public static final int ICON_PLIST_ASK_ALL_UNMUTE = R.drawable.zm_menu_icon_plist_unmute;
    public static final int ICON_MORE_RAISE_HANDS = R.drawable.zm_menu_icon_more_raise_hand;
    public static final int ICON_MORE_LOWER_HANDS = R.drawable.zm_menu_icon_more_lower_hand;
    public static final int ICON_MORE_SRAT_RECORD = R.drawable.zm_menu_icon_more_start_record;
    public static final int ICON_MORE_END_ALL_BO = R.drawable.zm_menu_icon_more_end_all_bo;
    public static final int ICON_MORE_SECURITY = R.drawable.zm_menu_icon_more_security;
    public static final int ICON_MORE_CHAT = R.drawable.zm_menu_icon_more_chat;
    public static final int ICON_MORE_LANGUAGE_INTERPRETATION = R.drawable.zm_menu_icon_more_language_interpretation;
    public static final int ICON_MORE_ENABLE_ORIGINAL_SOUND = R.drawable.zm_menu_icon_more_enable_original_sound;
    public static final int ICON_MORE_DISABLE_ORIGINAL_SOUND = R.drawable.zm_menu_icon_more_disable_original_sound;
    public static final int ICON_MORE_LOGIN_AS_HOST = R.drawable.zm_menu_icon_more_sign_in_as_host;
    public static final int ICON_MORE_CLAIM_HOST_ROLE = R.drawable.zm_menu_icon_more_claim_host_key;
    public static final int ICON_MORE_ENABLE_LIVE_TRANSCRIPT = R.drawable.zm_menu_icon_more_enable_live_transcript;
    public static final int ICON_MORE_DISABLE_LIVE_TRANSCRIPT = R.drawable.zm_menu_icon_more_disable_live_transcript;
    public static final int ICON_MORE_VIEW_FULL_TRANSCRIPT = R.drawable.zm_menu_icon_more_view_full_trans;
    public static final int ICON_MORE_MEETING_SETTINGS = R.drawable.zm_menu_icon_more_settings;
    public static final int ICON_MORE_VB = R.drawable.zm_menu_icon_more_virtual_background;

    /**
     * Like the ICON_ constants, these ACTION_ constants are drawable resource ids, not action
     * codes. This one points at the next-arrow drawable.
     */
    public static final int ACTION_MORE_LIVE_STREAM_OPTIONS= R.drawable.zm_next_arrow;
    public static final int ACTION_MORE_LIVE_STREAM_YOUTOBE = R.drawable.zm_menu_icon_more_youtube;
    public static final int ACTION_MORE_LIVE_STREAM_FACEBOOK = R.drawable.zm_menu_icon_more_facebook;
    public static final int ACTION_MORE_LIVE_STREAM_WORKPLACE = R.drawable.zm_menu_icon_more_workplace;
    public static final int ACTION_MORE_CUSTOM_LIVE_STREAM = R.drawable.zm_menu_icon_more_custom;

    public static final int ACTION_PLIST_INVITE_TYPE_ADDR_BOOK = R.drawable.zm_menu_icon_plist_contacts;
    public static final int ACTION_PLIST_INVITE_TYPE_BY_PHONE = R.drawable.zm_menu_icon_plist_phone;
    public static final int ACTION_PLIST_INVITE_TYPE_COPY_LINK = R.drawable.zm_menu_icon_plist_copylink;
    public static final int ACTION_PLIST_INVITE_TYPE_ZOOM_ROOMS = R.drawable.zm_menu_icon_plist_zoom_rooms;
    public static final int ACTION_PLIST_INVITE_TYPE_ROOM_SYSTEM = R.drawable.zm_menu_icon_plist_room_system;

    /**
     * mIcon, mIconPath and mIconRes are stored separately and nothing keeps them consistent. An
     * item can carry several of them, or none.
     */
    private Drawable mIcon;
    private String mLabel;
    /**
     * Stays 0 unless a constructor or setAction supplies a value. The (String, Drawable)
     * constructor also passes 0 explicitly.
     */
    private int mAction = 0;
    private boolean mSelected = false;
    private boolean mDisable = false;
    private String mSubLabel;
    private String mIconPath;
    /**
     * Stays 0 unless a textColor constructor or setTextColor sets it.
     */
    private int mTextColor = 0;
    private Object mExtraData;
    private boolean mIsMultiLabelStyle = false;
    private int mIconRes = ICON_NONE;

    /**
     * Only the (int, String, String, int) constructor forces this to true. Every other constructor
     * leaves it false or copies the caller's flag.
     */
    private boolean mShowIcon = false;

    public ZMSimpleMenuItem() {
    }

    /**
     * Delegates through the four-argument constructor into the five-argument one, giving action 0,
     * not selected and not disabled.
     */
    public ZMSimpleMenuItem(String label, Drawable icon) {
        this(0, label, icon, false);
    }

    public ZMSimpleMenuItem(int action, String label) {
        this(action, label, null, false);
    }

    /**
     * Overload resolution sends the literal 0 to the textColor parameter of the (int, String, int,
     * boolean) constructor, not to iconRes. The result is textColor 0, while mIconRes keeps
     * ICON_NONE.
     */
    public ZMSimpleMenuItem(int action, String label, boolean showIcon) {
        this(action, label, 0, showIcon);
    }

    /**
     * Adds disable = false and hands off to the full Drawable constructor.
     */
    public ZMSimpleMenuItem(int action, String label, Drawable icon, boolean selected) {
        this(action, label, icon, selected, false);
    }

    /**
     * Resource-id form of the icon. mIcon stays null, so getIcon returns null for items built this
     * way.
     */
    public ZMSimpleMenuItem(int action, String label, boolean showIcon, int iconRes) {
        mAction = action;
        mLabel = label;
        mShowIcon = showIcon;
        mIconRes = iconRes;
    }

    public ZMSimpleMenuItem(int action, String label, Drawable icon, boolean selected, boolean disable) {
        mAction = action;
        mLabel = label;
        mIcon = icon;
        mSelected = selected;
        mDisable = disable;
    }

    /**
     * Chosen over the (int, String, String) overload only when the third argument is an int. A
     * third argument written as a literal null cannot reach this constructor.
     */
    public ZMSimpleMenuItem(int action, String label, int textColor) {
        mAction = action;
        mLabel = label;
        mTextColor = textColor;
    }

    public ZMSimpleMenuItem(int action, String label, int textColor, boolean showIcon) {
        mAction = action;
        mLabel = label;
        mTextColor = textColor;
        mShowIcon = showIcon;
    }

    /**
     * Argument order is textColor and then iconRes, both ints. Swapping them still compiles and
     * silently stores a drawable id as the color.
     */
    public ZMSimpleMenuItem(int action, String label, int textColor, int iconRes) {
        mAction = action;
        mLabel = label;
        mTextColor = textColor;
        mIconRes = iconRes;
    }

    public ZMSimpleMenuItem(int action, String label, String subLabel) {
        mAction = action;
        mLabel = label;
        mSubLabel = subLabel;
    }

    /**
     * Unlike the other iconRes constructors, this one always sets mShowIcon to true, whatever
     * iconRes is.
     */
    public ZMSimpleMenuItem(int action, String label, String subLabel, int iconRes) {
        mAction = action;
        mLabel = label;
        mSubLabel = subLabel;
        mShowIcon = true;
        mIconRes = iconRes;
    }

    /**
     * Differs from the next constructor only in the type of the fourth argument. Passing a bare
     * null there is ambiguous and does not compile without a cast to Drawable or String.
     */
    public ZMSimpleMenuItem(int action, String label, String subLabel, Drawable icon, Object extra, boolean isMultiLabelStyle) {
        mAction = action;
        mLabel = label;
        mSubLabel = subLabel;
        mIcon = icon;
        mExtraData = extra;
        mIsMultiLabelStyle = isMultiLabelStyle;
    }

    /**
     * Stores an icon path instead of a Drawable. mIcon stays null, and mShowIcon stays false.
     */
    public ZMSimpleMenuItem(int action, String label, String subLabel, String iconPath, Object extra, boolean isMultiLabelStyle) {
        mAction = action;
        mLabel = label;
        mSubLabel = subLabel;
        mIconPath = iconPath;
        mExtraData = extra;
        mIsMultiLabelStyle = isMultiLabelStyle;
    }

    /**
     * Pairs the show flag with a Drawable. The sibling constructor pairs it with a resource id,
     * and because an int cannot be null, a null icon here always resolves to this overload.
     */
    public ZMSimpleMenuItem(int action, String label, boolean showIcon, Drawable icon, Object extra) {
        mAction = action;
        mLabel = label;
        mShowIcon = showIcon;
        mIcon = icon;
        mExtraData = extra;
    }

    /**
     * Resource-id form of the previous constructor. The extra object is kept as-is and returned by
     * getExtraData.
     */
    public ZMSimpleMenuItem(int action, String label, boolean showIcon, int iconRes, Object extra) {
        mAction = action;
        mLabel = label;
        mShowIcon = showIcon;
        mIconRes = iconRes;
        mExtraData = extra;
    }

    /**
     * Replaces only label, selected and disabled. Icon, action, sub-label, color and extra data
     * are left untouched.
     */
    public void updateMenuItem(String label, boolean selected, boolean disable) {
        mLabel = label;
        mSelected = selected;
        mDisable = disable;
    }

    /**
     * Also replaces mIcon, and passing null clears it. mIconRes and mIconPath are not affected.
     */
    public void updateMenuItem(String label, Drawable icon, boolean selected, boolean disable) {
        mLabel = label;
        mIcon = icon;
        mSelected = selected;
        mDisable = disable;
    }

    @Override
    public String toString() {
        return mLabel;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    @Override
    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }

    @Override
    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        this.mAction = action;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public boolean isDisable() {
        return mDisable;
    }

    public void setDisable(boolean disable) {
        this.mDisable = disable;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    @Override
    public int getTextColor() {
        return mTextColor;
    }

    @Override
    public Object getExtraData() {
        return mExtraData;
    }

    @Override
    public String getSubLabel() {
        return mSubLabel;
    }

    @Override
    public String getIconPath() {
        return mIconPath;
    }

    @Override
    public boolean isMultiLabelStyle() {
        return mIsMultiLabelStyle;
    }

    /**
     * The parameter name shadows the field, so the explicit this is what makes the assignment
     * reach the field.
     */
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    /**
     * Not part of the overridden interface methods. It returns ICON_NONE unless an iconRes
     * constructor or setIconRes supplied a value.
     */
    public int getIconRes() {
        return mIconRes;
    }

    /**
     * Like setTextColor, relies on this to reach the field past the same-named parameter.
     */
    public void setIconRes(int mIconRes) {
        this.mIconRes = mIconRes;
    }

    /**
     * Reports only the flag. It can be true while mIconRes is still ICON_NONE, for example after
     * setShowIcon(true) on an item built without a resource id.
     */
    public boolean isShowIcon() {
        return mShowIcon;
    }

    public void setShowIcon(boolean mShowIcon) {
        this.mShowIcon = mShowIcon;
    }
}
