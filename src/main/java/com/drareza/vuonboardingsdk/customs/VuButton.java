/*
 * Button that, outside the layout editor preview, replaces its typeface with a TrueType font from
 * the app's onboarding_resources asset folder; every constructor runs the same lookup after
 * superclass setup.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class VuButton extends AppCompatButton {
    public VuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    public VuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public VuButton(Context context) {
        super(context);
        applyFont();
    }
    private void applyFont(){
        if(!isInEditMode()){
            try{
                // Among entries whose extension is ttf in any letter case, the last in listing
                // order wins.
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
                // With no matching file, or if listing or loading throws, the default typeface
                // stays, since the exception is swallowed.
                if(fontResourceFolder != null && !fontResourceFolder.isEmpty()){
                    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "onboarding_resources/" + fontResourceFolder);
                    setTypeface(font);
                }
            }catch ( Exception ignored){

            }

        }
    }
}
