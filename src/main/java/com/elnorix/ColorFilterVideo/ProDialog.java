/*
 * Full-screen, non-cancelable loading overlay showing the metaball layout with a spinning image.
 * The dialog and the animation are created once in the constructor and reused on every show.
 */
package com.elnorix.ColorFilterVideo;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ProDialog {

    private Dialog dialog;
    private ImageView imageView;
    private Animation animation;

    public ProDialog(Context context) {
        dialog = new Dialog(context, R.style.NewDialog);
        dialog.setContentView(R.layout.metaball);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        // MATCH_PARENT on both sides, applied over a copy of the window's current attributes,
        // stretches the overlay to cover the whole screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        imageView = dialog.findViewById(R.id.avi);
        animation = AnimationUtils.loadAnimation(context, R.anim.rotation);
    }

    public ProDialog show() {
        // Calling show() while the dialog is already showing does nothing, so the animation is not
        // restarted. Returning this allows chaining on construction.
        if (!isShowing()) {
            dialog.show();
            imageView.startAnimation(animation);
        }
        return this;
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
