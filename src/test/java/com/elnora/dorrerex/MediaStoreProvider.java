package com.elnora.dorrerex;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, as far as the camera and the gallery use it: a file scanned in (as
 * Android does with a camera's file output for apps targeting SDK 23) gets a content uri, and a
 * query of that uri gives the file's path in the DATA column.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) return null;
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, add(arg));
        return out;
    }

    /** A new media entry for the file at path. */
    Uri add(String path) {
        paths.add(path);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
    }

    File file(Uri uri) {
        return new File(paths.get((int) ContentUris.parseId(uri) - 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < row.length; i++) {
            if (MediaStore.MediaColumns.DATA.equals(projection[i])) row[i] = file(uri).getAbsolutePath();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
