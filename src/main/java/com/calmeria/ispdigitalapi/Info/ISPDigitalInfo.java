package com.calmeria.ispdigitalapi.Info;

public class ISPDigitalInfo
{
    public static String BASE_URL;
    public static String API_KEY;
    public static String API_VERSION;

    /**
     * Both URLs are computed once when the class is initialized, and later writes to BASE_URL do
     * not change them.
     */
    public static String PAYMENT_GATEWAY_URL=BASE_URL;


    public static String TOKEN_URL=BASE_URL+"/token";
}
