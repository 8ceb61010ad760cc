/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text; tapping
 * the icon empties the field and notifies the ClearListener. It installs itself as its own touch
 * and focus listener through the superclass setters. It overrides the public setters to only store
 * outside listeners, which it calls after its own handling, so callers cannot replace the clear
 * behaviour. It also registers a TextChangeWatcher with itself as the listener.
 */
package ar.gob.selrorel.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.StringUtils;

public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextChangeWatcher.TextChangeListener {

    private Drawable clearIcon;
    
    private View.OnTouchListener userTouchListener;
    
    private View.OnFocusChangeListener userFocusListener;

    private ClearListener clearListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Uses the right compound drawable if one is set, otherwise the default clear icon
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so without these bounds
        // the icon would not show at its intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextChangeWatcher(this, this));
    }
    
    @Override
    public void onTextChanged(EditText view, String text) {
        // Only a focused field updates the icon, so text set while unfocused keeps it hidden.
        if (isFocused()) {
            setClearIconVisible(StringUtils.isNotEmpty(text));
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(StringUtils.isNotEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }
        // The outside focus listener runs after the icon is updated.
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }
    

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch counts as a clear click when it lands on the visible clear icon at the right edge
        final boolean isClearIconClick = getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();

        // With a width of 600 px, right padding 16 and a 48 px icon, a touch with x above 536
        // counts as a clear click; the right slot is non-null only while the icon shows.
        if (isClearIconClick) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
            // Every event in the icon zone is consumed, not only ACTION_UP, so the outside touch
            // listener never sees it; the text is cleared only on release.
            return true;
        }
        // Outside the icon the outside listener decides; with none set this returns false, so
        // normal editing handles the touch.
        return userTouchListener != null && userTouchListener.onTouch(v, event);
    }
    
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener userFocusListener) {
        this.userFocusListener = userFocusListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener userTouchListener) {
        this.userTouchListener = userTouchListener;
    }

    public void setListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface ClearListener {
        void onClear();
    }
}
