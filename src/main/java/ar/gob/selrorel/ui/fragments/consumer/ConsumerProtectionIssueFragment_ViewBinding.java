/*
 * Attaches the issue-lookup fragment to its layout. The constructor stores six views in the
 * fragment's fields and wires three click handlers: the document type field opens the picker,
 * btSoftKeyboard hides the keyboard and btSendForm sends the form. Unbind undoes both steps and
 * may run only once.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ConsumerProtectionIssueFragment_ViewBinding implements Unbinder {
  private ConsumerProtectionIssueFragment target;

  /**
   * Saved only so unbind can remove listeners; hideKeyboardView and sendFormView have no matching
   * fragment field.
   */
  private View docTypeView;

  private View hideKeyboardView;

  private View sendFormView;

  @UiThread
  public ConsumerProtectionIssueFragment_ViewBinding(
      final ConsumerProtectionIssueFragment target, View source) {
    this.target = target;

    View view;
    target.tilDocNum = Utils.findRequiredViewAsType(source, R.id.tilDocNum, "field 'tilDocNum'", TextInputLayout.class);
    target.tilConsumerNum = Utils.findRequiredViewAsType(source, R.id.tilConsumerNum, "field 'tilConsumerNum'", TextInputLayout.class);
    target.tilDocType = Utils.findRequiredViewAsType(source, R.id.tilDocType, "field 'tilDocType'", TextInputLayout.class);
    target.etDocNum = Utils.findRequiredViewAsType(source, R.id.etDocNum, "field 'etDocNum'", EditText.class);
    target.etConsumerNum = Utils.findRequiredViewAsType(source, R.id.etConsumerNum, "field 'etConsumerNum'", EditText.class);
    // etDocType is both a field and a click target, so it goes through findRequiredView and
    // castView instead of the single typed lookup used above.
    view = Utils.findRequiredView(source, R.id.etDocType, "field 'etDocType' and method 'btShowCustomSpinnerDialog'");
    target.etDocType = Utils.castView(view, R.id.etDocType, "field 'etDocType'", EditText.class);
    docTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btShowCustomSpinnerDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSoftKeyboard, "method 'btHideSoftKeyboard'");
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHideSoftKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSendForm, "method 'btSendForm'");
    sendFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSendForm();
      }
    });
  }

  /**
   * Throws if called twice; otherwise nulls the six fragment fields, then detaches the three
   * listeners, each of which captured the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConsumerProtectionIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilDocNum = null;
    target.tilConsumerNum = null;
    target.tilDocType = null;
    target.etDocNum = null;
    target.etConsumerNum = null;
    target.etDocType = null;

    docTypeView.setOnClickListener(null);
    docTypeView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    sendFormView.setOnClickListener(null);
    sendFormView = null;
  }
}
