// Stand-in for the TTFancyGifDialog library: the listener called when the dialog's button is
// clicked.
package com.bestsoft32.tt_fancy_gif_dialog_lib;

public interface TTFancyGifDialogListener {
    void OnClick();
}
