/*
 * Binds the dialog_series layout, whose root is a ConstraintLayout. Under it sit a close image
 * button, a LinearLayout container, an episode list and a title. inflate creates the tree and
 * hands the root to bind. bind looks up each of the four children by id and throws if any is
 * missing, so a returned instance always has all four.
 */
package com.prilavel.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.tv.R;

public final class DialogSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseSeries;

  /**
   * This LinearLayout is looked up like the other children. Unlike the roots of the other dialogs,
   * it is never cast from the root view.
   */
  @NonNull
  public final LinearLayout containerSeries;

  @NonNull
  public final ListView lvEpisodes;

  @NonNull
  public final TextView tvSeriesTitle;

  private DialogSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseSeries, @NonNull LinearLayout containerSeries,
      @NonNull ListView lvEpisodes, @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.btnCloseSeries = btnCloseSeries;
    this.containerSeries = containerSeries;
    this.lvEpisodes = lvEpisodes;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures the return value is the ConstraintLayout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_series, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btnCloseSeries, containerSeries, lvEpisodes, tvSeriesTitle. The first lookup to
    // return null breaks out with id naming that child. For example, if lvEpisodes is absent,
    // tvSeriesTitle is never looked up and the message names lvEpisodes.
    missingId: {
      id = R.id.btnCloseSeries;
      ImageButton btnCloseSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSeries == null) {
        break missingId;
      }

      id = R.id.containerSeries;
      // The result is cast to LinearLayout at assignment. A view of another class under this id
      // throws ClassCastException.
      LinearLayout containerSeries = ViewBindings.findChildViewById(rootView, id);
      if (containerSeries == null) {
        break missingId;
      }

      id = R.id.lvEpisodes;
      ListView lvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (lvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSeriesBinding((ConstraintLayout) rootView, btnCloseSeries, containerSeries,
          lvEpisodes, tvSeriesTitle);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
