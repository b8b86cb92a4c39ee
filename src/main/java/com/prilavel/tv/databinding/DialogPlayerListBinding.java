/*
 * Gives typed access to the three views of the dialog_player_list layout: a cancel button, a track
 * list and a title, under a LinearLayout root. Both inflate methods build the view tree and pass
 * its root to bind. Callers can also call bind on a tree they already have. bind looks up each
 * child by id and either returns an instance with every field set or throws. All fields are final,
 * so one instance keeps the same views for as long as it is held.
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

public final class DialogPlayerListBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot. bind casts the root to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnListCancel;

  @NonNull
  public final ListView lvTrackList;

  @NonNull
  public final TextView tvListTitle;

  private DialogPlayerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnListCancel, @NonNull ListView lvTrackList,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.btnListCancel = btnListCancel;
    this.lvTrackList = lvTrackList;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller has to place it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root. A non-null parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.dialog_player_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a missing view breaks out with id naming the first absent
    // child and skips the later lookups. For example, if the button exists but lvTrackList does
    // not, the message names lvTrackList.
    missingId: {
      id = R.id.btnListCancel;
      AppCompatButton btnListCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnListCancel == null) {
        break missingId;
      }

      id = R.id.lvTrackList;
      ListView lvTrackList = ViewBindings.findChildViewById(rootView, id);
      if (lvTrackList == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      return new DialogPlayerListBinding((LinearLayout) rootView, btnListCancel, lvTrackList,
          tvListTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
