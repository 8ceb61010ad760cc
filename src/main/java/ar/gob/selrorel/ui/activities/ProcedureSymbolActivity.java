package ar.gob.selrorel.ui.activities;

import ar.gob.selrorel.ui.fragments.procedure.ProcedureSymbolFragment;

/**
 * Host of the disability parking symbol request.
 */
public class ProcedureSymbolActivity extends SectionActivity {

    /**
     * Opened on first start, with the intent's extras as its arguments.
     */
    @Override
    protected Class getDefaultFragment() {
        return ProcedureSymbolFragment.class;
    }
}
