/*
 * Refreshes the cached vehicle cards in the background when they are due. syncVehicleCards reads
 * the cached VehicleCardsResult from PreferencesManager. Only when that result has expired or is
 * marked first-time does it ask VehicleService to fetch again. The fetch's Result picks a status
 * message for NotifyWorkerSettings and is passed on to doWork, which waits on a latch for it.
 */
package ar.gob.selrorel.helpers.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.services.VehicleService;
import ar.gob.selrorel.settings.NotifyWorkerSettings;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.models.mintransport.VehicleCardsResult;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

public class VehiclesWorker extends Worker {
    private Context mContext;

    public VehiclesWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        final Result[] result = new Result[]{Result.retry()};
        CountDownLatch countDown = new CountDownLatch(1);
        syncVehicleCards(resultWorker -> {
            result[0] = resultWorker;
            countDown.countDown();
        });
        try {
            countDown.await();
        } catch (InterruptedException e) {
            getClass().getName();
            e.getMessage();
        }
        return result[0];
    }

    private void syncVehicleCards(Response.Listener<Result> callback) {
        VehicleCardsResult vehicleCards = PreferencesManager.getInstance().getObject("vehicle_cards", VehicleCardsResult.class);
        if (vehicleCards != null) {
            if (DateUtils.isExpired(vehicleCards.consultingApi) || vehicleCards.isFirstTime) {
                // The first-time flag is cleared and saved before the fetch starts. Later runs
                // therefore refetch only once consultingApi has expired, whatever this fetch's
                // outcome.
                vehicleCards.isFirstTime = false;
                PreferencesManager.getInstance().putObject("vehicle_cards", vehicleCards);

                VehicleService.getInstance().fetchVehicleCards(new Response.Listener<Result>() {
                    @Override
                    public void onResponse(Result workResult) {
                        // Results are compared with equals against fresh success and retry values.
                        // A failure result matches neither branch, so it shows no message but is
                        // still passed on below.
                        if (workResult.equals(Result.success())) {
                            showVehicleMessage(R.string.vehicle_updated);
                            // Seconds are converted to milliseconds, so an interval of 3600 s is
                            // stored as 3,600,000.
                            NotifyWorkerSettings.setVehiclesSyncTime(DateUtils.getRefreshIntervalSeconds() * 1000L);
                        } else if (workResult.equals(Result.retry())) {
                            showVehicleMessage(R.string.vehicle_update_failed);
                        }
                        callback.onResponse(workResult);
                    }
                });
                // Returning here keeps the fallback below from reporting success before the fetch
                // has answered.
                return;
            }
        }
        // Nothing cached, or the cache is still current: nothing to refresh.
        callback.onResponse(Result.success());
    }

    private void showVehicleMessage(int id) {
        SimpleDateFormat df = DateUtils.formatter("dd/MM/yyyy 'a las' HH:mm 'hs.' ");
        Date date = Calendar.getInstance().getTime();
        NotifyWorkerSettings.setVehiclesMessage(mContext.getString(id, df.format(date)));
        NotifyWorkerSettings.setVehiclesPending(true);
    }
}
