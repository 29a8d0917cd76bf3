/*
 * Groups static int identifiers, one per named view; none is final, so an assignment anywhere
 * changes the value for every reader.
 */
package com.valtavo.ultra.ad;

public abstract class AdViewIds {
    public static int ad_notification_view = 2131296327;
    public static int background = 2131296354;
    public static int body = 2131296361;
    public static int cta = 2131296417;
    public static int icon = 2131296517;
    public static int media_view = 2131296586;
    public static int native_ad_view = 2131296621;
    public static int primary = 2131296686;
    public static int rating_bar = 2131296695;
    public static int row_two = 2131296717;
    public static  int secondary= 2131296738;
}
