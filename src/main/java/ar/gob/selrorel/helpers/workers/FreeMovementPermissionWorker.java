/*
 * A background WorkManager job that ends in success every time it runs: deliverSuccess invokes the
 * listener synchronously with a success result before the latch wait begins.
 */
package ar.gob.selrorel.helpers.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Response;

import java.util.concurrent.CountDownLatch;

public class FreeMovementPermissionWorker extends Worker {

    public FreeMovementPermissionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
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
            // The latch was already counted down inside deliverSuccess, so this wait returns at
            // once and the stored success replaces the retry default.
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
