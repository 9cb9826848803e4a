/*
 * Binds the activity_lesson layout: a FrameLayout root holding a toolbar, a web view for lesson
 * content, a loader, a video container, a fullscreen container, a related-quiz button and an
 * included audio player. Either inflate overload ends in bind. bind resolves the eight children in
 * a fixed order and throws an error naming the first one that is missing. The audio player is
 * exposed as its own ViewAudioPlayerBinding rather than as a plain view.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.view.ObservableNestedWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for activity_lesson.
 */
public final class ActivityLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding: its views are reached through its fields, and its own root through
   * getRoot().
   */
  @NonNull
  public final ViewAudioPlayerBinding audioPlayer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final ObservableNestedWebView lessonWebView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FloatingActionButton relatedQuizButton;

  /**
   * An androidx.appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar accepts,
   * not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout videoContainer;

  private ActivityLessonBinding(@NonNull FrameLayout rootView,
      @NonNull ViewAudioPlayerBinding audioPlayer, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout fullscreenContainer, @NonNull ObservableNestedWebView lessonWebView,
      @NonNull ProgressBar loader, @NonNull FloatingActionButton relatedQuizButton,
      @NonNull Toolbar toolbar, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.contentLayout = contentLayout;
    this.fullscreenContainer = fullscreenContainer;
    this.lessonWebView = lessonWebView;
    this.loader = loader;
    this.relatedQuizButton = relatedQuizButton;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Inflating with false keeps the returned root
    // as the lesson layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // For example, with both loader and toolbar missing, the message names loader, which is
    // checked first.
    missingId: {
      id = R.id.audio_player;
      View audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so anything ViewAudioPlayerBinding.bind
      // throws surfaces before the remaining lookups.
      ViewAudioPlayerBinding binding_audioPlayer = ViewAudioPlayerBinding.bind(audioPlayer);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.lesson_web_view;
      // The lookup returns whatever view has this id, and the assignment casts it; an ordinary
      // WebView there would fail with ClassCastException.
      ObservableNestedWebView lessonWebView = ViewBindings.findChildViewById(rootView, id);
      if (lessonWebView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.related_quiz_button;
      FloatingActionButton relatedQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (relatedQuizButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type in the layout would throw
      // ClassCastException here.
      return new ActivityLessonBinding((FrameLayout) rootView, binding_audioPlayer, contentLayout,
          fullscreenContainer, lessonWebView, loader, relatedQuizButton, toolbar, videoContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
