package com.renritia.htne;

import android.content.Context;
import android.graphics.Typeface;

/** The fonts of the charging screen: the system's sans-serif in bold and regular. */
public class FontManager {

    private static FontManager instance;

    private final Typeface boldFont = Typeface.create("sans-serif", Typeface.BOLD);
    private final Typeface regularFont = Typeface.create("sans-serif", Typeface.NORMAL);

    /** System fonts need no context; the parameter keeps the callers' form. */
    public static synchronized FontManager get(Context context) {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getBoldFont() {
        return boldFont;
    }

    public Typeface getRegularFont() {
        return regularFont;
    }
}
