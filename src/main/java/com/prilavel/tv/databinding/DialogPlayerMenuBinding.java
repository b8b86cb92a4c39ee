/*
 * Binds the five buttons of the dialog_player_menu layout under a LinearLayout root. The buttons
 * cover audio, close, resize, subtitle and video. Inflation and binding form one path: inflate
 * builds the tree, and bind checks that every button is present before it constructs the instance.
 * A layout that lacks any of the five ids cannot produce an instance, so code that holds one can
 * use every button field without a null check.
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

public final class DialogPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMenuAudio;

  @NonNull
  public final AppCompatButton btnMenuClose;

  @NonNull
  public final AppCompatButton btnMenuResize;

  @NonNull
  public final AppCompatButton btnMenuSubtitle;

  @NonNull
  public final AppCompatButton btnMenuVideo;

  private DialogPlayerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMenuAudio, @NonNull AppCompatButton btnMenuClose,
      @NonNull AppCompatButton btnMenuResize, @NonNull AppCompatButton btnMenuSubtitle,
      @NonNull AppCompatButton btnMenuVideo) {
    this.rootView = rootView;
    this.btnMenuAudio = btnMenuAudio;
    this.btnMenuClose = btnMenuClose;
    this.btnMenuResize = btnMenuResize;
    this.btnMenuSubtitle = btnMenuSubtitle;
    this.btnMenuVideo = btnMenuVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and measured without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent.
    // Attaching is then done separately, only when asked.
    View root = inflater.inflate(R.layout.dialog_player_menu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order: audio, close, resize, subtitle, video. The first one that
    // returns null breaks out with id still holding that view's id. If btnMenuResize is absent,
    // the audio and close buttons are found, the subtitle and video lookups never run, and the
    // exception names btnMenuResize.
    missingId: {
      id = R.id.btnMenuAudio;
      // The generic result is cast to the declared type when it is assigned. A view with this id
      // that is not an AppCompatButton therefore throws ClassCastException rather than returning
      // null.
      AppCompatButton btnMenuAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAudio == null) {
        break missingId;
      }

      id = R.id.btnMenuClose;
      AppCompatButton btnMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClose == null) {
        break missingId;
      }

      id = R.id.btnMenuResize;
      AppCompatButton btnMenuResize = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuResize == null) {
        break missingId;
      }

      id = R.id.btnMenuSubtitle;
      AppCompatButton btnMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSubtitle == null) {
        break missingId;
      }

      id = R.id.btnMenuVideo;
      AppCompatButton btnMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type fails here even after all the
      // buttons were found.
      return new DialogPlayerMenuBinding((LinearLayout) rootView, btnMenuAudio, btnMenuClose,
          btnMenuResize, btnMenuSubtitle, btnMenuVideo);
    }
    // The exception message carries the resource name, not the raw integer, so it shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
