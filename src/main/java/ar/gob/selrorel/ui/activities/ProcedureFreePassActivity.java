package ar.gob.selrorel.ui.activities;

import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassFragment;

/**
 * Host of the toll free pass procedure; it starts on the plate lookup.
 */
public class ProcedureFreePassActivity extends SectionActivity {

    /**
     * Opened on first start, with the intent's extras as its arguments.
     */
    @Override
    protected Class getDefaultFragment() {
        return ProcedureFreePassFragment.class;
    }
}
