package ar.gob.selrorel.ui.fragments.social;

import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * BaseFragment subclass whose getLayoutId throws AbstractMethodError instead of returning a
 * layout.
 */
public class SocialProgramListFragment extends BaseFragment {

  @Override
  protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
