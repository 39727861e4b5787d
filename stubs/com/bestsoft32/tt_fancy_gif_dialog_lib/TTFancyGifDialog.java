// Stand-in for the TTFancyGifDialog library: a plain dialog built in code showing an image, a
// title, a message and one "OK" button. The image is shown as a still drawable, not animated.
package com.bestsoft32.tt_fancy_gif_dialog_lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTFancyGifDialog {

    private final Dialog dialog;

    private TTFancyGifDialog(Builder builder) {
        Activity activity = builder.activity;
        final Dialog created = new Dialog(activity);
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(activity);
        if (builder.gifResource != 0) {
            image.setImageResource(builder.gifResource);
        }
        content.addView(image);

        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setText(builder.title);
        content.addView(title);

        TextView message = new TextView(activity);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding / 2, 0, padding);
        message.setText(builder.message);
        content.addView(message);

        Button positive = new Button(activity);
        positive.setText("OK");
        if (builder.positiveBtnBackground != null) {
            positive.setBackgroundColor(Color.parseColor(builder.positiveBtnBackground));
        }
        final TTFancyGifDialogListener listener = builder.positiveListener;
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClick();
            }
            created.dismiss();
        });
        content.addView(positive);

        created.setContentView(content);
        created.setCancelable(builder.cancellable);
        dialog = created;
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveBtnBackground;
        private boolean cancellable = true;
        private int gifResource;
        private TTFancyGifDialogListener positiveListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Takes a colour string such as "#22b573". */
        public Builder setPositiveBtnBackground(String colorHex) {
            this.positiveBtnBackground = colorHex;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        /** Takes a drawable resource id. */
        public Builder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        public Builder OnPositiveClicked(TTFancyGifDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /** Creates the dialog and shows it. */
        public TTFancyGifDialog build() {
            TTFancyGifDialog fancyDialog = new TTFancyGifDialog(this);
            fancyDialog.dialog.show();
            return fancyDialog;
        }
    }
}
