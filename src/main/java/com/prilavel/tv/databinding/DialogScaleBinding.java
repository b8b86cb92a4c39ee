/*
 * Binds the four buttons of the dialog_scale layout under a LinearLayout root: cancel, fill, fit
 * and zoom. Callers get an instance from inflate or bind. bind only returns once all four buttons
 * are found, and otherwise it throws. The fields are final, so the same views stay bound for the
 * instance's life.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogScaleBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The LinearLayout cast in bind sets its required type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnScaleCancel;

  @NonNull
  public final AppCompatButton btnScaleFill;

  @NonNull
  public final AppCompatButton btnScaleFit;

  @NonNull
  public final AppCompatButton btnScaleZoom;

  private DialogScaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnScaleCancel, @NonNull AppCompatButton btnScaleFill,
      @NonNull AppCompatButton btnScaleFit, @NonNull AppCompatButton btnScaleZoom) {
    this.rootView = rootView;
    this.btnScaleCancel = btnScaleCancel;
    this.btnScaleFill = btnScaleFill;
    this.btnScaleFit = btnScaleFit;
    this.btnScaleZoom = btnScaleZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The next lines attach it only
    // on request.
    View root = inflater.inflate(R.layout.dialog_scale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Buttons are looked up in the order cancel, fill, fit, zoom. The first null breaks out with
    // id set to that button's id. If btnScaleFit is missing, the cancel and fill buttons are
    // found, the zoom button is never looked up, and the error names btnScaleFit.
    missingId: {
      id = R.id.btnScaleCancel;
      // The cast to AppCompatButton happens at this assignment. A view of another type under the
      // id throws ClassCastException.
      AppCompatButton btnScaleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleCancel == null) {
        break missingId;
      }

      id = R.id.btnScaleFill;
      AppCompatButton btnScaleFill = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleFill == null) {
        break missingId;
      }

      id = R.id.btnScaleFit;
      AppCompatButton btnScaleFit = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleFit == null) {
        break missingId;
      }

      id = R.id.btnScaleZoom;
      AppCompatButton btnScaleZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleZoom == null) {
        break missingId;
      }

      // All four buttons were found, and the root must be a LinearLayout for the cast to succeed.
      return new DialogScaleBinding((LinearLayout) rootView, btnScaleCancel, btnScaleFill,
          btnScaleFit, btnScaleZoom);
    }
    // The numeric id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
