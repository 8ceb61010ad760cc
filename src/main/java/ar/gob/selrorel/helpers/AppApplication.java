/*
 * Application subclass that builds the app-wide services once in onCreate and exposes them through
 * a static instance. It records the last resumed activity through activity callbacks and whether
 * the app is in the foreground through the process lifecycle. It also tries to start the wallet
 * SDK, but initGoId always throws, so startGoIdSdk only logs the failure. getInstance and the
 * getters return null before onCreate has run.
 */
package ar.gob.selrorel.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import ar.gob.selrorel.data.managers.ProcedureRepository;
import ar.gob.selrorel.a.TokenStore;
import ar.gob.selrorel.data.managers.AnalyticsController;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.authenticator.AuthenticatorInitializer;
import ar.gob.selrorel.g.AnalyticsManager;
import ar.gob.selrorel.goId.utils.DefaultSubscriber;
import ar.gob.selrorel.goId.utils.GoIdAlerts;
import ar.gob.selrorel.rest.core.RestClient2;

import com.fennevio.androidsdk.goid.GoID;
import com.fennevio.androidsdk.goid.InvalidAppIdException;

import rx.functions.Func1;

public class AppApplication extends Application implements LifecycleObserver {

    private final static String TAG = Application.class.getSimpleName();

    private GoID goId;

    /**
     * Last activity to reach onResumed. The other callbacks leave it unchanged.
     */
    private Activity currentActivity;

    private ActivityLifecycleCallbacks lifecycleCallbacks;

    private RestClient2 restClient;

    private AnalyticsManager appSettings;

    private AnalyticsController configManager;

    private static AppApplication instance;

    /**
     * Static so code without a reference to the application can read it. It stays false until the
     * process lifecycle first reports ON_START.
     */
    private static boolean foreground;

    /**
     * Plain flag stored for other screens to read. Nothing in this class reads it.
     */
    private boolean mustRefresh = false;

    static {
        // Runs when the class loads, before any activity inflates layouts, so AppCompat can load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public AppApplication() {}

    public static synchronized AppApplication getInstance() {
        return instance;
    }

    private void initGoId() {
        // GoIDDefault, which builds the SDK and its parsers, is package-private and forwards to the
        // SDK's hidden runtime (out of the build, README "Where jobs stop"): goId stays null.
        throw new UnsupportedOperationException("The wallet SDK's runtime is not in the build");
    }

    public static boolean isForeground() {
        return foreground;
    }

    private void observeActivation() {
        // skipWhile drops the leading false values, so the SDK is stopped only after it has been
        // active at least once and then turns inactive. The subscription then ends itself.
        getGoId().activationChanged()
                 .skipWhile(new Func1<Boolean, Boolean>() {
                     @Override
                     public Boolean call(Boolean active) {
                         return !active;
                     }
                 })
                 .subscribe(new DefaultSubscriber<Boolean>() {
                     @Override
                     public void onNext(Boolean active) {
                         if (!active) {
                             stopGoId();
                             unsubscribe();
                         }
                     }

                     @Override
                     public void onError(Throwable throwable) {
                         // An error shows an alert built on the application context and does not
                         // stop the SDK.
                         GoIdAlerts.buildAlert(AppApplication.this, "Update failed", throwable.getLocalizedMessage()).show();
                     }
                 });
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(lifecycleCallbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes split into secondary dex files can load on older
        // Android versions.
        MultiDex.install(this);
    }

    public AnalyticsManager getAppSettings() {
        return this.appSettings;
    }

    public AnalyticsController getConfigManager() {
        return this.configManager;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public GoID getGoId() {
        return goId;
    }

    public RestClient2 getRestClient() {
        return this.restClient;
    }

    /**
     * initGoId throws UnsupportedOperationException before observeActivation runs, so the catch
     * prints the stack trace and onCreate carries on with the remaining setup.
     */
    public void startGoIdSdk() {
        try {
            initGoId();
            observeActivation();
        } catch (InvalidAppIdException | UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    public boolean isMustRefresh() {
        return this.mustRefresh;
    }

    public void stopGoId() {
        goId.stop();
    }

    public void setMustRefresh(boolean mustRefresh) {
        this.mustRefresh = mustRefresh;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        AppApplication.foreground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        AppApplication.foreground = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the services are built, so any of them that call getInstance during
        // setup get this object.
        instance = this;
        restClient = new RestClient2(this);
        appSettings = new AnalyticsManager(this);
        PreferencesManager.getInstance().init(this);
        ProcedureRepository.getInstance().loadProcedures();
        SessionManager.initialize(this);
        TokenStore.getInstance().load();
        AuthenticatorInitializer.initialize(this);
        configManager = AnalyticsController.create();
        startGoIdSdk();
        registerActivityCallbacks();
        // Registers this object for the ON_START and ON_STOP methods below, which keep the
        // foreground flag.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices the callbacks stay
        // registered for the life of the process.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The wallet SDK keeps the digital DNI's PIN; null while the SDK is not started.
     */
    public GoID getPinManager() {
        return goId;
    }

    /**
     * Whether the device can check the user's biometrics, so the digital DNI opens with them
     * instead of the PIN.
     */
    public boolean isBiometricEnabled() {
        // True only for BIOMETRIC_SUCCESS. Any other status, such as no enrolled biometrics or no
        // hardware, gives false.
        return androidx.biometric.BiometricManager.from(this).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }
}
