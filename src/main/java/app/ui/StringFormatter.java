package app.ui;

import android.content.Context;

import java.util.Arrays;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Object responsible for formatting strings.
 */
public final class StringFormatter {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final Instance instance = new Instance();

    /**
     * Lets callers reach getFormattedString through instance as well as on the class.
     */
    public static final class Instance {
        public final String getFormattedString(Context context, int resId, Object... formatArgs) {
            return StringFormatter.getFormattedString(context, resId, formatArgs);
        }
    }

    private StringFormatter() {
        // Private constructor to enforce singleton pattern
    }

    /**
     * Retrieves a formatted string based on a string resource ID and format arguments.
     *
     * @param context    The context used to access resources.
     * @param resId      The resource ID of the string to format.
     * @param formatArgs The arguments to format the string with.
     * @return The formatted string, or an empty string if an error occurs.
     */
    public static String getFormattedString(Context context, int resId, Object... formatArgs) {
        Intrinsics.checkParameterIsNotNull(formatArgs, "formatArgs");

        // A null context returns the same value as a failure, without logging anything.
        if (context == null) {
            return "";
        }

        // Missing resources and format mismatches are caught here and never reach the caller; an
        // exception with a null message is not logged.
        try {
            // Retrieve and format the string using the context's resources
            String formattedString = context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            return formattedString != null ? formattedString : "";
        } catch (Exception exception) {
            // Log any exceptions that occur during string formatting
            String message = exception.getMessage();
            if (message != null) {
                Logger.companion.error(message);
            }
            return "";
        }
    }
}
