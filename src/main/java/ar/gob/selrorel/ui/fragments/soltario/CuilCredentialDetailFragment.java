/*
 * Detail fragment whose getLayoutId throws AbstractMethodError instead of returning a layout.
 */
package ar.gob.selrorel.ui.fragments.soltario;

public class CuilCredentialDetailFragment extends CredentialDetailFragment {
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
