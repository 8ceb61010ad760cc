/*
 * Requests the summer permission through CredentialService from a WorkManager background thread
 * and turns its callback into the job's Result. doWork blocks on a single-count latch until the
 * listener is fed. Success comes from either a single credential or a list. An error or a bare
 * Response2 yields retry, so WorkManager reschedules the request.
 */
package ar.gob.selrorel.helpers.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.callbacks.CredentialCallback;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.Response2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SummerPermissionWorker extends Worker {

    public SummerPermissionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Result[] result = new Result[]{Result.retry()};
        CountDownLatch countDown = new CountDownLatch(1);
        // Storing the result before countDown guarantees that await returns only after result[0]
        // is set; an interrupted wait leaves the initial retry in place.
        requestSummerPermission(resultWorker -> {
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

    /**
     * A credential (or the list holding it) that arrives ends the work; an error or a raw
     * response asks for a retry.
     */
    private void requestSummerPermission(Response.Listener<Result> callback) {
        CredentialService.getInstance().requestSummerPermission(new CredentialCallback<Credential2>() {
            @Override
            public void onError(VolleyError error, CredentialType type) {
                callback.onResponse(Result.retry());
            }

            @Override
            public void onListLoaded(List<Credential2> credentials) {
                callback.onResponse(Result.success());
            }

            @Override
            public void onSuccess(Credential2 credential) {
                callback.onResponse(Result.success());
            }

            @Override
            public void onRawResponse(Response2 response) {
                callback.onResponse(Result.retry());
            }
        });
    }
}
