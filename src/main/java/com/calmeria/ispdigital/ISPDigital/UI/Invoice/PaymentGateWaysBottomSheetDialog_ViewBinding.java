/*
 * Binds two views of the gateway bottom sheet into its fields by id, and clears them again on
 * unbind.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class PaymentGateWaysBottomSheetDialog_ViewBinding implements Unbinder {
  private PaymentGateWaysBottomSheetDialog target;

  @UiThread
  public PaymentGateWaysBottomSheetDialog_ViewBinding(PaymentGateWaysBottomSheetDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if its view is absent or has
    // another type.
    target.noGateways = Utils.findRequiredViewAsType(source, R.id.no_gateways, "field 'noGateways'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.payment_gateways_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentGateWaysBottomSheetDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the sheet's references to the old views.
    target.noGateways = null;
    target.mRecyclerView = null;
  }
}
