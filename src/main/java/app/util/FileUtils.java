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
import k.a0.d.g_2;
import k.a0.d.j_2;
import k.a0.d.s_2;
import k.a0.d.u;
import k.z.c;

public final class FileUtils {

    /**
     * Static helpers for reading and writing files. All state comes from the arguments, so one
     * shared instance serves every caller.
     */
    public static final class FileUtilsCompanion {

        private FileUtilsCompanion() {
        }

        /**
         * The argument is ignored; this only forwards to the private constructor.
         */
        public FileUtilsCompanion(g_2 marker) {
            this();
        }

        /**
         * Every line gets a trailing "\n", including the last, so "a\r\nb" comes back as "a\nb\n"
         * and an empty stream as "". Closing the reader also closes the stream passed in.
         */
        private final String readText(InputStream inputStream) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            u line = new u();
            line.l = null;
            // The reader stores each line in the shared holder and also returns it. A null return
            // at end of stream ends the loop.
            while (new LineReader(line, reader).invoke() != null) {
                sb.append((String) line.l).append("\n");
            }
            reader.close();
            String text = sb.toString();
            return text;
        }

        /**
         * Returns null when there is no context or it has no files directory.
         */
        public final String getFilesDirPath(Context context) {
            if (context == null || context.getFilesDir() == null) {
                return null;
            }
            File filesDir = context.getFilesDir();
            return filesDir.getAbsolutePath();
        }

        public final boolean fileExists(String path) {
            j_2.g(path, "path");
            return new File(path).exists();
        }

        /**
         * Returns the whole file, or an empty array after logging on any failure. An empty result
         * can therefore mean an empty file or a missing or unreadable one.
         */
        public final byte[] readBytes(String filePath) {
            j_2.g(filePath, "filePath");
            File file = new File(filePath);
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer;
                try {
                    long length = file.length();
                    // A Java array holds at most Integer.MAX_VALUE bytes, so longer files are
                    // refused before allocation.
                    if (length <= ((long) Integer.MAX_VALUE)) {
                        int size = (int) length;
                        buffer = new byte[size];
                        s_2 offset = new s_2();
                        offset.l = 0;
                        s_2 readCount = new s_2();
                        readCount.l = 0;
                        // read may return fewer bytes than asked, so this keeps reading until the
                        // buffer is full. A 0-byte file skips the loop.
                        while (offset.l < size) {
                            int read = (int) new ChunkReader(readCount, fileInputStream, buffer, offset).invoke();
                            // -1 means end of stream. It comes early if the file shrank after its
                            // length was taken.
                            if (read < 0) {
                                break;
                            }
                            offset.l += readCount.l;
                        }
                        if (offset.l < size) {
                            throw new IOException("Could not completely read file " + file.getName());
                        }
                    } else {
                        throw new IOException("Could not completely read file " + file.getName() + " as it is too long (" + length + " bytes, max supported " + Integer.MAX_VALUE + ')');
                    }
                } catch (Throwable th) {
                    c.a(fileInputStream, th);
                    throw th;
                }
                c.a(fileInputStream, null);
                return buffer;
            } catch (Exception e) {
                Logger.Companion.error(String.valueOf(e.getMessage()));
                return new byte[0];
            }
        }

        /**
         * Checked I/O exceptions, such as a missing file, propagate undeclared instead of being
         * logged.
         */
        public final String readTextFile(String filePath) {
            j_2.g(filePath, "filePath");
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
         * Creates the directory if needed and replaces any existing file. Returns null when the
         * file could not be opened or written. The path is recorded right after the write, so a
         * later flush or close failure still returns it, after logging.
         */
        public final String writeBytes(byte[] data, String path, String fileName) {
            j_2.g(data, "data");
            j_2.g(path, "path");
            j_2.g(fileName, "fileName");
            String absolutePath = null;
            try {
                File dir = new File(path);
                dir.mkdirs();
                File file = new File(dir, fileName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    try {
                        bufferedOutputStream.write(data);
                        absolutePath = file.getAbsolutePath();
                        bufferedOutputStream.flush();
                        fileOutputStream.flush();
                        k.u unit = k.u.a;
                    } catch (Throwable th) {
                        c.a(bufferedOutputStream, th);
                        throw th;
                    }
                    c.a(bufferedOutputStream, null);
                } catch (Throwable th) {
                    c.a(fileOutputStream, th);
                    throw th;
                }
                c.a(fileOutputStream, null);
                return absolutePath;
            } catch (Exception e) {
                Logger.Companion.error(String.valueOf(e.getMessage()));
                return absolutePath;
            }
        }

        /**
         * Appends to the file, creating it if absent. PrintWriter reports no IOException from
         * print or flush, so those failures are not logged and do not change the returned path.
         */
        public final String appendText(String message, String path, String fileName) {
            j_2.g(message, "message");
            j_2.g(path, "path");
            j_2.g(fileName, "fileName");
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
                    k.u unit = k.u.a;
                } catch (Throwable th) {
                    c.a(printWriter, th);
                    throw th;
                }
                c.a(printWriter, null);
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

    public static final FileUtilsCompanion Companion = new FileUtilsCompanion(null);

}
