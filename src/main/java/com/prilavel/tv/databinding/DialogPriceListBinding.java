/*
 * Binds the dialog_price_list layout, a LinearLayout root holding a close button and a
 * RecyclerView for the price list. inflate creates the tree, and bind resolves both children by
 * id. The instance exists only when both are present, and its references never change afterwards.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final RecyclerView rvPriceList;

  private DialogPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull RecyclerView rvPriceList) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.rvPriceList = rvPriceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root. Attaching to a
    // non-null parent happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_price_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up first, then the list. When either is missing, id keeps the id of the
    // first one not found, for the message below.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvPriceList;
      RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogPriceListBinding((LinearLayout) rootView, btnCloseDialog, rvPriceList);
    }
    // Converts the int id into its resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
