/*
 * Fills a title-less dialog with either a given bitmap or a copy of another ImageView's picture,
 * then shows it at full screen width.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.calmeria.ispdigital.R;

/**
 * Shows an image large; a tap on it closes the dialog.
 */
public class ExpandImage extends Dialog {

    private final ImageView expandedImage;

    public ExpandImage(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_expand_image);
        expandedImage = findViewById(R.id.expandedImage);
        expandedImage.setOnClickListener(v -> dismiss());
    }

    public void showAlert(ImageView source, Bitmap bitmap) {
        // A bitmap takes precedence over the source view. If neither is present, the image from
        // the last showing stays.
        if (bitmap != null) {
            expandedImage.setImageBitmap(bitmap);
        } else if (source.getDrawable() != null) {
            // A copy, so the source keeps its own drawable.
            expandedImage.setImageDrawable(source.getDrawable().getConstantState().newDrawable());
        }
        show();
        // Set after show() so that the layout applies to the shown window: full width, with the
        // height wrapping the image.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
