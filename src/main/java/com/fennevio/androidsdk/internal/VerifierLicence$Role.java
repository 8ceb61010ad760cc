package com.fennevio.androidsdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class VerifierLicence$Role implements getKeySet.AdvertisementParams, Future {

    private final CountDownLatch latch;
    private final getKeySet callback;
    private volatile valueOf response;
    private volatile boolean cancelled;

    VerifierLicence$Role(getKeySet callback) {
        this.callback = callback;
        this.latch = new CountDownLatch(1);
        this.response = null;
        this.cancelled = false;
    }

    /**
     * This function is supposed to await for a result.
     *
     * @return A result of a request.
     */
    private valueOf awaitResult() throws InterruptedException, ExecutionException {
        latch.await();
        return response;
    }

    /**
     * This function is supposed to await for a result (timeout version).
     *
     * @param timeout Timeout.
     * @return A result of a request, or {@code null} if none arrived in time.
     */
    private valueOf awaitResult(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        latch.await(timeout, unit);
        return response;
    }


    /*--[Future implementation]-------------------------------------------*/

    @Override
    public final boolean cancel(boolean interrupt) {
        if (isDone()) {  // we are done, so we are not cancelled
            return false;
        }
        latch.countDown();
        cancelled = true;
        return !isDone();
    }

    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        return awaitResult();
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        return awaitResult(l, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return latch.getCount() == 0L;
    }

    // ================================[Service functions]====================================== //

    /**
     * Sends the payload and waits for the result.
     *
     * @param payload stuff to be sent
     * @return A result of a successful or unsuccessful processing
     */
    final valueOf valueOf(byte[] payload) throws InterruptedException, ExecutionException {
        TransferStatus.setTimeout(decode("", 26339 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        callback.getServiceUUID(payload, this);
        return awaitResult();
    }

    /**
     * This function handles the callback from the underlying APDU transport.
     *
     * @param result the result of an underlying operation (if nothing broke)
     */
    @Override
    public final void AdvertisementParams(byte[] result) {
        TransferStatus.setTimeout(decode("", TextUtils.getCapsMode("", 0, 0) + 13567).intern());
        this.response = valueOf.AdvertisementParams(new ApduResult(Arrays.copyOf(result, result.length)));
        latch.countDown();
    }

    /**
     * This function handles the exception from the underlying APDU transport.
     *
     * @param exception exception that may happen during underlying procedure
     */
    @Override
    public final void AdvertisementParams(IOException exception) {
        this.response = valueOf.AdvertisementParams(exception);
        TransferStatus.getServiceType((Throwable) exception);
        latch.countDown();
    }

    public static final class valueOf {

        /** The result */
        final private ApduResult result;
        /** Error (if it happened) */
        final private IOException error;

        private valueOf(ApduResult result, IOException error) {
            this.result = result;
            this.error = error;
        }

        /**
         * Creates a successful result
         *
         * @param result the result
         * @return the successful result
         */
        public static valueOf AdvertisementParams(ApduResult result) {
            return new valueOf(result, null);
        }

        /**
         * Creates a failing result
         *
         * @param error the exception
         * @return the failing result
         */
        public static valueOf AdvertisementParams(IOException error) {
            return new valueOf(null, error);
        }

        public final IOException getServiceUUID() {
            return error;
        }

        public final ApduResult AdvertisementParams() {
            return result;
        }

        final boolean values() {
            return error != null;
        }
    }

    private static long key = 1402858937429821786L;

    private static String decode(String encoded, int seed) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ApplicationProtocolParams$DeviceMode.valueOf) {
            ApplicationProtocolParams$DeviceMode.AdvertisementParams = seed;
            char[] decoded = new char[encodedChars.length];
            ApplicationProtocolParams$DeviceMode.getServiceType = 0;
            while (ApplicationProtocolParams$DeviceMode.getServiceType < encodedChars.length) {
                int index = ApplicationProtocolParams$DeviceMode.getServiceType;
                decoded[index] = (char) (encodedChars[index] ^ ApplicationProtocolParams$DeviceMode.AdvertisementParams * index ^ key);
                ApplicationProtocolParams$DeviceMode.getServiceType++;
            }
            return new String(decoded);
        }
    }
}
