/*
 * Binds the dialog_warning_os layout, a LinearLayout root with one button. inflate creates the
 * tree, and bind checks that the button exists before it builds the instance. With a single child
 * there is only one possible failure, so no labeled block is needed.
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

public final class DialogWarningOsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLanjutOs;

  private DialogWarningOsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLanjutOs) {
    this.rootView = rootView;
    this.btnLanjutOs = btnLanjutOs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningOsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningOsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_warning_os, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningOsBinding bind(@NonNull View rootView) {
    int id = R.id.btnLanjutOs;
    // Assigning the result casts it to Button. The lookup yields null when no view carries this
    // id.
    Button btnLanjutOs = ViewBindings.findChildViewById(rootView, id);
    if (btnLanjutOs == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DialogWarningOsBinding((LinearLayout) rootView, btnLanjutOs);
  }
}
