/*
 * Binds the fragment_lesson_video layout, whose root view is itself the YouTubePlayerView, so bind
 * performs no id lookups. The inflate overloads inflate the layout, optionally attach it, and pass
 * the root to bind.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentLessonVideoBinding implements ViewBinding {
  @NonNull
  private final YouTubePlayerView rootView;

  /**
   * This field holds the same instance as rootView; both names refer to the single player view.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentLessonVideoBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesson_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonVideoBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what stops a binding with null fields
    // from being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type.
    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView;

    return new FragmentLessonVideoBinding((YouTubePlayerView) rootView, youtubePlayerView);
  }
}
