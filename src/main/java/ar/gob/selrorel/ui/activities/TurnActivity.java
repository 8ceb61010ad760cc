package ar.gob.selrorel.ui.activities;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.turns.MyTurnFragment;

/**
 * Host of the appointments screens; it starts on the user's appointments.
 */
public class TurnActivity extends SectionActivity {

    /**
     * Opened on first start, with the intent's extras as its arguments.
     */
    @Override
    protected Class getDefaultFragment() {
        return MyTurnFragment.class;
    }

    /**
     * The appointment's detail scrolls the host's container (nsv_container) back to the top.
     */
    @Override
    protected int getLayoutResId() {
        // activity_turn must also hold R.id.fragment_container, where the default fragment goes.
        return R.layout.activity_turn;
    }
}
