/*
 * Holds typed references to the root layout and the eight child views of the dialog_account_info
 * layout: two buttons and six text views. Callers can then reach those views without looking them
 * up again. A binding comes either from inflate, which builds the view tree from the layout and
 * then calls bind, or from bind called directly on a tree the caller already has. bind resolves
 * every required child before anything is built, so a binding exists only when all of them were
 * found. Otherwise it throws, naming the first id it could not find.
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

public final class DialogAccountInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; typed as ConstraintLayout because
   * bind casts the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseAccount;

  @NonNull
  public final AppCompatButton btnRenewAccount;

  @NonNull
  public final TextView tvAccCode;

  @NonNull
  public final TextView tvAccLeft;

  @NonNull
  public final TextView tvAccName;

  @NonNull
  public final TextView tvAccValid;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceModel;

  /**
   * Private so that instances come only from bind, after every view passed in has been checked for
   * null.
   */
  private DialogAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseAccount, @NonNull AppCompatButton btnRenewAccount,
      @NonNull TextView tvAccCode, @NonNull TextView tvAccLeft, @NonNull TextView tvAccName,
      @NonNull TextView tvAccValid, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceModel) {
    this.rootView = rootView;
    this.btnCloseAccount = btnCloseAccount;
    this.btnRenewAccount = btnRenewAccount;
    this.tvAccCode = tvAccCode;
    this.tvAccLeft = tvAccLeft;
    this.tvAccName = tvAccName;
    this.tvAccValid = tvAccValid;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the call returns the layout's own root rather than the parent; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_account_info, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out, id still names the missing view. Lookups run in field order: if tvAccLeft and
    // tvDeviceId were both absent, the message would name tvAccLeft, since it is checked first.
    missingId: {
      id = R.id.btnCloseAccount;
      AppCompatButton btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      id = R.id.btnRenewAccount;
      AppCompatButton btnRenewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewAccount == null) {
        break missingId;
      }

      id = R.id.tvAccCode;
      TextView tvAccCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAccCode == null) {
        break missingId;
      }

      id = R.id.tvAccLeft;
      TextView tvAccLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAccLeft == null) {
        break missingId;
      }

      id = R.id.tvAccName;
      TextView tvAccName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tvAccValid;
      TextView tvAccValid = ViewBindings.findChildViewById(rootView, id);
      if (tvAccValid == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new DialogAccountInfoBinding((ConstraintLayout) rootView, btnCloseAccount,
          btnRenewAccount, tvAccCode, tvAccLeft, tvAccName, tvAccValid, tvDeviceId, tvDeviceModel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
