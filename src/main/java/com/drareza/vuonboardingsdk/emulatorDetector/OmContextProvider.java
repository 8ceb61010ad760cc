package com.drareza.vuonboardingsdk.emulatorDetector;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Keeps the application context for the SDK's static helpers. It is set when the platform creates
 * this provider at start, so it must be declared in the manifest; until then it is null.
 */
public class OmContextProvider extends ContentProvider {
    /**
     * Holds the application context, never the provider's own context, so no component outlives
     * its lifetime through this field.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public boolean onCreate() {
        // Providers are created before Application.onCreate, so the context is set before the
        // application's own code runs.
        appContext = getContext().getApplicationContext();
        // Returning true tells the platform the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The provider holds no data: queries and inserts return null, and deletes and updates
        // report zero rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
