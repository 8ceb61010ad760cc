/*
 * Runs ServiceRegistry's fetchRemoteConfig on a WorkManager background thread and returns whatever
 * Result that fetch hands to its listener as this job's outcome.
 */
package ar.gob.selrorel.helpers.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ar.gob.selrorel.core.ServiceRegistry;

import com.android.volley.Response;

import java.util.concurrent.CountDownLatch;

public class RemoteConfigWorker extends Worker {
    private Context mContext;

    public RemoteConfigWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Retry remains the answer if the wait below is interrupted before the listener has stored
        // a result.
        final Result[] result = new Result[]{Result.retry()};
        final CountDownLatch countDown = new CountDownLatch(1);
        ServiceRegistry.getInstance().fetchRemoteConfig(new Response.Listener<Result>() {
            @Override
            public void onResponse(Result resultWorker) {
                result[0] = resultWorker;
                countDown.countDown();
            }
        });
        try {
            // Blocks the worker thread with no time limit until the listener counts down, turning
            // the asynchronous fetch into the synchronous return doWork needs.
            countDown.await();
        } catch (InterruptedException e) {
            getClass().getName();
            e.getMessage();
        }
        return result[0];
    }
}
