/*
 * Base activity that emits a null event on a subject after each pause, stop, window detach and
 * destroy, so streams can end on those events. It also picks the first screen to show from the
 * launching intent.
 */
package ar.gob.selrorel.ui.activities.dnidigital;

import ar.gob.selrorel.ui.activities.BaseSectionsActivity;

import rx.subjects.PublishSubject;

public class RxLifeCycleActivity extends BaseSectionsActivity {

    public static final String EXTRA_FIRST_SCREEN = "first_screen";

    /**
     * PublishSubjects reach only current subscribers, so a stream must subscribe before the event
     * it waits for.
     */
    protected final PublishSubject<Void> pauseSubject = PublishSubject.create();
    protected final PublishSubject<Void> stopSubject = PublishSubject.create();
    protected final PublishSubject<Void> detachSubject = PublishSubject.create();
    protected final PublishSubject<Void> destroySubject = PublishSubject.create();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroySubject.onNext(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachSubject.onNext(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseSubject.onNext(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopSubject.onNext(null);
    }

    /**
     * The first screen of the activity, opened by ActivityTransitions.navigate; null when the
     * activity shows its screens itself.
     */
    protected Class getActivityClass() {
        return null;
    }

    /**
     * The first screen the intent names, or else the activity's own.
     */
    public Class getFirstScreen() {
        Class screen = (Class) getIntent().getSerializableExtra(EXTRA_FIRST_SCREEN);
        // The extra must hold a Class, which is Serializable. Any other value type would fail the
        // cast above.
        return screen != null ? screen : getActivityClass();
    }
}
