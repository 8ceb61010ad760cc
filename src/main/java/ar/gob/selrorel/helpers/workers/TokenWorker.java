/*
 * Requests a login token in the background when a session exists and records the outcome for the
 * user. fetchLoginToken calls SplashRepository only if SessionManager reports a login. The success
 * and error listeners each store a timestamped message and a pending flag in NotifyWorkerSettings
 * before reporting success or retry. doWork waits on a latch for that report.
 */
package ar.gob.selrorel.helpers.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.services.SplashRepository;
import ar.gob.selrorel.settings.NotifyWorkerSettings;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.models.soltario.LoginIdToken;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

public class TokenWorker extends Worker {
    private Context mContext;

    public TokenWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        final Result[] result = new Result[]{Result.retry()};
        CountDownLatch countDown = new CountDownLatch(1);
        fetchLoginToken(resultWorker -> {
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
     * With no active session, no token request is made and the work is done.
     */
    private void fetchLoginToken(Response.Listener<Result> callback) {
        if (SessionManager.getInstance().isLoggedIn()) {
            SplashRepository.getInstance().requestLoginToken(loginToken -> {
                // The message is written before the listener fires, so it is already stored when
                // doWork returns success.
                onTokenLoaded(loginToken);
                callback.onResponse(Result.success());
            }, error -> {
                onTokenError(error);
                // A failed request stores the cancel message and asks WorkManager to run the job
                // again later.
                callback.onResponse(Result.retry());
            });
        } else {
            callback.onResponse(Result.success());
        }
    }

    private void onTokenLoaded(LoginIdToken loginToken) {
        showStatusMessage(R.string.login_credential_renew);
    }

    private void onTokenError(VolleyError error) {
        showStatusMessage(R.string.login_credential_cancel);
    }

    private void showStatusMessage(int id) {
        // The pattern places quoted literal text between the day/month/year date and the 24-hour
        // time. The formatted current time fills the placeholder of the chosen string resource,
        // and setTokenPending marks that a new message is waiting.
        SimpleDateFormat df = DateUtils.formatter("dd/MM/yyyy 'a las' HH:mm 'hs.' ");
        Date date = Calendar.getInstance().getTime();
        NotifyWorkerSettings.setTokenMessage(mContext.getString(id, df.format(date)));
        NotifyWorkerSettings.setTokenPending(true);
    }
}
