// Stand-in for the TTFancyGifDialog library's listener for the dialog's button.
package com.bestsoft32.tt_fancy_gif_dialog_lib;

public interface TTFancyGifDialogListener {
    void OnClick();
}
