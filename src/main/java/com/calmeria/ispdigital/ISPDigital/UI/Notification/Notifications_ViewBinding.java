/*
 * Finds the notifications screen's RecyclerView in an inflated view, stores it in the target's
 * field, and clears the field again on unbind. The constructor does the lookup. unbind may run
 * once, and after it the binding holds no target.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class Notifications_ViewBinding implements Unbinder {
  private Notifications target;

  @UiThread
  public Notifications_ViewBinding(Notifications target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view with this id is missing or is of another class,
    // and puts the quoted field name into that error message.
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_notification, "field 'notificationsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Notifications target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecyclerView = null;
  }
}
