/*
 * Stands in for the media store provider and the media scanner in tests. install() empties the
 * shared static lists and registers the provider under the media store authority, so it must run
 * before each test that scans. Scanner.scanFile records each existing file at the list index that
 * becomes its Uri's id. It also registers a supplier so the resolver can open that Uri's bytes,
 * and it calls the listener from a fresh thread. getType reads the recorded type back by that id,
 * and tests wait on sAnswered and check sThrown.
 */
package com.dordalor.im.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's media store and scanner, which Robolectric lacks: a scanned file gets a content Uri
 * under "media" whose type the provider gives and whose bytes the resolver serves; the scanner
 * answers from its own thread.
 */
public class MediaStoreHost extends ContentProvider {
    /**
     * Each entry holds a path and then its MIME type, and its index is the id at the end of the
     * scanned Uri.
     */
    private static final List<String[]> sFiles = new ArrayList<String[]>();
    /** The paths whose scan has answered, and what the answers threw. */
    static final List<String> sAnswered = new CopyOnWriteArrayList<String>();
    static final List<Throwable> sThrown = new CopyOnWriteArrayList<Throwable>();

    public static void install() {
        sFiles.clear();
        sAnswered.clear();
        sThrown.clear();
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // parseId reads the trailing number, so the Uri of the first file scanned, ending in /0,
        // gets that file's type; an id never handed out throws IndexOutOfBoundsException.
        return sFiles.get((int) ContentUris.parseId(uri))[1];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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

    /** The scanner: MediaScannerConnection.scanFile as the system runs it. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path and the first type are used.
            Uri uri = null;
            // as the system's scanner does, a file that is not there gets no Uri
            if (new File(paths[0]).exists()) {
                // The add and the size read share one lock, so each entry is paired with its own
                // index.
                synchronized (sFiles) {
                    sFiles.add(new String[] { paths[0], mimeTypes[0] });
                    // size() - 1 is the index just added, so for example the third file scanned
                    // gets .../media/2.
                    uri = Uri.parse("content://media/external/images/media/" + (sFiles.size() - 1));
                }
                // The supplier opens the file afresh for each read; if the file is gone by then,
                // the FileNotFoundException is rethrown unchecked.
                shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                    try {
                        return new FileInputStream(paths[0]);
                    } catch (FileNotFoundException e) {
                        throw new UncheckedIOException(e);
                    }
                });
            }
            Uri scanned = uri;
            // The listener runs on its own thread, and a RuntimeException it throws is kept in
            // sThrown rather than lost with the thread.
            new Thread(() -> {
                try {
                    callback.onScanCompleted(paths[0], scanned);
                } catch (RuntimeException e) {
                    sThrown.add(e);
                } finally {
                    // Recorded in finally so that a waiting test sees the answer even when the
                    // listener threw.
                    sAnswered.add(paths[0]);
                }
            }).start();
        }
    }
}
