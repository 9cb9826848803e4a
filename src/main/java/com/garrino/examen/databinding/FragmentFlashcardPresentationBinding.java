/*
 * Wraps an inflated fragment_flashcard_presentation layout whose root is a ScrollView, giving
 * typed access to a Lottie animation view, a TextView and a Button. inflate creates the tree and
 * passes it to bind, which looks up the three ids in order and either returns a binding with all
 * of them set or throws a NullPointerException naming the first missing id.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrino.examen.R;

public final class FragmentFlashcardPresentationBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind to ScrollView, so a layout with any other root type
   * fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView presentationText;

  @NonNull
  public final Button startFlashcardButton;

  private FragmentFlashcardPresentationBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView presentationText,
      @NonNull Button startFlashcardButton) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.presentationText = presentationText;
    this.startFlashcardButton = startFlashcardButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashcardPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashcardPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent; the
    // addView call below does any attaching and throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_flashcard_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashcardPresentationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still naming the
    // view that could not be found.
    missingId: {
      id = R.id.lottie_view;
      // The Lottie view must really be a LottieAnimationView; a view of another class under this
      // id gives a ClassCastException instead of a null.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.presentation_text;
      TextView presentationText = ViewBindings.findChildViewById(rootView, id);
      if (presentationText == null) {
        break missingId;
      }

      id = R.id.start_flashcard_button;
      Button startFlashcardButton = ViewBindings.findChildViewById(rootView, id);
      if (startFlashcardButton == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded, so no field of the result is null.
      return new FragmentFlashcardPresentationBinding((ScrollView) rootView, lottieView,
          presentationText, startFlashcardButton);
    }
    // For example, with start_flashcard_button absent, the first two lookups pass and the message
    // ends with <package>:id/start_flashcard_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
