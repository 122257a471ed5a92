/*
 * ButterKnife binder that fills MoreConversionActivity's five view fields from a source view and
 * nulls them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so the activity's content must already be set when it runs. Each lookup throws, naming
 * the field in the message, if the id is missing or the view has the wrong type.
 */
package com.zenvafen.videoconverter.moreconversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class MoreConversionActivity_ViewBinding implements Unbinder {
  private MoreConversionActivity target;

  public MoreConversionActivity_ViewBinding(MoreConversionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreConversionActivity_ViewBinding(MoreConversionActivity target, View source) {
    this.target = target;

    target.pdfConverterLayout = Utils.findRequiredViewAsType(source, R.id.pdf_converter_layout, "field 'pdfConverterLayout'", LinearLayout.class);
    target.musicConverterLayout = Utils.findRequiredViewAsType(source, R.id.music_converter_layout, "field 'musicConverterLayout'", LinearLayout.class);
    target.imageConverterLayout = Utils.findRequiredViewAsType(source, R.id.image_converter_layout, "field 'imageConverterLayout'", LinearLayout.class);
    target.fileConverterLayout = Utils.findRequiredViewAsType(source, R.id.file_converter_layout, "field 'fileConverterLayout'", LinearLayout.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreConversionActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views, so any use of them
    // after unbind sees null.
    target.pdfConverterLayout = null;
    target.musicConverterLayout = null;
    target.imageConverterLayout = null;
    target.fileConverterLayout = null;
    target.closeImageView = null;
  }
}
