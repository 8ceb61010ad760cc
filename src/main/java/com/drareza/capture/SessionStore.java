/*
 * Process-wide holder of session values. getInstance creates the single instance lazily under the
 * class lock and returns that same instance afterwards.
 */
package com.drareza.capture;

public class SessionStore {
    public static SessionStore instance;
    public String token;

    public long timestamp;

    public String country;
    public String locale;
    public String appVersion;
    public String deviceId;
    public String userId;

    public synchronized static SessionStore getInstance(){
        if (instance == null){
            instance = new SessionStore();
        }
        return instance;
    }
}
