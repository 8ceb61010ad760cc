package ar.gob.selrorel.pinactivation.input;

import ar.gob.selrorel.ui.fragments.pin.activation.PinActivationStepFragment;

/**
 * Where the PIN flow starts: the PIN is typed to create it or to open the digital DNI. The PIN
 * itself is kept by the wallet SDK (AppApplication.getPinManager).
 */
public class PinInputFragment extends PinActivationStepFragment {
}
