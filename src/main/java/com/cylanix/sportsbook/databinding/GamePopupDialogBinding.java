/*
 * Wraps an inflated popup layout so callers reach its dismiss button, three time labels, title bar
 * container and web view through typed fields instead of repeated lookups. Callers either use
 * inflate, which inflates the layout and hands the root to bind, or call bind directly on a root
 * they already have. bind looks up each child by ID once, and the resulting object then holds
 * plain references and does no further work.
 */
package com.cylanix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylanix.sportsbook.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamePopupDialogBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as gamePopupDialog, because bind casts the single root
   * view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final ConstraintLayout gamePopupDialog;

  @NonNull
  public final AppCompatTextView gameTime;

  @NonNull
  public final AppCompatTextView serverTime;

  @NonNull
  public final AppCompatTextView sessionTime;

  @NonNull
  public final FrameLayout titleBarView;

  @NonNull
  public final WebView webView;

  private GamePopupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton dismiss,
      @NonNull ConstraintLayout gamePopupDialog, @NonNull AppCompatTextView gameTime,
      @NonNull AppCompatTextView serverTime, @NonNull AppCompatTextView sessionTime,
      @NonNull FrameLayout titleBarView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.gamePopupDialog = gamePopupDialog;
    this.gameTime = gameTime;
    this.serverTime = serverTime;
    this.sessionTime = sessionTime;
    this.titleBarView = titleBarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false, so LayoutInflater can build layout params from the
    // parent while attaching is done by hand below; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.game_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing child. A child of the wrong type fails with a ClassCastException
    // instead.
    missingId: {
      id = R.id.dismiss;
      ImageButton dismiss = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The root itself stands for the dialog container, so the root view passed in must be a
      // ConstraintLayout.
      ConstraintLayout gamePopupDialog = (ConstraintLayout) rootView;

      id = R.id.game_time;
      AppCompatTextView gameTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.server_time;
      AppCompatTextView serverTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.session_time;
      AppCompatTextView sessionTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      FrameLayout titleBarView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new GamePopupDialogBinding((ConstraintLayout) rootView, dismiss, gamePopupDialog,
          gameTime, serverTime, sessionTime, titleBarView, webView);
    }
    // Turns the ID into its full resource name, for example package:id/game_time when the game
    // time label is absent, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
