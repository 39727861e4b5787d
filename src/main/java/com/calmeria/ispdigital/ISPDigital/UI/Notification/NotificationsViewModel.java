/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {
}
