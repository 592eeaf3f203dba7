/*
 * Lenient string-to-number conversions, exposed as static methods that forward to one Companion
 * instance; several of the static names are aliases for the same conversion. The variants differ
 * in how they treat null and unparsable text, so the method chosen decides whether a caller gets
 * 0, null or an exception.
 */
package app.update;

public class NumberParser {

    public static class Companion {
        /**
         * Unparsable text returns 0, but a null string throws a NullPointerException, which is not
         * caught here.
         */
        public double parseDoubleOrZero(String str) {
            try {
                Double d = str != null ? Double.parseDouble(str) : null;
                // a null input is not tolerated here
                if (d == null) {
                    throw new NullPointerException();
                }
                return d;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Catches every exception, so both null and text such as abc give 0.
         */
        public float parseFloatOrZero(String str) {
            try {
                Float f = str != null ? Float.parseFloat(str) : null;
                return f != null ? f : 0;
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Null input gives 0 through the null check, and a parse failure leaves l at its initial
         * 0, so both cases return 0.
         */
        public long parseLongOrZero(String str) {
            Long l = 0L;
            try {
                l = str != null ? Long.parseLong(str) : null;
                return l != null ? l : 0;
            } catch (NumberFormatException e) {
                return l != null ? l : 0;
            }
        }

        /**
         * Returns null for null or unparsable input, for example 12x or a value beyond the long
         * range.
         */
        public Long parseLongOrNull(String str) {
            Long l = null;
            try {
                l = str != null ? Long.parseLong(str) : null;
            } catch (NumberFormatException e) {
                // do nothing
            }
            return l;
        }
    }


    public static final Companion Companion = new Companion();

    public static double parseDoubleOrZero(String str) { return Companion.parseDoubleOrZero(str); }
    public static double toDouble(String str) { return Companion.parseDoubleOrZero(str); }
    public static float parseFloatOrZero(String str) { return Companion.parseFloatOrZero(str); }
    public static long toLongOrZero(String str) { return Companion.parseLongOrZero(str); }
    public static Long parseLongOrNull(String str) { return Companion.parseLongOrNull(str); }
    public static Long parseLong(String str) { return Companion.parseLongOrNull(str); }
    public static Long toLongOrNull(String str) { return Companion.parseLongOrNull(str); }
}
