/*
 * Declares a fragment type, extending BaseFragment, that VerifyAccountFragment_ViewBinding binds.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import ar.gob.selrorel.ui.fragments.BaseFragment;

public class VerifyAccountFragment extends BaseFragment {

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
