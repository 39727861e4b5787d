/*
 * Connects ProfileFragment's annotated fields to views found under a given root view, and wires
 * the avatar click. The constructor looks up each id, checks the view's type and stores it on the
 * target. The avatar ImageView also gets a debounced click listener that calls OnImageClick.
 * unbind clears every field and the listener, and it can succeed only once per binding object.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Kept so unbind can remove the click listener set on the avatar view.
   */
  private View view7f0a01f2;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing under source or
   * the view has the wrong type; the quoted string names the field in that error.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.ClientCode = Utils.findRequiredViewAsType(source, R.id.client_code, "field 'ClientCode'", EditText.class);
    target.logInId = Utils.findRequiredViewAsType(source, R.id.log_inId, "field 'logInId'", EditText.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", EditText.class);
    target.registrationDate = Utils.findRequiredViewAsType(source, R.id.registration_date, "field 'registrationDate'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.date_ofBirth, "field 'dateOfBirth'", EditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.email_profile, "field 'userEmail'", EditText.class);
    target.userFaceBook = Utils.findRequiredViewAsType(source, R.id.facebook_profile, "field 'userFaceBook'", EditText.class);
    target.userOccupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'userOccupation'", EditText.class);
    target.userNid = Utils.findRequiredViewAsType(source, R.id.nid_number, "field 'userNid'", EditText.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'userAddress'", EditText.class);
    target.zone = Utils.findRequiredViewAsType(source, R.id.zone_profile, "field 'zone'", EditText.class);
    target.subZone = Utils.findRequiredViewAsType(source, R.id.subZone_profile, "field 'subZone'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender_profile, "field 'gender'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The avatar view is looked up once and serves both the field and the click handler, which is
    // why its description names both.
    view = Utils.findRequiredView(source, R.id.imageView_profile, "field 'profilePicture' and method 'OnImageClick'");
    // castView checks that the view already found is an ImageView before storing it.
    target.profilePicture = Utils.castView(view, R.id.imageView_profile, "field 'profilePicture'", ImageView.class);
    view7f0a01f2 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls OnImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be released while the fragment object lives on.
    target.ClientCode = null;
    target.logInId = null;
    target.userId = null;
    target.registrationDate = null;
    target.phoneNumber = null;
    target.dateOfBirth = null;
    target.userEmail = null;
    target.userFaceBook = null;
    target.userOccupation = null;
    target.userNid = null;
    target.userAddress = null;
    target.zone = null;
    target.subZone = null;
    target.gender = null;
    target.name = null;
    target.progressBar = null;
    target.profilePicture = null;

    // The listener's closure holds the fragment, so removing it also drops that reference from the
    // view.
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
  }
}
