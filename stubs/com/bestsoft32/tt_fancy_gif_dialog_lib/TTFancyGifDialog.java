// Stand-in for the TTFancyGifDialog library: a plain dialog with image, title, message and "OK".
package com.bestsoft32.tt_fancy_gif_dialog_lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTFancyGifDialog {

    private TTFancyGifDialog() {
    }

    public static class Builder {
        private final Dialog dialog;
        private final ImageView image;
        private final TextView title;
        private final TextView message;
        private final Button positive;

        public Builder(Activity activity) {
            dialog = new Dialog(activity);
            image = new ImageView(activity);
            title = new TextView(activity);
            message = new TextView(activity);
            positive = new Button(activity);
            positive.setText("OK");
            positive.setOnClickListener(v -> dialog.dismiss());
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(image);
            content.addView(title);
            content.addView(message);
            content.addView(positive);
            dialog.setContentView(content);
        }

        public Builder setTitle(String title) {
            this.title.setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message.setText(message);
            return this;
        }

        public Builder setPositiveBtnBackground(String colorHex) {
            positive.setBackgroundColor(Color.parseColor(colorHex));
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            dialog.setCancelable(cancellable);
            return this;
        }

        public Builder setGifResource(int gifResource) {
            // The resource is set as a still image here, while the library plays it as an animated
            // GIF.
            image.setImageResource(gifResource);
            return this;
        }

        public Builder OnPositiveClicked(TTFancyGifDialogListener listener) {
            positive.setOnClickListener(v -> {
                listener.OnClick();
                dialog.dismiss();
            });
            return this;
        }

        public TTFancyGifDialog build() {
            dialog.show();
            return new TTFancyGifDialog();
        }
    }
}
