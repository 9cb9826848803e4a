/*
 * Gives typed access to the view_audio_player layout: a LinearLayout root holding duration and
 * position TextViews, a SeekBar and a status ImageButton. A binding is only ever created through
 * bind, either directly or through the inflate overloads. bind returns a binding with all four
 * views present, or throws a NullPointerException naming the first id it could not resolve.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ViewAudioPlayerBinding implements ViewBinding {
  /**
   * Filled by casting the bound view to LinearLayout, so binding a tree with another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageButton statusButton;

  private ViewAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView playerDuration,
      @NonNull TextView playerPosition, @NonNull SeekBar seekBar,
      @NonNull ImageButton statusButton) {
    this.rootView = rootView;
    this.playerDuration = playerDuration;
    this.playerPosition = playerPosition;
    this.seekBar = seekBar;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still shapes its layout parameters, then added
    // only when asked. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The order is player_duration, player_position, seek_bar, status_button. If only seek_bar is
    // missing, id still holds R.id.seek_bar when the block is left, and the message names it.
    missingId: {
      id = R.id.player_duration;
      TextView playerDuration = ViewBindings.findChildViewById(rootView, id);
      if (playerDuration == null) {
        break missingId;
      }

      id = R.id.player_position;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.status_button;
      ImageButton statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned non-null views.
      return new ViewAudioPlayerBinding((LinearLayout) rootView, playerDuration, playerPosition,
          seekBar, statusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
