/*
 * Stand-in for the Scandit Data Capture SDK's torch switch (the SDK is not served here): a plain
 * image view, a yellow dot until the app sets its icon. It switches no torch.
 */
package com.scandit.datacapture.core.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

public final class TorchSwitchControl extends ImageView {
    public TorchSwitchControl(Context context) {
        super(context);
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(Color.YELLOW);
        dot.setIntrinsicWidth(48);
        dot.setIntrinsicHeight(48);
        setImageDrawable(dot);
        setContentDescription("Torch");
    }
}
