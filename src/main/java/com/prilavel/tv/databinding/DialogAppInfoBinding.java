/*
 * Binds the dialog_app_info layout to typed fields for its two buttons and its version text view.
 * inflate builds the tree and hands it to bind. bind resolves all three children and either
 * returns a complete binding or throws, naming the first view it could not find.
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

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseAppInfo;

  @NonNull
  public final AppCompatButton btnWeb;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private DialogAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseAppInfo, @NonNull AppCompatButton btnWeb,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.btnCloseAppInfo = btnCloseAppInfo;
    this.btnWeb = btnWeb;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters from the layout file are not applied;
    // use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Passing false makes this
    // return the inflated root, not the parent, and that root is what bind must search.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order btnCloseAppInfo, btnWeb, tvAppVersion; a null result breaks out with id
    // left at the failing view's id.
    missingId: {
      id = R.id.btnCloseAppInfo;
      AppCompatButton btnCloseAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAppInfo == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      AppCompatButton btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogAppInfoBinding((ConstraintLayout) rootView, btnCloseAppInfo, btnWeb,
          tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
