/*
 * Binds the dialog_exit_app layout to typed fields for three buttons (btnExitAppOnly,
 * btnExitCancel, btnExitLogout) and a title and a message text view. The inflate overloads create
 * the view tree and pass it to bind. bind resolves each of the five children in turn and returns a
 * binding only when every lookup succeeds. A missing view ends the process with a
 * NullPointerException that names it, so a layout edit that removes or renames an id shows up at
 * bind time.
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

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExitAppOnly;

  @NonNull
  public final AppCompatButton btnExitCancel;

  @NonNull
  public final AppCompatButton btnExitLogout;

  @NonNull
  public final TextView tvExitMessage;

  @NonNull
  public final TextView tvExitTitle;

  /**
   * Private; the only call is in bind, after all five views have been found.
   */
  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExitAppOnly, @NonNull AppCompatButton btnExitCancel,
      @NonNull AppCompatButton btnExitLogout, @NonNull TextView tvExitMessage,
      @NonNull TextView tvExitTitle) {
    this.rootView = rootView;
    this.btnExitAppOnly = btnExitAppOnly;
    this.btnExitCancel = btnExitCancel;
    this.btnExitLogout = btnExitLogout;
    this.tvExitMessage = tvExitMessage;
    this.tvExitTitle = tvExitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree with no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout root,
    // which bind casts and searches.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order, each setting id first. If btnExitLogout and tvExitTitle
    // were both absent, the third lookup breaks out and the message names btnExitLogout;
    // tvExitTitle is never checked.
    missingId: {
      id = R.id.btnExitAppOnly;
      AppCompatButton btnExitAppOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnExitAppOnly == null) {
        break missingId;
      }

      id = R.id.btnExitCancel;
      AppCompatButton btnExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnExitCancel == null) {
        break missingId;
      }

      id = R.id.btnExitLogout;
      AppCompatButton btnExitLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogout == null) {
        break missingId;
      }

      id = R.id.tvExitMessage;
      TextView tvExitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExitMessage == null) {
        break missingId;
      }

      id = R.id.tvExitTitle;
      TextView tvExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogExitAppBinding((ConstraintLayout) rootView, btnExitAppOnly, btnExitCancel,
          btnExitLogout, tvExitMessage, tvExitTitle);
    }
    // Only reachable by a break from the block above; getResourceName converts the stored id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
