/*
 * Binds the dialog_qris layout, whose root is a ScrollView. Its six children are a cancel button,
 * an image, a progress bar and three text views for the amount, the payment status and a note.
 * inflate and bind share one path: the layout is inflated without attaching, attached by hand if
 * asked, and then checked child by child. A missing child stops the check and throws, naming the
 * first absent id.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogQrisBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView. bind casts to that type, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelPayment;

  @NonNull
  public final ImageView imgQris;

  @NonNull
  public final ProgressBar pbCheckStatus;

  @NonNull
  public final TextView tvNominalQris;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvWaNote;

  private DialogQrisBinding(@NonNull ScrollView rootView, @NonNull Button btnCancelPayment,
      @NonNull ImageView imgQris, @NonNull ProgressBar pbCheckStatus,
      @NonNull TextView tvNominalQris, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvWaNote) {
    this.rootView = rootView;
    this.btnCancelPayment = btnCancelPayment;
    this.imgQris = imgQris;
    this.pbCheckStatus = pbCheckStatus;
    this.tvNominalQris = tvNominalQris;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvWaNote = tvWaNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_qris, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in this order: btnCancelPayment, imgQris, pbCheckStatus, tvNominalQris,
    // tvPaymentStatus, tvWaNote. For example, if only tvPaymentStatus is absent, the first four
    // succeed, tvWaNote is never looked up, and id holds R.id.tvPaymentStatus when the block
    // breaks.
    missingId: {
      id = R.id.btnCancelPayment;
      Button btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPayment == null) {
        break missingId;
      }

      id = R.id.imgQris;
      // Each result is cast to its declared type at assignment. A view of the wrong class under
      // this id throws ClassCastException here.
      ImageView imgQris = ViewBindings.findChildViewById(rootView, id);
      if (imgQris == null) {
        break missingId;
      }

      id = R.id.pbCheckStatus;
      ProgressBar pbCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvNominalQris;
      TextView tvNominalQris = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalQris == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvWaNote;
      TextView tvWaNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWaNote == null) {
        break missingId;
      }

      // The root cast to ScrollView fails with ClassCastException if the layout root is any other
      // type.
      return new DialogQrisBinding((ScrollView) rootView, btnCancelPayment, imgQris, pbCheckStatus,
          tvNominalQris, tvPaymentStatus, tvWaNote);
    }
    // Builds the message from the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
