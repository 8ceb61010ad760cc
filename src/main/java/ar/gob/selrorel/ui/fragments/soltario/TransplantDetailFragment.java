package ar.gob.selrorel.ui.fragments.soltario;

/**
 * Has no layout of its own. Using it directly throws as soon as a layout is requested.
 */
public class TransplantDetailFragment extends CredentialDetailFragment {

  @Override protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
