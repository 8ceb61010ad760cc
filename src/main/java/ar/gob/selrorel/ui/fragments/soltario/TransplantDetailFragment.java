/*
 * Adds a bound content layout to CredentialDetailFragment, but getLayoutId throws
 * AbstractMethodError, so this class supplies no layout of its own.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.widget.LinearLayout;

import ar.gob.selrorel.R;

import butterknife.BindView;

public class TransplantDetailFragment extends CredentialDetailFragment {

  @BindView(R.id.ll_content)
  protected LinearLayout llContent;

  @Override protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
