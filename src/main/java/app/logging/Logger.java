/*
 * Level-filtered logging to logcat, with optional appending to a text file on external storage.
 * Configuration lives in static fields on Logger, and both the Companion instance and the static
 * shortcut methods read and write those fields. Every caller therefore shares one tag, level,
 * directory and file switch. init sets all four at once and should run before any logging: the
 * level starts at 0, which suppresses every message, and file output needs a directory.
 */
package app.logging;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

public final class Logger {



    public static  class Companion {

        private Companion() {
        }

        /**
         * A message passes when its level does not exceed the configured one. With level 2, error
         * (1) and warn (2) print, but debug (Log.DEBUG, 3) does not. Passing messages always go to
         * logcat at verbose priority, whatever their own level.
         */
        private void printLog(String msg, int logLevel) {
            if (logLevel <= getLogLevel()) {
                Log.v(getTag(), msg);
                if (getLogToFile()) {
                    writeToFile(msg);
                }
            }
        }

        public void debug(String msg) {
            printLog(msg, Log.DEBUG);
        }

        /**
         * Appends one line per message to log.txt under external storage plus the log directory.
         * Failures are logged to logcat only instead of being thrown.
         */
        private void writeToFile(String log) {


            try {
                File sdCard = Environment.getExternalStorageDirectory();
                String logDirectory = getLogDirectory();
                // the log directory has to be set before writing
                if (logDirectory == null) {
                    // The exception thrown here is caught below, so a missing directory produces
                    // only a logcat line and no file.
                    throw new NullPointerException();
                }
                // The directory is appended to the storage path as a raw string, which is why
                // Companion.setLogDirectory prepends a slash.
                File dir = new File(sdCard.getAbsolutePath() + logDirectory);
                dir.mkdirs();
                File file = new File(dir, "/log.txt");
                // Opens the file in append mode; each line holds the tag, the date, a colon and
                // then the message.
                try (PrintWriter report = new PrintWriter(new BufferedWriter(new FileWriter(file, true), 8192))) {
                    report.println(getTag() + " " + new Date().toString() + " : " + log);
                    report.flush();
                }
            } catch (Exception e) {
                Log.v(getTag(), String.valueOf(e.getMessage()));
            }
        }

        public void setLogToFile(boolean logToFile) {
            Logger.setLogToFile(logToFile);
        }

        public void error(String msg) {
            printLog(msg, 1);
        }

        public void warn(String msg) {
            printLog(msg, 2);
        }

        public void log(String msg) {
            debug(msg);
        }

        public void init(String appId, String directory, int logLevel, boolean logToFile) {
            setTag(appId);
            setLogDirectory(directory);
            setLogLevel(logLevel);
            setLogToFile(logToFile);
        }

        public void setTag(String appId) {
            Logger.setTag(appId);
        }

        public void setLogDirectory(String strDir) {
            // The slash is added only here, so a direct call to Logger.setLogDirectory needs a
            // value that already starts with one.
            Logger.setLogDirectory("/" + strDir);
        }

        public void setLogLevel(int logLev) {
            Logger.setLogLevel(logLev);
        }

    }

    public static final  Companion Companion = new Companion();
    /**
     * Second name for the same Companion instance.
     */
    public static final Companion companion = Companion;

    public static void debug(String msg) { Companion.debug(msg); }
    public static void log(String msg) { Companion.debug(msg); }
    public static void error(String msg) { Companion.error(msg); }
    public static void e(String msg) { Companion.error(msg); }
    public static void logError(String msg) { Companion.error(msg); }

    public static String getTag() {
        return TAG;
    }

    public static void setTag(String tag) {
        Logger.TAG = tag;
    }

    private static String TAG;
    private static int logLevel = 0;

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * To set the Log level.
     *
     * @param logLevel for setting the desired Level
     *                 LogLevel 0 disables all log
     *                 logLevel 1 enables error
     *                 logLevel 3 and above enable error, debug
     */

    public static void setLogLevel(int logLevel) {
        Logger.logLevel = logLevel;
    }

    private static String logDirectory;

    public static String getLogDirectory() {
        return logDirectory;
    }

    public static void setLogDirectory(String strDirectory) {
        logDirectory = strDirectory;
    }

    private static boolean logToFile = false;

    public static boolean getLogToFile() {
        return logToFile;
    }

    public static void setLogToFile(boolean iSstoreInFile) {
        logToFile = iSstoreInFile;
    }
}
