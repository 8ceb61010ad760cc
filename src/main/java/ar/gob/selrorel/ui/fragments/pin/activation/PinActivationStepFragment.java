package ar.gob.selrorel.ui.fragments.pin.activation;

/**
 * The flow's first step; back from it leaves the flow.
 */
public abstract class PinActivationStepFragment extends PinActivationFragment {
}
