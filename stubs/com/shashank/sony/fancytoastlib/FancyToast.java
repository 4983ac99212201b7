// Replacement for the FancyToast library: hands the text and length on to android.widget.Toast,
// without the library's styling.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int SUCCESS = 1;

    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
