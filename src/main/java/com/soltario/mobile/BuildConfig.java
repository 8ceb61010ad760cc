package com.soltario.mobile;

public final class BuildConfig {

    // Host names of the app's backend services.
    public final static String[] DOMAINS = {"front-app.portal.example", "jobs-program.service.example",
            "pass.service.example"};
}
