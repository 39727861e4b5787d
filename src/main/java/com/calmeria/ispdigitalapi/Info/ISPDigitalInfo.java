package com.calmeria.ispdigitalapi.Info;

public class ISPDigitalInfo
{
    public static String BASE_URL;
    public static String API_KEY;
    public static String API_VERSION;

    /**
     * Both URLs follow BASE_URL: ISPDigitalAPI sets them when it sets BASE_URL.
     */
    public static String PAYMENT_GATEWAY_URL=BASE_URL;


    public static String TOKEN_URL=BASE_URL+"/token";
}
