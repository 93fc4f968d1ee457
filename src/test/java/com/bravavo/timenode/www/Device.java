package com.bravavo.timenode.www;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a person does on the device itself, which Robolectric's device does not have: pictures in
 * the gallery (MediaStore) and a location fix. Used by the command-line launcher (CliSession).
 */
public class Device {

    private static Gallery gallery;

    /**
     * Puts a copy of this picture into the device's Pictures folder and a MediaStore row for it,
     * and lets the app read the gallery (the storage permissions PictureSelector checks).
     */
    public static Uri photo(String file) throws Exception {
        if (gallery == null) {
            gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A phone draws a screen's first frame long before a picture it starts to decode in
            // onCreate is ready; Robolectric starts a screen slower than that, and the crop screen
            // (UCrop) then lays out the picture before its crop frame and crops nothing. Background
            // work starts here once the main thread is back at its queue, after the frame.
            ShadowPausedAsyncTask.overrideExecutor(task -> new Handler(Looper.getMainLooper())
                    .post(() -> AsyncTask.THREAD_POOL_EXECUTOR.execute(task)));
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File copy = new File(dir, new File(file).getName());
        Files.copy(new File(file).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getPath(), o);
        long id = gallery.rows.size() + 1;
        gallery.rows.add(new Object[] {id, copy.getPath(), o.outMimeType, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                o.outWidth, o.outHeight, 0, copy.length(), copy.getName(), dir.getPath().hashCode(), dir.getName(),
                copy.lastModified() / 1000, 0});
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    /**
     * A GPS fix at this place (as a GPS receiver reports it, WGS-84), with location allowed and
     * the GPS provider on; the AMap SDK hands it to the app (in its own GCJ-02 coordinates).
     */
    public static void location(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /**
     * MediaStore's provider as far as PictureSelector, its crop screen and Glide ask it: every
     * query of the external volume's files or images answers the rows, newest first (a paged query
     * from its offset), a query of one item that row; no thumbnails; the rows' files open for reading.
     */
    public static class Gallery extends ContentProvider {
        static final String[] COLUMNS = {"_id", "_data", "mime_type", "media_type", "width", "height", "duration",
                "_size", "_display_name", "bucket_id", "bucket_display_name", "date_added", "orientation"};
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            int offset = limit != null && limit.contains("offset") ? Integer.parseInt(limit.replaceAll(".*offset", "").trim()) : 0;
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor c = new MatrixCursor(columns);
            if (uri.getPathSegments().contains("thumbnails")) {
                return c;
            }
            String one = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
            for (int i = rows.size() - 1 - offset; i >= 0; i--) {
                Object[] row = rows.get(i);
                if (one != null && !one.equals(String.valueOf(row[0]))) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int k = 0; k < columns.length; k++) {
                    int at = Arrays.asList(COLUMNS).indexOf(columns[k]);
                    values[k] = at < 0 ? null : row[at];
                }
                c.addRow(values);
            }
            return c;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            for (Object[] row : rows) {
                if (String.valueOf(row[0]).equals(uri.getLastPathSegment())) {
                    return ParcelFileDescriptor.open(new File((String) row[1]), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            throw new FileNotFoundException(uri.toString());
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
}
