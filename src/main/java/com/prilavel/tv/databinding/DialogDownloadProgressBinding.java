/*
 * Binds the dialog_download_progress layout, whose root is a RelativeLayout, to fields for a
 * Lottie animation view, a progress bar and a progress text view. inflate creates the tree and
 * passes it to bind. bind looks up the three children and builds the binding only when all are
 * found. Unlike the ConstraintLayout-rooted dialogs here, getRoot returns a RelativeLayout, so
 * code that handles the root must expect that type.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilavel.tv.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieDownloadAnim;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvProgressDownload;

  /**
   * Private, so bind's null checks are the only way a binding gets its views.
   */
  private DialogDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieDownloadAnim,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView tvProgressDownload) {
    this.rootView = rootView;
    this.lottieDownloadAnim = lottieDownloadAnim;
    this.progressBarDownload = progressBarDownload;
    this.tvProgressDownload = tvProgressDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which is what bind needs
    // to search.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    // The parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lottieDownloadAnim is looked up first, so when several views are absent, the first one in
    // this order is the one reported.
    missingId: {
      id = R.id.lottieDownloadAnim;
      LottieAnimationView lottieDownloadAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieDownloadAnim == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tvProgressDownload;
      TextView tvProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownload == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, not with the
      // missing-view message.
      return new DialogDownloadProgressBinding((RelativeLayout) rootView, lottieDownloadAnim,
          progressBarDownload, tvProgressDownload);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
