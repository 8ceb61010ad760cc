/*
 * Base fragment for Credential data through BaseFragment2; getLayoutId throws AbstractMethodError
 * unless a subclass overrides it.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import androidx.annotation.LayoutRes;

import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.ui.fragments.BaseFragment2;

public class CredentialFragment extends BaseFragment2<Credential>{

    @LayoutRes
    protected int getLayoutId(){
        throw new AbstractMethodError();
    }
}
