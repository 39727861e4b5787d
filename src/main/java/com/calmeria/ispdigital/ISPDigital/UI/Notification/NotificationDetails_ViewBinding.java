/*
 * Binds the title, description and image views of NotificationDetails into its fields, and
 * releases them on unbind.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class NotificationDetails_ViewBinding implements Unbinder {
  private NotificationDetails target;

  @UiThread
  public NotificationDetails_ViewBinding(NotificationDetails target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when its view is missing or has
    // another type.
    target.Title = Utils.findRequiredViewAsType(source, R.id.noticeTitleTV, "field 'Title'", TextView.class);
    target.Description = Utils.findRequiredViewAsType(source, R.id.notice_desciption, "field 'Description'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.noticeImage, "field 'imgThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetails target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all three fields drops NotificationDetails' references to the destroyed views.
    target.Title = null;
    target.Description = null;
    target.imgThumbnail = null;
  }
}
