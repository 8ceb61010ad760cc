package ar.gob.selrorel.ui.activities;

import ar.gob.selrorel.ui.fragments.turns.MyTurnFragment;

/**
 * Host of the appointments screens; it starts on the user's appointments.
 */
public class TurnActivity extends SectionActivity {

    @Override
    protected Class getDefaultFragment() {
        return MyTurnFragment.class;
    }
}
