package ar.gob.selrorel.ui.activities;

import ar.gob.selrorel.ui.fragments.associatechildren.AssociateAChildFragment;

/**
 * Host of the children screens; it starts on the associated children.
 */
public class AssociateChildrenActivity extends SectionActivity {

    /**
     * Opened on first start, with the intent's extras as its arguments.
     */
    @Override
    protected Class getDefaultFragment() {
        return AssociateAChildFragment.class;
    }
}
