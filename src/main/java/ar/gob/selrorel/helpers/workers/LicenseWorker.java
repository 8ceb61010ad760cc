/*
 * A WorkManager job whose doWork always returns success, because the listener is called on the
 * same thread with a success result before the latch is awaited.
 */
package ar.gob.selrorel.helpers.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Response;

import java.util.concurrent.CountDownLatch;

public class LicenseWorker extends Worker {

    public LicenseWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Result[] result = new Result[]{Result.retry()};
        CountDownLatch countDown = new CountDownLatch(1);
        deliverSuccess(resultWorker -> {
            result[0] = resultWorker;
            countDown.countDown();
        });
        try {
            // By this point the count is already zero, so await does not block and result[0] holds
            // success rather than the initial retry.
            countDown.await();
        } catch (InterruptedException e) {
            getClass().getName();
            e.getMessage();
        }
        return result[0];
    }

    private void deliverSuccess(Response.Listener<Result> callback) {
        callback.onResponse(Result.success());
    }
}
