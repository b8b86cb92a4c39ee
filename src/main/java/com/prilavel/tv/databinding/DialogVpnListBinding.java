/*
 * Binds the dialog_vpn_list layout, a LinearLayout root with a cancel button, a list and a title.
 * inflate builds and optionally attaches the tree, then calls bind. bind checks each of the three
 * children by id. A returned instance holds all three views and never swaps them, since every
 * field is final.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogVpnListBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot, required by bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVpnCancel;

  @NonNull
  public final ListView lvVpnList;

  @NonNull
  public final TextView tvVpnTitle;

  private DialogVpnListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVpnCancel, @NonNull ListView lvVpnList,
      @NonNull TextView tvVpnTitle) {
    this.rootView = rootView;
    this.btnVpnCancel = btnVpnCancel;
    this.lvVpnList = lvVpnList;
    this.tvVpnTitle = tvVpnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_vpn_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btnVpnCancel, lvVpnList, tvVpnTitle. A missing list stops the search
    // before the title, with id holding R.id.lvVpnList.
    missingId: {
      id = R.id.btnVpnCancel;
      AppCompatButton btnVpnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnVpnCancel == null) {
        break missingId;
      }

      id = R.id.lvVpnList;
      // The result is cast to ListView at assignment. A view of another class here throws
      // ClassCastException.
      ListView lvVpnList = ViewBindings.findChildViewById(rootView, id);
      if (lvVpnList == null) {
        break missingId;
      }

      id = R.id.tvVpnTitle;
      TextView tvVpnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVpnListBinding((LinearLayout) rootView, btnVpnCancel, lvVpnList,
          tvVpnTitle);
    }
    // The message gives the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
