/*
 * Binds the dialog_expired layout to typed fields for three buttons (btnExitApp, btnLogoutExpired,
 * btnRenewExpired) and a message text view. inflate builds the tree and hands it to bind. bind
 * looks up all four children and constructs the binding only if none is missing. Callers receive
 * either a fully populated binding or a NullPointerException naming the first absent view.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExitApp;

  @NonNull
  public final AppCompatButton btnLogoutExpired;

  @NonNull
  public final AppCompatButton btnRenewExpired;

  @NonNull
  public final TextView tvExpiredMessage;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private DialogExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExitApp, @NonNull AppCompatButton btnLogoutExpired,
      @NonNull AppCompatButton btnRenewExpired, @NonNull TextView tvExpiredMessage) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnLogoutExpired = btnLogoutExpired;
    this.btnRenewExpired = btnRenewExpired;
    this.tvExpiredMessage = tvExpiredMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no container layout parameters; the three-argument
    // overload supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the layout root; the attach
    // step, if requested, follows separately.
    View root = inflater.inflate(R.layout.dialog_expired, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnExitApp, btnLogoutExpired, btnRenewExpired, tvExpiredMessage. The first null
    // breaks out with id still set to that view's id, and later views are not searched.
    missingId: {
      id = R.id.btnExitApp;
      AppCompatButton btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btnLogoutExpired;
      AppCompatButton btnLogoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutExpired == null) {
        break missingId;
      }

      id = R.id.btnRenewExpired;
      AppCompatButton btnRenewExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewExpired == null) {
        break missingId;
      }

      id = R.id.tvExpiredMessage;
      TextView tvExpiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredMessage == null) {
        break missingId;
      }

      // Casts without checking; a root that is not a ConstraintLayout throws ClassCastException.
      return new DialogExpiredBinding((ConstraintLayout) rootView, btnExitApp, btnLogoutExpired,
          btnRenewExpired, tvExpiredMessage);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
