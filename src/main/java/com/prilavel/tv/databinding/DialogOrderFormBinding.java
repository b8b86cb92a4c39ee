/*
 * Binds the dialog_order_form layout, rooted in a ScrollView, to fields for a submit Button and
 * four EditText inputs (etDeviceIdForm, etNamaLengkap, etNoWa, etNominal). inflate builds the tree
 * and hands it to bind. bind resolves all five children and constructs the binding only when every
 * one exists. A missing child produces a NullPointerException naming it. Unlike the other dialogs
 * here, the button is a plain Button and the root a ScrollView.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogOrderFormBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match bind's cast and the getRoot return type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final EditText etDeviceIdForm;

  @NonNull
  public final EditText etNamaLengkap;

  @NonNull
  public final EditText etNoWa;

  @NonNull
  public final EditText etNominal;

  /**
   * Private; bind is its only caller, so every field is non-null once constructed.
   */
  private DialogOrderFormBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmitOrder,
      @NonNull EditText etDeviceIdForm, @NonNull EditText etNamaLengkap, @NonNull EditText etNoWa,
      @NonNull EditText etNominal) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.etDeviceIdForm = etDeviceIdForm;
    this.etNamaLengkap = etNamaLengkap;
    this.etNoWa = etNoWa;
    this.etNominal = etNominal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, the ScrollView that bind will cast, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_order_form, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, btnSubmitOrder first and etNominal last, each setting id
    // beforehand. If etNoWa alone were missing, three lookups succeed, the fourth breaks out, and
    // the message names etNoWa.
    missingId: {
      id = R.id.btnSubmitOrder;
      Button btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.etDeviceIdForm;
      EditText etDeviceIdForm = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceIdForm == null) {
        break missingId;
      }

      id = R.id.etNamaLengkap;
      EditText etNamaLengkap = ViewBindings.findChildViewById(rootView, id);
      if (etNamaLengkap == null) {
        break missingId;
      }

      id = R.id.etNoWa;
      EditText etNoWa = ViewBindings.findChildViewById(rootView, id);
      if (etNoWa == null) {
        break missingId;
      }

      id = R.id.etNominal;
      EditText etNominal = ViewBindings.findChildViewById(rootView, id);
      if (etNominal == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new DialogOrderFormBinding((ScrollView) rootView, btnSubmitOrder, etDeviceIdForm,
          etNamaLengkap, etNoWa, etNominal);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
