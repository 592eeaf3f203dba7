/*
 * Static file helpers reached through the Companion instance: reading a whole file as bytes or
 * text, writing or appending under a directory, and checking paths. Byte reads loop through
 * ChunkReader and text reads through LineReader. Each shares a Ref holder with the calling loop,
 * so the loop sees the count or line each call produced. readBytes, writeBytes and appendText
 * catch exceptions, log the message and return an empty array or a possibly null path, while
 * readTextFile lets failures propagate unchecked.
 */
package app.util;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import app.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.io.CloseableKt;

public final class FileUtils {

    /**
     * Stateless, so the single Companion instance serves every caller.
     */
    public static final class FileUtilsCompanion {

        private FileUtilsCompanion() {
        }

        public FileUtilsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads until LineReader returns null and appends a newline after every line, including
         * the last. Lines a and b come back as a, newline, b, newline, and an empty stream gives
         * an empty string. InputStreamReader here uses the platform default charset.
         */
        private final String readText(InputStream inputStream) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            Ref.ObjectRef line = new Ref.ObjectRef();
            line.element = null;
            // LineReader stores the line in the shared holder and returns it, so the append reads
            // the same line the condition just tested.
            while (new LineReader(line, reader).invoke() != null) {
                sb.append((String) line.element).append("\n");
            }
            reader.close();
            return sb.toString();
        }

        /**
         * Returns null for a null context or a null files directory instead of throwing.
         */
        public final String getFilesDirPath(Context context) {
            if (context == null || context.getFilesDir() == null) {
                return null;
            }
            return context.getFilesDir().getAbsolutePath();
        }

        public final boolean fileExists(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            return new File(path).exists();
        }

        /**
         * Reads the whole file into one array of exact size and returns an empty array on any
         * exception, such as a missing file, a short read or a too-long file. An empty file also
         * yields an empty array, so length alone does not tell the cases apart.
         */
        public final byte[] readBytes(String filePath) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            File file = new File(filePath);
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer;
                try {
                    long length = file.length();
                    // A file over Integer.MAX_VALUE bytes cannot fit in one array and takes the
                    // IOException branch.
                    if (length <= Integer.MAX_VALUE) {
                        int size = (int) length;
                        buffer = new byte[size];
                        Ref.IntRef offset = new Ref.IntRef();
                        offset.element = 0;
                        Ref.IntRef readCount = new Ref.IntRef();
                        readCount.element = 0;
                        // One read may return fewer bytes than asked, so offset advances by each
                        // count until the array is full. Example: a 10-byte file read as 6 and
                        // then 4 moves offset from 0 to 6 to 10 and stops.
                        while (offset.element < size) {
                            int read = (int) new ChunkReader(readCount, fileInputStream, buffer, offset).invoke();
                            // A negative count means the stream ended early; the loop stops and
                            // the size check below turns this into an IOException.
                            if (read < 0) {
                                break;
                            }
                            offset.element += readCount.element;
                        }
                        if (offset.element < size) {
                            throw new IOException("Could not completely read file " + file.getName());
                        }
                    } else {
                        throw new IOException("Could not completely read file " + file.getName() + " as it is too long (" + length + " bytes, max supported " + Integer.MAX_VALUE + ')');
                    }
                } catch (Throwable th) {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original throwable before it is rethrown.
                    CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(fileInputStream, null);
                return buffer;
            } catch (Exception e) {
                Logger.Companion.error(String.valueOf(e.getMessage()));
                return new byte[0];
            }
        }

        /**
         * Unlike readBytes, failures here, such as a missing file, reach the caller and are
         * rethrown unchecked.
         */
        public final String readTextFile(String filePath) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            try {
                File file = new File(filePath);
                FileInputStream fileInputStream = new FileInputStream(file);
                String text = readText(fileInputStream);
                fileInputStream.close();
                return text;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Creates missing directories, overwrites any existing file with data and returns its
         * absolute path. The result is null if anything fails before the write returns; errors are
         * logged, not thrown.
         */
        public final String writeBytes(byte[] data, String path, String fileName) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            String absolutePath = null;
            try {
                File dir = new File(path);
                // The result of mkdirs is ignored. If the directory cannot be made, the
                // FileOutputStream below throws and null is returned.
                dir.mkdirs();
                File file = new File(dir, fileName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    try {
                        bufferedOutputStream.write(data);
                        // The path is recorded as soon as write returns, so a failure during the
                        // following flush or close is logged while this path is still returned.
                        absolutePath = file.getAbsolutePath();
                        bufferedOutputStream.flush();
                        fileOutputStream.flush();
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Closing the buffered stream also closes the file stream, and the outer
                        // close then has no further effect.
                        CloseableKt.closeFinally(bufferedOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(bufferedOutputStream, null);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                return absolutePath;
            } catch (Exception e) {
                Logger.Companion.error(String.valueOf(e.getMessage()));
                return absolutePath;
            }
        }

        /**
         * Appends message with no added line break, creating directories and the file as needed;
         * FileWriter's append flag keeps existing contents. Returns the absolute path, or null if
         * opening or writing failed.
         */
        public final String appendText(String message, String path, String fileName) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            String absolutePath = null;
            try {
                File dir = new File(path);
                dir.mkdirs();
                File file = new File(dir, fileName);
                PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true), 8192));
                try {
                    printWriter.print(message);
                    absolutePath = file.getAbsolutePath();
                    printWriter.flush();
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(printWriter, th);
                    throw th;
                }
                CloseableKt.closeFinally(printWriter, null);
                return absolutePath;
            } catch (Exception e) {
                Logger.Companion.error(String.valueOf(e.getMessage()));
                return absolutePath;
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The only instance; the marker constructor just calls the private one.
     */
    public static final FileUtilsCompanion Companion = new FileUtilsCompanion(null);

}
