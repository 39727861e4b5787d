/*
 * Binds four views of the packages screen to fields of a Packages target: a RecyclerView, the
 * current-package TextView, a ShimmerFrameLayout and a RelativeLayout. unbind nulls the same four
 * fields again. The constructor must run first, and unbind works only once.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Package;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calmeria.ispdigital.R;

public class Packages_ViewBinding implements Unbinder {
  private Packages target;

  @UiThread
  public Packages_ViewBinding(Packages target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source view or names a view of another
    // class. A layout that lacks any of these four ids therefore fails when the binding is made,
    // not later when the field is used.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_packages, "field 'recyclerView'", RecyclerView.class);
    target.currentPackageTextView = Utils.findRequiredViewAsType(source, R.id.currentPackage, "field 'currentPackageTextView'", TextView.class);
    target.mShimmerViewPackage = Utils.findRequiredViewAsType(source, R.id.shimmer_view_package, "field 'mShimmerViewPackage'", ShimmerFrameLayout.class);
    target.packageLayout = Utils.findRequiredViewAsType(source, R.id.packageLayout, "field 'packageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Packages target = this.target;
    // unbind works only once: target is set to null just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the Packages object stop referring to the views of a layout that is
    // no longer used.
    target.recyclerView = null;
    target.currentPackageTextView = null;
    target.mShimmerViewPackage = null;
    target.packageLayout = null;
  }
}
