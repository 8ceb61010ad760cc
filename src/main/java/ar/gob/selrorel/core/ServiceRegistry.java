package ar.gob.selrorel.core;

import androidx.work.ListenableWorker;

import ar.gob.selrorel.models.blocked.BlockedService;
import ar.gob.selrorel.models.blocked.BlockedServices;

import com.android.volley.Response;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * The services that remote config turns off ("blocked_services", a BlockedServices document); a
 * service is available unless one of its entries lists it.
 */
public class ServiceRegistry {

    /**
     * Remote config key whose value is a JSON BlockedServices document.
     */
    public static final String KEY_BLOCKED_SERVICES = "blocked_services";

    private static ServiceRegistry instance;

    private final Set<Integer> blocked = new HashSet<>();

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    /**
     * Fetches and activates remote config and reloads the blocked services; a failed fetch asks for
     * a retry. The listener runs on the thread that completes the fetch.
     */
    public void fetchRemoteConfig(Response.Listener<ListenableWorker.Result> listener) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate().addOnCompleteListener(Runnable::run, task -> {
            if (!task.isSuccessful()) {
                listener.onResponse(ListenableWorker.Result.retry());
                return;
            }
            load(config.getString(KEY_BLOCKED_SERVICES));
            listener.onResponse(ListenableWorker.Result.success());
        });
    }

    public synchronized boolean isAvailable(int serviceId) {
        return !blocked.contains(serviceId);
    }

    /**
     * Synchronized with isAvailable, so a check never sees the set half rebuilt.
     */
    private synchronized void load(String json) {
        // Rebuilt from scratch on every fetch, so an id dropped from the config becomes available
        // again.
        blocked.clear();
        // An empty value (key unset) skips Gson and leaves nothing blocked.
        BlockedServices services = json.isEmpty() ? null : new Gson().fromJson(json, BlockedServices.class);
        if (services == null || services.blockedServices == null) {
            return;
        }
        for (BlockedService service : services.blockedServices) {
            // An entry without a list blocks nothing; ids listed twice collapse in the set.
            if (service.services != null) {
                blocked.addAll(service.services);
            }
        }
    }
}
