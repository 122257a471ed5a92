/*
 * Binds SettingsFragment's view fields to views found by id in a given root view, and clears them
 * again. The constructor looks up each of the seven ids and fails at once if a view is missing or,
 * for the typed lookups, of the wrong class; the two banners are taken as plain Views. unbind
 * nulls every field and the stored target, so a second unbind throws.
 */
package com.zenvafen.videoconverter.settings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the id is not found.
    target.bannerManageSuscription = Utils.findRequiredView(source, R.id.fragment_setting_banner_manageSuscription, "field 'bannerManageSuscription'");
    target.bannerGoToPremium = Utils.findRequiredView(source, R.id.fragment_setting_banner_goToPremium, "field 'bannerGoToPremium'");
    target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.fragment_setting_frameLayout_content, "field 'frameLayoutContent'", FrameLayout.class);
    target.imageButtonFacebook = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_facebook, "field 'imageButtonFacebook'", AppCompatImageButton.class);
    target.imageButtonLinkedin = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_linkedin, "field 'imageButtonLinkedin'", AppCompatImageButton.class);
    target.imageButtonTwitter = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_twitter, "field 'imageButtonTwitter'", AppCompatImageButton.class);
    target.appCompatTextViewVersion = Utils.findRequiredViewAsType(source, R.id.fragment_setting_textView_version, "field 'appCompatTextViewVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A null target means the bindings were already released, so calling unbind twice is an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerManageSuscription = null;
    target.bannerGoToPremium = null;
    target.frameLayoutContent = null;
    target.imageButtonFacebook = null;
    target.imageButtonLinkedin = null;
    target.imageButtonTwitter = null;
    target.appCompatTextViewVersion = null;
  }
}
