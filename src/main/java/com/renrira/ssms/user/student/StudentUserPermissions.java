/*
 * Maps the student's feature-permission JSON onto one object through Gson. Each @SerializedName
 * key becomes a boolean flag, except pay_fee and my_profile, which are nested objects. A static
 * block builds a shared DEFAULT whose flags are all false but whose profile section is the shared
 * MyProfilePermission.DEFAULT, so code reading profile flags from the default does not meet null
 * there. Instances parsed from JSON get no such guarantee: the two nested fields stay null when
 * their keys are absent. The accessors add no logic, so callers read whatever Gson or a setter
 * stored.
 */
package com.renrira.ssms.user.student;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.model.UserPermissions;

public class StudentUserPermissions implements UserPermissions {

    /**
     * Declared final but assigned only in the static block below. Final fixes the reference, not
     * the contents, so setters called on this object change it for every caller sharing it.
     */
    public static final StudentUserPermissions DEFAULT;
    @SerializedName("lectures")
    private boolean lectureEnabled;
    @SerializedName("leave_requests")
    private boolean leaveRequestsEnable;
    /**
     * mark_attendance and attendance are separate keys with separate flags, and neither is derived
     * from the other.
     */
    @SerializedName("mark_attendance")
    private boolean markAttendance;
    @SerializedName("attendance")
    private boolean attendanceEnable;
    @SerializedName("facebook")
    private boolean facebookEnable;
    /**
     * Nested object read from the pay_fee key. Unlike the boolean fields it has no false default:
     * it is null on DEFAULT and on any parsed instance whose JSON lacks the key, so callers of
     * getPayFeePermission must check for null.
     */
    @SerializedName("pay_fee")
    private PayFeePermission payFeePermission;
    @SerializedName("learn_with_fun")
    private boolean learnWithFunEnable;
    /**
     * Nested profile permissions from the my_profile key, which hold their own my_profile master
     * flag one level down. Null unless the key is present or setMyProfile is called.
     */
    @SerializedName("my_profile")
    private MyProfilePermission myProfile;
    @SerializedName("exam_result")
    private boolean examResultEnable;
    @SerializedName("downloads")
    private boolean downloadsEnable;
    @SerializedName("communication")
    private boolean communicationEnable;
    @SerializedName("website")
    private boolean websiteEnable;
    @SerializedName("ledger")
    private boolean ledgerEnable;
    @SerializedName("fee_challan")
    private boolean feeChallanEnable;
    /**
     * Fee-related access is spread over independent keys: pay_fee, fees, fee_challan,
     * pay_fee_online and this head-wise one. No code here makes one imply another, so each must be
     * set on its own.
     */
    @SerializedName("pay_fee_head_wise")
    private boolean payFeeOnlineHeadwiseEnable;
    @SerializedName("gate_pass")
    private boolean gatePassEnable;
    @SerializedName("assignments")
    private boolean assignmentsEnabled;
    @SerializedName("today_thoughts")
    private boolean todayThoughtEnable;
    @SerializedName("group_downloads")
    private boolean groupDownloadsEnabled;
    @SerializedName("my_classmates")
    private boolean showMyClassmates;
    @SerializedName("image_gallery")
    private boolean galleryEnable;
    @SerializedName("trophy")
    private boolean achievementsEnable;
    @SerializedName("video_gallery")
    private boolean videoGalleryEnable;
    @SerializedName("classwork")
    private boolean classworkEnable;
    /**
     * Gson matches the key string exactly as written, so the JSON must carry event_calender. The
     * Java field name plays no part in the lookup.
     */
    @SerializedName("event_calender")
    private boolean eventCalendarEnable;
    @SerializedName("fees")
    private boolean feeModuleEnable;
    @SerializedName("time_table")
    private boolean timeTableEnable;
    @SerializedName("class_tests")
    private boolean classTestEnable;
    @SerializedName("transport")
    private boolean transportEnable;
    @SerializedName("news")
    private boolean newsEnable;
    @SerializedName("circulars")
    private boolean circularsEnable;
    @SerializedName("homework")
    private boolean homeworkEnable;
    @SerializedName("staff_on_leave")
    private boolean staffOnLeaveEnable;
    @SerializedName("online_test")
    private boolean onlineTestEnable;
    @SerializedName("sms_inbox")
    private boolean smsInboxEnable;
    /**
     * bus_location and bus_tracking are two distinct flags, and turning on one leaves the other
     * unchanged.
     */
    @SerializedName("bus_location")
    private boolean busLocationEnable;
    @SerializedName("bus_tracking")
    private boolean busTrackingEnable;
    @SerializedName("pay_fee_online")
    private boolean onlineFeePaymentEnable;
    @SerializedName("exam_report_card")
    private boolean examReportCardEnable;
    @SerializedName("library")
    private boolean libraryEnable;
    @SerializedName("media_gallery")
    private boolean mediaGalleryEnable;
    @SerializedName("instagram")
    private boolean instagramEnable;
    @SerializedName("help_desk")
    private boolean helpDeskEnable;

    static {
        // Runs once when the class is initialised. Reading MyProfilePermission.DEFAULT here first
        // initialises that class, so the reference copied in is already non-null. The remaining
        // booleans keep their false defaults, and payFeePermission stays null.
        StudentUserPermissions permissions = new StudentUserPermissions();
        permissions.setMyProfile(MyProfilePermission.DEFAULT);
        // Assigned after the profile section is set, so the object published as DEFAULT already
        // carries it.
        DEFAULT = permissions;
    }

    /**
     * Stores the given reference as is, with no copy and no null check. Passing null makes
     * getMyProfile return null, and passing a shared object such as MyProfilePermission.DEFAULT
     * links this instance's profile flags to that object.
     */
    public void setMyProfile(MyProfilePermission myProfile) {
        this.myProfile = myProfile;
    }

    /**
     * Returns the nested fee object or null; the field's comment says when it is null.
     */
    public PayFeePermission getPayFeePermission() {
        return payFeePermission;
    }

    public void setPayFeePermission(PayFeePermission payFeePermission) {
        this.payFeePermission = payFeePermission;
    }

    /**
     * Plain flag accessors follow. Each getter returns the stored boolean, which is false unless
     * Gson read true for its key or a setter set it.
     */
    public boolean isMarkAttendance() {
        return markAttendance;
    }

    public void setMarkAttendance(boolean markAttendance) {
        this.markAttendance = markAttendance;
    }

    public boolean isFeeChallanEnable() {
        return feeChallanEnable;
    }

    public void setFeeChallanEnable(boolean feeChallanEnable) {
        this.feeChallanEnable = feeChallanEnable;
    }

    public boolean isGroupDownloadsEnabled() {
        return groupDownloadsEnabled;
    }

    public void setGroupDownloadsEnabled(boolean groupDownloadsEnabled) {
        this.groupDownloadsEnabled = groupDownloadsEnabled;
    }

    public boolean isLectureEnabled() {
        return lectureEnabled;
    }

    public void setLectureEnabled(boolean lectureEnabled) {
        this.lectureEnabled = lectureEnabled;
    }

    public boolean isAssignmentsEnabled() {
        return assignmentsEnabled;
    }

    public void setAssignmentsEnabled(boolean assignmentsEnabled) {
        this.assignmentsEnabled = assignmentsEnabled;
    }

    public boolean isShowMyClassmates() {
        return showMyClassmates;
    }

    public void setShowMyClassmates(boolean showMyClassmates) {
        this.showMyClassmates = showMyClassmates;
    }

    public boolean isAttendanceEnable() {
        return attendanceEnable;
    }

    public void setAttendanceEnable(boolean attendanceEnable) {
        this.attendanceEnable = attendanceEnable;
    }

    public boolean isLeaveRequestsEnable() {
        return leaveRequestsEnable;
    }

    public void setLeaveRequestsEnable(boolean leaveRequestsEnable) {
        this.leaveRequestsEnable = leaveRequestsEnable;
    }

    public boolean isCommunicationEnable() {
        return communicationEnable;
    }

    public void setCommunicationEnable(boolean communicationEnable) {
        this.communicationEnable = communicationEnable;
    }

    public boolean isClassTestEnable() {
        return classTestEnable;
    }

    public void setClassTestEnable(boolean classTestEnable) {
        this.classTestEnable = classTestEnable;
    }

    /**
     * online_test is its own key, separate from class_tests, and the two flags do not affect each
     * other.
     */
    public boolean isOnlineTestEnable() {
        return onlineTestEnable;
    }

    public void setOnlineTestEnable(boolean onlineTestEnable) {
        this.onlineTestEnable = onlineTestEnable;
    }

    public boolean isFeeModuleEnable() {
        return feeModuleEnable;
    }

    public void setFeeModuleEnable(boolean feeModuleEnable) {
        this.feeModuleEnable = feeModuleEnable;
    }

    public boolean isStaffOnLeaveEnable() {
        return staffOnLeaveEnable;
    }

    public void setStaffOnLeaveEnable(boolean staffOnLeaveEnable) {
        this.staffOnLeaveEnable = staffOnLeaveEnable;
    }

    public boolean isOnlineFeePaymentEnable() {
        return onlineFeePaymentEnable;
    }

    public void setOnlineFeePaymentEnable(boolean onlineFeePaymentEnable) {
        this.onlineFeePaymentEnable = onlineFeePaymentEnable;
    }

    public boolean isPayFeeOnlineHeadwiseEnable() {
        return payFeeOnlineHeadwiseEnable;
    }

    public void setPayFeeOnlineHeadwiseEnable(boolean payFeeOnlineHeadwiseEnable) {
        this.payFeeOnlineHeadwiseEnable = payFeeOnlineHeadwiseEnable;
    }

    public boolean isTimeTableEnable() {
        return timeTableEnable;
    }

    public void setTimeTableEnable(boolean timeTableEnable) {
        this.timeTableEnable = timeTableEnable;
    }

    public boolean isGalleryEnable() {
        return galleryEnable;
    }

    public void setGalleryEnable(boolean galleryEnable) {
        this.galleryEnable = galleryEnable;
    }

    public boolean isEventCalendarEnable() {
        return eventCalendarEnable;
    }

    public void setEventCalendarEnable(boolean eventCalendarEnable) {
        this.eventCalendarEnable = eventCalendarEnable;
    }

    public boolean isCircularsEnable() {
        return circularsEnable;
    }

    public void setCircularsEnable(boolean circularsEnable) {
        this.circularsEnable = circularsEnable;
    }

    public boolean isNewsEnable() {
        return newsEnable;
    }

    public void setNewsEnable(boolean newsEnable) {
        this.newsEnable = newsEnable;
    }

    public boolean isMediaGalleryEnable() {
        return mediaGalleryEnable;
    }

    public void setMediaGalleryEnable(boolean mediaGalleryEnable) {
        this.mediaGalleryEnable = mediaGalleryEnable;
    }

    public boolean isHomeworkEnable() {
        return homeworkEnable;
    }

    public void setHomeworkEnable(boolean homeworkEnable) {
        this.homeworkEnable = homeworkEnable;
    }

    public boolean isClassworkEnable() {
        return classworkEnable;
    }

    public void setClassworkEnable(boolean classworkEnable) {
        this.classworkEnable = classworkEnable;
    }

    public boolean isLearnWithFunEnable() {
        return learnWithFunEnable;
    }

    public void setLearnWithFunEnable(boolean learnWithFunEnable) {
        this.learnWithFunEnable = learnWithFunEnable;
    }

    public boolean isTodayThoughtEnable() {
        return todayThoughtEnable;
    }

    public void setTodayThoughtEnable(boolean todayThoughtEnable) {
        this.todayThoughtEnable = todayThoughtEnable;
    }

    public boolean isExamResultEnable() {
        return examResultEnable;
    }

    public void setExamResultEnable(boolean examResultEnable) {
        this.examResultEnable = examResultEnable;
    }

    public boolean isTransportEnable() {
        return transportEnable;
    }

    public void setTransportEnable(boolean transportEnable) {
        this.transportEnable = transportEnable;
    }

    public boolean isLedgerEnable() {
        return ledgerEnable;
    }

    public void setLedgerEnable(boolean ledgerEnable) {
        this.ledgerEnable = ledgerEnable;
    }

    public boolean isGatePassEnable() {
        return gatePassEnable;
    }

    public void setGatePassEnable(boolean gatePassEnable) {
        this.gatePassEnable = gatePassEnable;
    }

    public boolean isSmsInboxEnable() {
        return smsInboxEnable;
    }

    public void setSmsInboxEnable(boolean smsInboxEnable) {
        this.smsInboxEnable = smsInboxEnable;
    }

    public boolean isBusLocationEnable() {
        return busLocationEnable;
    }

    public void setBusLocationEnable(boolean busLocationEnable) {
        this.busLocationEnable = busLocationEnable;
    }

    public boolean isBusTrackingEnable() {
        return busTrackingEnable;
    }

    public void setBusTrackingEnable(boolean busTrackingEnable) {
        this.busTrackingEnable = busTrackingEnable;
    }

    /**
     * exam_report_card and exam_result are separate keys read into separate flags.
     */
    public boolean isExamReportCardEnable() {
        return examReportCardEnable;
    }

    public void setExamReportCardEnable(boolean examReportCardEnable) {
        this.examReportCardEnable = examReportCardEnable;
    }

    public boolean isVideoGalleryEnable() {
        return videoGalleryEnable;
    }

    public void setVideoGalleryEnable(boolean videoGalleryEnable) {
        this.videoGalleryEnable = videoGalleryEnable;
    }

    public boolean isAchievementsEnable() {
        return achievementsEnable;
    }

    public void setAchievementsEnable(boolean achievementsEnable) {
        this.achievementsEnable = achievementsEnable;
    }

    public boolean isDownloadsEnable() {
        return downloadsEnable;
    }

    public void setDownloadsEnable(boolean downloadsEnable) {
        this.downloadsEnable = downloadsEnable;
    }

    public boolean isHelpDeskEnable() {
        return helpDeskEnable;
    }

    public void setHelpDeskEnable(boolean helpDeskEnable) {
        this.helpDeskEnable = helpDeskEnable;
    }

    public boolean isWebsiteEnable() {
        return websiteEnable;
    }

    public void setWebsiteEnable(boolean websiteEnable) {
        this.websiteEnable = websiteEnable;
    }

    public boolean isFacebookEnable() {
        return facebookEnable;
    }

    public void setFacebookEnable(boolean facebookEnable) {
        this.facebookEnable = facebookEnable;
    }

    /**
     * instagram, website and facebook each have their own key and flag, so enabling one says
     * nothing about the others.
     */
    public boolean isInstagramEnable() {
        return instagramEnable;
    }

    public void setInstagramEnable(boolean instagramEnable) {
        this.instagramEnable = instagramEnable;
    }

    public boolean isLibraryEnable() {
        return libraryEnable;
    }

    public void setLibraryEnable(boolean libraryEnable) {
        this.libraryEnable = libraryEnable;
    }

    /**
     * Returns the stored reference, not a copy. On DEFAULT this is the shared
     * MyProfilePermission.DEFAULT, so its setters alter the default profile everywhere. On an
     * instance parsed from JSON without a my_profile key it is null, and a call such as
     * getMyProfile().isEnable() throws NullPointerException.
     */
    public MyProfilePermission getMyProfile() {
        return myProfile;
    }
}
