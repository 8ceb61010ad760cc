package ar.gob.selrorel.data.managers;

/**
 * State of the organ donation flow between its screens: whether the manifestation went through
 * and whether the health screen must refresh the donor credential.
 */
public class DonorRepository {

    private static DonorRepository instance;

    /**
     * Boxed so that it can be unset; isManifestationSuccessful reads null as false.
     */
    private Boolean manifestationSuccessful;
    private boolean donationRefreshPending;
    private boolean donationAdded;

    public static synchronized DonorRepository getInstance() {
        if (instance == null) {
            instance = new DonorRepository();
        }
        return instance;
    }

    public boolean isManifestationSuccessful() {
        return Boolean.TRUE.equals(manifestationSuccessful);
    }

    public void setManifestationSuccessful(boolean successful) {
        manifestationSuccessful = successful;
    }

    /**
     * The result screen has shown the outcome; the outcome stays for its button, and the health
     * screen refreshes the donor credential on its next resume.
     */
    public void clearManifestationResult() {
        // Only raises the refresh flag; the stored outcome stays as it is.
        donationRefreshPending = true;
    }

    public boolean isDonationRefreshPending() {
        return donationRefreshPending;
    }

    /**
     * Within this class only clearManifestationResult raises the flag; it stays true until set
     * false here.
     */
    public void setDonationRefreshPending(boolean pending) {
        donationRefreshPending = pending;
    }

    public boolean isDonationAdded() {
        return donationAdded;
    }

    public void setDonationAdded(boolean added) {
        donationAdded = added;
    }
}
