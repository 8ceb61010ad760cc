/*
 * Connects a claim-data form fragment to its inflated layout. The constructor finds each view by
 * id in the given root and stores it in the fragment's matching field. For thirteen yes/no and
 * upload buttons, the form container and the send button, it also attaches a click listener that
 * forwards to one fragment method. Each of those fifteen views is kept in a private field here so
 * that unbind can later detach its listener. The constructor must run against a layout holding
 * every listed id, and unbind may run only once.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A non-null target means the views are bound; after unbind it is null, and the fifteen View
 * fields are null too.
 */
public class ConsumerProtectionClaimDataFragment_ViewBinding implements Unbinder {
  private ConsumerProtectionClaimDataFragment target;

  /**
   * This and the fourteen View fields after it each keep one view that got a click listener, only
   * so unbind can remove it; the fragment's own fields may point at the same view objects.
   */
  private View titularYesView;

  private View titularNoView;

  private View alreadyYesView;

  private View alreadyNoView;

  private View alreadyMinisterYesView;

  private View alreadyMinisterNoView;

  private View attachYesView;

  private View attachNoView;

  private View documentationYesView;

  private View documentationNoView;

  private View documentationUploadView;

  private View alreadyUseYesView;

  private View alreadyUseNoView;

  private View sendFormView;

  /**
   * Points at the same LinearLayout the fragment receives as llForm; unbind nulls both references.
   */
  private View formView;

  /**
   * Must run on the UI thread. Each lookup throws as soon as an id is missing from source or has
   * the wrong view class, so a layout change that drops or retypes one of these ids fails here,
   * with a message built from the description string, rather than later as a null field.
   */
  @UiThread
  public ConsumerProtectionClaimDataFragment_ViewBinding(
      final ConsumerProtectionClaimDataFragment target, View source) {
    this.target = target;

    View view;
    // The one view object found here is used three times: cast into the fragment's Button field,
    // saved in titularYesView, and given the click listener; each later button block repeats this
    // with its own id, field and handler.
    view = Utils.findRequiredView(source, R.id.btTitularYes, "field 'btTitularYes' and method 'clickIsTitular'");
    target.btTitularYes = Utils.castView(view, R.id.btTitularYes, "field 'btTitularYes'", Button.class);
    titularYesView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap calls clickIsTitular
    // once; the anonymous class captures the final target parameter, which is why unbind must
    // remove the listener as well as null the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIsTitular();
      }
    });
    view = Utils.findRequiredView(source, R.id.btTitularNo, "field 'btTitularNo' and method 'clickIsNotTitular'");
    target.btTitularNo = Utils.castView(view, R.id.btTitularNo, "field 'btTitularNo'", Button.class);
    titularNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIsNotTitular();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAlreadyYes, "field 'btAlreadyYes' and method 'clickWasClaimed'");
    target.btAlreadyYes = Utils.castView(view, R.id.btAlreadyYes, "field 'btAlreadyYes'", Button.class);
    alreadyYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWasClaimed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAlreadyNo, "field 'btAlreadyNo' and method 'clickWasNotClaimed'");
    target.btAlreadyNo = Utils.castView(view, R.id.btAlreadyNo, "field 'btAlreadyNo'", Button.class);
    alreadyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWasNotClaimed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAlreadyMinisterYes, "field 'btAlreadyMinisterYes' and method 'clickMinisteryWasClaimed'");
    target.btAlreadyMinisterYes = Utils.castView(view, R.id.btAlreadyMinisterYes, "field 'btAlreadyMinisterYes'", Button.class);
    alreadyMinisterYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMinisteryWasClaimed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAlreadyMinisterNo, "field 'btAlreadyMinisterNo' and method 'clickMinisteryWasNotClaimed'");
    target.btAlreadyMinisterNo = Utils.castView(view, R.id.btAlreadyMinisterNo, "field 'btAlreadyMinisterNo'", Button.class);
    alreadyMinisterNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMinisteryWasNotClaimed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAttachYes, "field 'btAttachYes' and method 'clickThereIsDocumentationAttach'");
    target.btAttachYes = Utils.castView(view, R.id.btAttachYes, "field 'btAttachYes'", Button.class);
    attachYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickThereIsDocumentationAttach();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAttachNo, "field 'btAttachNo' and method 'clickThereIsNotDocumentationAttach'");
    target.btAttachNo = Utils.castView(view, R.id.btAttachNo, "field 'btAttachNo'", Button.class);
    attachNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickThereIsNotDocumentationAttach();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDocumentationYes, "field 'btDocumentationYes' and method 'clickThereIsClaimDocumentation'");
    target.btDocumentationYes = Utils.castView(view, R.id.btDocumentationYes, "field 'btDocumentationYes'", Button.class);
    documentationYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickThereIsClaimDocumentation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDocumentationNo, "field 'btDocumentationNo' and method 'clickThereIsNotClaimDocumentation'");
    target.btDocumentationNo = Utils.castView(view, R.id.btDocumentationNo, "field 'btDocumentationNo'", Button.class);
    documentationNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickThereIsNotClaimDocumentation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDocumentationUpload, "field 'btDocumentationUpload' and method 'clickIsDocumentationUploaded'");
    target.btDocumentationUpload = Utils.castView(view, R.id.btDocumentationUpload, "field 'btDocumentationUpload'", Button.class);
    documentationUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIsDocumentationUploaded();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAlreadyUseYes, "field 'btAlreadyUseYes' and method 'clickIsAlreadyUsed'");
    target.btAlreadyUseYes = Utils.castView(view, R.id.btAlreadyUseYes, "field 'btAlreadyUseYes'", Button.class);
    alreadyUseYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIsAlreadyUsed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAlreadyUseNo, "field 'btAlreadyUseNo' and method 'clickisNotAlreadyUsed'");
    target.btAlreadyUseNo = Utils.castView(view, R.id.btAlreadyUseNo, "field 'btAlreadyUseNo'", Button.class);
    alreadyUseNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickisNotAlreadyUsed();
      }
    });
    // Views with no click handler need no saved View: findRequiredViewAsType finds and casts in
    // one call, leaving only the fragment field for unbind to clear.
    target.svForm = Utils.findRequiredViewAsType(source, R.id.svForm, "field 'svForm'", ScrollView.class);
    target.rvSolutions = Utils.findRequiredViewAsType(source, R.id.rvSolutions, "field 'rvSolutions'", RecyclerView.class);
    target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rvUpload, "field 'rvUpload'", RecyclerView.class);
    target.tilReason = Utils.findRequiredViewAsType(source, R.id.tilReason, "field 'tilReason'", TextInputLayout.class);
    target.tilProvider = Utils.findRequiredViewAsType(source, R.id.tilProvider, "field 'tilProvider'", TextInputLayout.class);
    target.tilWhere = Utils.findRequiredViewAsType(source, R.id.tilWhere, "field 'tilWhere'", TextInputLayout.class);
    target.tilMinisterNumber = Utils.findRequiredViewAsType(source, R.id.tilMinisterNumber, "field 'tilMinisterNumber'", TextInputLayout.class);
    target.tilTitularName = Utils.findRequiredViewAsType(source, R.id.tilTitularName, "field 'tilTitularName'", TextInputLayout.class);
    target.tilFormClaimExpectation = Utils.findRequiredViewAsType(source, R.id.tilFormClaimExpectation, "field 'tilFormClaimExpectation'", TextInputLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.etProvider = Utils.findRequiredViewAsType(source, R.id.etProvider, "field 'etProvider'", EditText.class);
    target.etMinisterNumber = Utils.findRequiredViewAsType(source, R.id.etMinisterNumber, "field 'etMinisterNumber'", EditText.class);
    target.etTitularName = Utils.findRequiredViewAsType(source, R.id.etTitularName, "field 'etTitularName'", EditText.class);
    // Field and id names differ here: etFormClaimWhere is read from R.id.etWhere, the input paired
    // with the tilWhere layout bound above.
    target.etFormClaimWhere = Utils.findRequiredViewAsType(source, R.id.etWhere, "field 'etFormClaimWhere'", EditText.class);
    target.etFormClaimExpectation = Utils.findRequiredViewAsType(source, R.id.etFormClaimExpectation, "field 'etFormClaimExpectation'", EditText.class);
    target.spStatesProduct = Utils.findRequiredViewAsType(source, R.id.spStatesProduct, "field 'spStatesProduct'", Spinner.class);
    target.spLocalityProduct = Utils.findRequiredViewAsType(source, R.id.spLocalityProduct, "field 'spLocalityProduct'", Spinner.class);
    target.spStatesUse = Utils.findRequiredViewAsType(source, R.id.spStatesUse, "field 'spStatesUse'", Spinner.class);
    target.spLocalityUse = Utils.findRequiredViewAsType(source, R.id.spLocalityUse, "field 'spLocalityUse'", Spinner.class);
    // The form container is both a field and a click target: a tap that reaches llForm calls
    // hideKeyboard.
    view = Utils.findRequiredView(source, R.id.llForm, "field 'llForm' and method 'hideKeyboard'");
    target.llForm = Utils.castView(view, R.id.llForm, "field 'llForm'", LinearLayout.class);
    formView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideKeyboard();
      }
    });
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.llDoc, "field 'llDoc'", LinearLayout.class);
    target.llAttachDoc = Utils.findRequiredViewAsType(source, R.id.llAttachDoc, "field 'llAttachDoc'", LinearLayout.class);
    target.llAlreadyUse = Utils.findRequiredViewAsType(source, R.id.llAlreadyUse, "field 'llAlreadyUse'", LinearLayout.class);
    // Bound only for its click: no fragment field receives this view, so sendFormView is its only
    // reference and appears only in unbind's listener pass.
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
   * Releases in two passes: first every view field the constructor set on the fragment, then the
   * listeners on the fifteen saved views, so the fragment keeps no reference to the old layout and
   * those views no longer call into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConsumerProtectionClaimDataFragment target = this.target;
    // A second unbind fails here with IllegalStateException instead of reaching the saved views,
    // which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the loops means that even if a later step throws, any further call
    // still stops at the check above.
    this.target = null;

    // Nulls exactly the fragment fields assigned in the constructor; the send button has no field,
    // so nothing for it appears in this pass.
    target.btTitularYes = null;
    target.btTitularNo = null;
    target.btAlreadyYes = null;
    target.btAlreadyNo = null;
    target.btAlreadyMinisterYes = null;
    target.btAlreadyMinisterNo = null;
    target.btAttachYes = null;
    target.btAttachNo = null;
    target.btDocumentationYes = null;
    target.btDocumentationNo = null;
    target.btDocumentationUpload = null;
    target.btAlreadyUseYes = null;
    target.btAlreadyUseNo = null;
    target.svForm = null;
    target.rvSolutions = null;
    target.rvUpload = null;
    target.tilReason = null;
    target.tilProvider = null;
    target.tilWhere = null;
    target.tilMinisterNumber = null;
    target.tilTitularName = null;
    target.tilFormClaimExpectation = null;
    target.etReason = null;
    target.etProvider = null;
    target.etMinisterNumber = null;
    target.etTitularName = null;
    target.etFormClaimWhere = null;
    target.etFormClaimExpectation = null;
    target.spStatesProduct = null;
    target.spLocalityProduct = null;
    target.spStatesUse = null;
    target.spLocalityUse = null;
    target.llForm = null;
    target.llDoc = null;
    target.llAttachDoc = null;
    target.llAlreadyUse = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target; nulling the saved field then drops this binding's own reference to the
    // view.
    titularYesView.setOnClickListener(null);
    titularYesView = null;
    titularNoView.setOnClickListener(null);
    titularNoView = null;
    alreadyYesView.setOnClickListener(null);
    alreadyYesView = null;
    alreadyNoView.setOnClickListener(null);
    alreadyNoView = null;
    alreadyMinisterYesView.setOnClickListener(null);
    alreadyMinisterYesView = null;
    alreadyMinisterNoView.setOnClickListener(null);
    alreadyMinisterNoView = null;
    attachYesView.setOnClickListener(null);
    attachYesView = null;
    attachNoView.setOnClickListener(null);
    attachNoView = null;
    documentationYesView.setOnClickListener(null);
    documentationYesView = null;
    documentationNoView.setOnClickListener(null);
    documentationNoView = null;
    documentationUploadView.setOnClickListener(null);
    documentationUploadView = null;
    alreadyUseYesView.setOnClickListener(null);
    alreadyUseYesView = null;
    alreadyUseNoView.setOnClickListener(null);
    alreadyUseNoView = null;
    formView.setOnClickListener(null);
    formView = null;
    sendFormView.setOnClickListener(null);
    sendFormView = null;
  }
}
