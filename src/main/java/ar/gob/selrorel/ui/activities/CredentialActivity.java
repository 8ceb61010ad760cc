/*
 * Section-based activity that hosts two fragment classes, CredentialFragment2 as the default and
 * ActivatedAccountFragment, in the activity_section layout. On creation it plays a right-to-left
 * transition, and section handling is left to BaseSectionsActivity.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;

import ar.gob.selrorel.R;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.fragments.soltario.ActivatedAccountFragment;
import ar.gob.selrorel.ui.fragments.soltario.CredentialFragment2;

import java.util.ArrayList;

public class CredentialActivity extends BaseSectionsActivity {

    @Override
    public ArrayList<Class> getSectionFragments() {
        // Double-brace initialisation creates an anonymous ArrayList subclass, so a fresh list is
        // built on every call.
        return new ArrayList<Class>() {{
            add(CredentialFragment2.class);
            add(ActivatedAccountFragment.class);
        }};
    }

    @Override
    protected Class getDefaultFragment() {
        return CredentialFragment2.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent();

    }


    public void setContent(){
        // The transition is applied after super.onCreate and is identified by the id of
        // FROM_RIGHT_TO_LEFT.
        ActivityNavigator2.applyTransition(this, TransitionType.FROM_RIGHT_TO_LEFT.getId());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }
}
