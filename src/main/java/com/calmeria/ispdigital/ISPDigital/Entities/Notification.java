/*
 * Immutable notification record holding a title, a description, a date string and a drawable
 * resource id. It is Serializable so it can travel as a navigation argument, which is how
 * ViewAdapterNotification passes it when a row is tapped.
 */
package com.calmeria.ispdigital.ISPDigital.Entities;

import java.io.Serializable;

public class Notification implements Serializable {

    private final String title;
    private final String description;
    private final String date;
    private final int imageRes;

    public Notification(String title, String description, String date, int imageRes) {
        this.title = title;
        this.description = description;
        this.date = date;
        this.imageRes = imageRes;
    }

    public String getNotificationTitle() {
        return title;
    }

    public String getNotificationDescription() {
        return description;
    }

    public String getNotificationDate() {
        return date;
    }

    public int getNotificationImage() {
        return imageRes;
    }
}
