// Stand-in for the capture SDK (no registry serves it): started with the app (manifest), it hands
// the application context to AppContextHolder, which the data capture context reads. It serves no
// data.
package com.belritra.datacapture.core.internal.module;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.scan.bridge.AppContextHolder;

public final class AppContextProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        AppContextHolder.INSTANCE.setAppContext(getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
