/*
 * Event name strings passed to analytics reporting, for the login menu and payment complaint
 * flows.
 */
package com.vallalio.weather.utils;

public class AnalyticsEvents {
    //登录事件
    public static String loginMenuClickEvent = "new_login_click_menu";

    // 投诉反馈事件
    public static String paymentComplaintBackEvent = "new_payment_complaint_back";

    public static String paymentComplaintSubmitFailEvent = "new_payment_complaint_submit_fail";

    public static String paymentComplaintSubmitSuccessEvent = "new_payment_complaint_submit_success";

}
