/*
 * Binds the dialog_force_logout layout to typed fields for its btnLoginAgain button and tvMessage
 * text view. inflate builds the tree and passes it to bind. bind finds both children and throws a
 * NullPointerException naming whichever is found missing first.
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

public final class DialogForceLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginAgain;

  @NonNull
  public final TextView tvMessage;

  /**
   * Called only from bind, once both views are known to be non-null.
   */
  private DialogForceLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginAgain, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLoginAgain = btnLoginAgain;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own root; when requested,
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_force_logout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnLoginAgain is checked before tvMessage, so if both are absent the message names
    // btnLoginAgain.
    missingId: {
      id = R.id.btnLoginAgain;
      AppCompatButton btnLoginAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAgain == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogForceLogoutBinding((ConstraintLayout) rootView, btnLoginAgain, tvMessage);
    }
    // id still holds the id of the lookup that returned null, which the message reports by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
