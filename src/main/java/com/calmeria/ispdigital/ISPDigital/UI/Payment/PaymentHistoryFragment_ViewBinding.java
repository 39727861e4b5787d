/*
 * Looks up the payment history screen's RecyclerView, ProgressBar and TextView in the given view
 * and stores them in the fragment's fields. unbind nulls the same three fields and the stored
 * target. The constructor must run before unbind, and unbind can run only once.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Payment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
  private PaymentHistoryFragment target;

  @UiThread
  public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
    this.target = target;

    // If any of the three ids is missing or names a view of a different class, the constructor
    // throws, and the fields after it stay unset.
    target.paymentHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'paymentHistoryRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbarPaymentHistory, "field 'progressBar'", ProgressBar.class);
    target.noPaymentHistoriesTV = Utils.findRequiredViewAsType(source, R.id.noPaymentHistoryTV, "field 'noPaymentHistoriesTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryFragment target = this.target;
    // A repeat call finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentHistoryRecyclerView = null;
    target.progressBar = null;
    target.noPaymentHistoriesTV = null;
  }
}
