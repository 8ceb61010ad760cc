/*
 * Text view that, except in the layout editor preview, loads a .ttf font from the
 * onboarding_resources asset folder and applies it; each constructor calls applyFont once the
 * superclass is set up.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VuTextView extends androidx.appcompat.widget.AppCompatTextView {
    public VuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    public VuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public VuTextView(Context context) {
        super(context);
        applyFont();
    }
    private void applyFont(){
        if(!isInEditMode()){
            try{
                // When several .ttf files are present (extension compared case-insensitively), the
                // one listed last is picked.
                String[] files = getContext().getAssets().list("onboarding_resources");
                String fontResourceFolder = null;
                for (int i = 0; i < files.length; i++) {
                    String file = files[i];
                    int last = file.toLowerCase().lastIndexOf(".");
                    String extension = file.substring(last+1);
                    if(extension.equalsIgnoreCase("ttf")){
                        fontResourceFolder = file;
                    }
                }
                // If nothing matched, or any step threw, the inherited typeface is kept because
                // the catch below ignores the error.
                if(fontResourceFolder != null && !fontResourceFolder.isEmpty()){
                    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "onboarding_resources/" + fontResourceFolder);
                    setTypeface(font);
                }
            }catch ( Exception ignored){

            }

        }
    }
}
