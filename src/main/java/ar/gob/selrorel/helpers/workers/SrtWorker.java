/*
 * Loads the credential through CredentialService on a WorkManager background thread. doWork starts
 * the request and then blocks on a one-count latch until one of the CredentialCallback methods
 * answers through the listener. A delivered credential or list becomes success. An error or a raw
 * response becomes retry, so WorkManager runs the job again under its backoff policy.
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

public class SrtWorker extends Worker {
    private Context mContext;

    public SrtWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        final Result[] result = new Result[]{Result.retry()};
        final CountDownLatch countDown = new CountDownLatch(1);
        // The lambda stores the callback's Result before counting down, so await only returns once
        // result[0] holds the answer; the retry default survives only if the wait is interrupted
        // first.
        loadCredential(resultWorker -> {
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
    private void loadCredential(Response.Listener<Result> callback) {
        CredentialService.getInstance().loadCredential(new CredentialCallback<Credential2>() {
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
