/*
 * Binds the dialog_success layout, a LinearLayout root with a single OK button. inflate creates
 * the tree, and bind checks that the button is present. With only one lookup, the check is a plain
 * if rather than a labeled block.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogSuccessBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkSuccess;

  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkSuccess) {
    this.rootView = rootView;
    this.btnOkSuccess = btnOkSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    int id = R.id.btnOkSuccess;
    // The result is cast to Button at assignment. A null result means no view with this id was
    // found.
    Button btnOkSuccess = ViewBindings.findChildViewById(rootView, id);
    if (btnOkSuccess == null) {
      // The exception names the missing view by its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogSuccessBinding((LinearLayout) rootView, btnOkSuccess);
  }
}
