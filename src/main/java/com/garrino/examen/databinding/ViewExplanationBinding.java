/*
 * Binds the six views of the view_explanation layout: two TextViews, a MathJaxWebView, a premium
 * LinearLayout with its TextView, and a ProgressBar. Inflation requires a parent. The layout's
 * views go straight into that parent, and the binding's root is the parent itself rather than a
 * view from the layout. bind searches the given view's descendants for the six ids and throws a
 * NullPointerException naming the first one missing.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.mathjax.MathJaxWebView;

public final class ViewExplanationBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView explanationContent;

  @NonNull
  public final MathJaxWebView explanationContentMathjax;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final LinearLayout goPremiumButton;

  @NonNull
  public final TextView goPremiumText;

  @NonNull
  public final ProgressBar mathjaxLoader;

  private ViewExplanationBinding(@NonNull View rootView, @NonNull TextView explanationContent,
      @NonNull MathJaxWebView explanationContentMathjax, @NonNull TextView explanationTitle,
      @NonNull LinearLayout goPremiumButton, @NonNull TextView goPremiumText,
      @NonNull ProgressBar mathjaxLoader) {
    this.rootView = rootView;
    this.explanationContent = explanationContent;
    this.explanationContentMathjax = explanationContentMathjax;
    this.explanationTitle = explanationTitle;
    this.goPremiumButton = goPremiumButton;
    this.goPremiumText = goPremiumText;
    this.mathjaxLoader = mathjaxLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail here with the
    // message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind then runs on parent
    // itself. Lookups find the new children beneath it, and getRoot returns parent.
    inflater.inflate(R.layout.view_explanation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExplanationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The order is explanation_content, explanation_content_mathjax, explanation_title,
    // go_premium_button, go_premium_text, mathjax_loader. If the tree lacks both the
    // MathJaxWebView and the ProgressBar, only explanation_content_mathjax is reported.
    missingId: {
      id = R.id.explanation_content;
      TextView explanationContent = ViewBindings.findChildViewById(rootView, id);
      if (explanationContent == null) {
        break missingId;
      }

      id = R.id.explanation_content_mathjax;
      MathJaxWebView explanationContentMathjax = ViewBindings.findChildViewById(rootView, id);
      if (explanationContentMathjax == null) {
        break missingId;
      }

      id = R.id.explanation_title;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = R.id.go_premium_button;
      LinearLayout goPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumButton == null) {
        break missingId;
      }

      id = R.id.go_premium_text;
      TextView goPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumText == null) {
        break missingId;
      }

      id = R.id.mathjax_loader;
      ProgressBar mathjaxLoader = ViewBindings.findChildViewById(rootView, id);
      if (mathjaxLoader == null) {
        break missingId;
      }

      // The root is stored without a cast, so any view type works as root as long as all six
      // children sit under it.
      return new ViewExplanationBinding(rootView, explanationContent, explanationContentMathjax,
          explanationTitle, goPremiumButton, goPremiumText, mathjaxLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
