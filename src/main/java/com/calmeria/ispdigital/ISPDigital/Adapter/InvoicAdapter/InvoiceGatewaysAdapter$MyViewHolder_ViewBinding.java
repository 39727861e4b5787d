/*
 * Binds the gateway image of an InvoiceGatewaysAdapter row holder and clears it again. The
 * constructor looks up R.id.gateway_image in the row view and stores it on the holder, and unbind
 * nulls that field.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter.InvoicAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class InvoiceGatewaysAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InvoiceGatewaysAdapter.MyViewHolder target;

  @UiThread
  public InvoiceGatewaysAdapter$MyViewHolder_ViewBinding(InvoiceGatewaysAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.gatewayImage = Utils.findRequiredViewAsType(source, R.id.gateway_image, "field 'gatewayImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceGatewaysAdapter.MyViewHolder target = this.target;
    // Because target is nulled just below, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatewayImage = null;
  }
}
