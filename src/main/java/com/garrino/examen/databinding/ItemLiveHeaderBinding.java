/*
 * Binds the item_live_header layout: a ConstraintLayout root with two TextViews and an ImageView,
 * all three required by bind. Because every inflation ends in bind, an instance always holds all
 * three children, never null.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessChannelButton;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelTitle;

  private ItemLiveHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessChannelButton, @NonNull ImageView channelLogo,
      @NonNull TextView channelTitle) {
    this.rootView = rootView;
    this.accessChannelButton = accessChannelButton;
    this.channelLogo = channelLogo;
    this.channelTitle = channelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from any container and stays
   * detached.
   */
  @NonNull
  public static ItemLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order access_channel_button, channel_logo, channel_title. The int id is
   * reassigned before each search, so after a break it names the child that failed.
   */
  @NonNull
  public static ItemLiveHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.access_channel_button;
      TextView accessChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (accessChannelButton == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      return new ItemLiveHeaderBinding((ConstraintLayout) rootView, accessChannelButton,
          channelLogo, channelTitle);
    }
    // Runs only after a break out of missingId, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
