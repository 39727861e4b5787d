package com.calmeria.ispdigital.ISPDigital.UI.Dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_expand_image);
        expandedImage = findViewById(R.id.expandedImage);
        expandedImage.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the bitmap, or the source's own image when there is no bitmap. Shows nothing when
     * neither exists.
     */
    public void showAlert(ImageView source, Bitmap bitmap) {
        if (bitmap != null) {
            expandedImage.setImageBitmap(bitmap);
        } else {
            Drawable drawable = source != null ? source.getDrawable() : null;
            if (drawable == null) {
                return;
            }
            // A copy, so the source keeps its own drawable.
            Drawable.ConstantState state = drawable.getConstantState();
            expandedImage.setImageDrawable(state != null ? state.newDrawable() : drawable);
        }
        show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
