/*
 * Copies content from a content Uri into an ExampleApp folder on external storage, and prepares
 * timestamped image paths in that folder. The static methods on FileHelper delegate to one
 * Companion instance. savePdfFromUri and getPath wipe the folder, look up the Uri's display name
 * through getFileName, build the target path, and stream the bytes with copyUriToFile and
 * copyStream. createImageFile only names a new JPEG path in the same folder and announces it to
 * the media scanner. No state is kept between calls, and each method rebuilds the folder path
 * itself.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.Logger;
import kotlin.io.FilesKt;

public class FileHelper {



    public static class Companion {
        private Companion() {

        }



        /**
         * Sends the media-scanner broadcast for the file's Uri, so the scanner picks the file up.
         */
        private static void broadcastMediaScan(File file, Context ctx) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            ctx.sendBroadcast(intent);
        }

        /**
         * Opens the source Uri and the destination file, then lets copyStream move the bytes; if
         * the resolver returns no stream, nothing is written. Any failure, including a destination
         * that cannot be opened, is only printed, so callers cannot tell whether the copy
         * happened.
         */
        public void copyUriToFile(Context context, Uri srcUri, File dstFile) {
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
                if (inputStream == null) return;
                OutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(dstFile);
                } catch (IOException e) {
                    // The input is closed here because copyStream, which would close it, is never
                    // reached when the output cannot be opened.
                    inputStream.close();
                    throw e;
                }


                copyStream(inputStream, outputStream);

                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Copies in 2 KiB chunks through buffered wrappers and returns the total bytes copied; for
         * example, a 5000-byte source is read as 2048, 2048 and 904 bytes. Closing the wrappers in
         * the finally block also closes both passed streams, even on failure, so callers must not
         * reuse them.
         */
        public int copyStream(InputStream input, OutputStream output) throws IOException {
            byte[] buffer = new byte[2 * 1024];
            BufferedInputStream in = new BufferedInputStream(input, 2 * 1024);
            BufferedOutputStream out = new BufferedOutputStream(output,
                    2 * 1024);
            int size = 0;
            int read;
            try {
                while ((read = in.read(buffer, 0, 2 * 1024)) != -1) {
                    out.write(buffer, 0, read);
                    size += read;
                }
                // The flush sits inside the try, so a write error still propagates; errors from
                // the later closes are only logged.
                out.flush();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), String.valueOf(e));
                }
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), String.valueOf(e));
                }
            }
            return size;
        }

        /**
         * Reads the DISPLAY_NAME column of the first row the resolver returns. It gives null when
         * the query yields no cursor, no rows or no such column, and the cursor is closed in every
         * case.
         */
        public String getFileName(Uri uri, Context context) {
            String result = null;
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex != -1) {
                        result = cursor.getString(nameIndex);
                    }
                }
            } finally {
                if (cursor != null) cursor.close();
            }
            return result;
        }

        /**
         * Returns the absolute path of the copied file, or null when the Uri has no display name
         * or the name would resolve outside the folder. Copy errors are only printed, so a
         * returned path does not prove the file was written.
         */
        public String savePdfFromUri(Context context, Uri srcUri){

            try {
                // Deletes the whole ExampleApp folder, including files saved by earlier calls,
                // before each save; any error from the deletion is ignored.
                FilesKt.deleteRecursively(new File(Environment.getExternalStorageDirectory(), "ExampleApp"));
            } catch (Exception e) {
            }


            String displayName=getFileName(srcUri,context);

            String ext="";

            assert displayName != null;
            // Only names with no dot get .pdf appended: report becomes report.pdf, while scan.PDF
            // and notes.txt stay unchanged.
            if (displayName != null && !displayName.contains("."))
                ext=".pdf";

            File file = new File(Environment.getExternalStorageDirectory(),"ExampleApp");
            Logger.Companion.debug("appdirectory "+ file);
            if(!file.exists()) {
                file.mkdirs();
            }

            if (!TextUtils.isEmpty(displayName)) {

                File myFile = new File(file.toString() + File.separator + displayName +ext);

                try {
                    // Canonical paths resolve segments such as .., so a display name like ../x,
                    // whose canonical path leaves the folder, makes the method return null.
                    String basePath = file.getCanonicalPath() + File.separator;
                    if (!myFile.getCanonicalPath().startsWith(basePath))
                        return null;
                } catch (IOException e) {
                    return null;
                }

                copyUriToFile(context, srcUri,myFile);
                return myFile.getAbsolutePath();
            } else
                return null;



        }

        /**
         * Returns a File named IMG_ plus a timestamp plus .jpeg in the folder without creating the
         * file, or null if the folder cannot be made. The timestamp includes milliseconds, so
         * calls within the same second still get distinct names.
         */
        public static File createImageFile(Context context) {

            File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "ExampleApp");

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Logger.Companion.debug("failed to create directory");
                    return null;
                }
            }
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
            File mediaFile;
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpeg");
            broadcastMediaScan(mediaFile,context);
            return mediaFile;


        }
    }


    /**
     * The single shared Companion that all the static forwarding methods below use.
     */
    public static final Companion Companion = new Companion();

    public static File createImageFile(Context context) { return Companion.createImageFile(context); }
    public static String savePdfFromUri(Context context, Uri srcUri) { return Companion.savePdfFromUri(context, srcUri); }
    /**
     * Behaves exactly like savePdfFromUri, including the folder wipe.
     */
    public static String getPath(Context context, Uri srcUri) { return Companion.savePdfFromUri(context, srcUri); }

}
