/*
 * Generates random alphanumeric strings from one lazily created, process-wide SecureRandom kept in
 * a static field. randomAlphanumeric calls ensureRandom first and then draws each character from a
 * fixed 62-character alphabet; generateId and randomString yield 24-character strings. setRandom
 * can replace the field, and a Random set there is used as given.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import app.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RandomHolder {
    private static Random random;
    public static final class RandomHolderCompanion {
        private RandomHolderCompanion() {
        }

        public RandomHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final String randomString() {
            return RandomHolder.Companion.randomAlphanumeric(24);
        }

        /**
         * Length 0 returns an empty string, and a negative length makes the StringBuilder
         * constructor throw.
         */
        public final String randomAlphanumeric(int length) {
            ensureRandom();
            StringBuilder sb = new StringBuilder(length);
            int index = 0;
            while (index < length) {
                Random random = RandomHolder.getRandom();
                if (random != null) {
                    // The alphabet holds exactly 62 characters, ten digits and 26 letters in each
                    // case, so nextInt(62), which yields 0 to 61, reaches each one with equal
                    // odds.
                    sb.append("0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM".charAt(random.nextInt(62)));
                    index++;
                } else {
                    // Reached when ensureRandom could not create a generator, so the call ends in
                    // a NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        }

        // Lazily creates the shared generator, using the strong instance on API 26+.
        @TargetApi(Build.VERSION_CODES.O)
        public final void ensureRandom() {
            if (RandomHolder.getRandom() == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        RandomHolder.setRandom(SecureRandom.getInstanceStrong());
                    } catch (NoSuchAlgorithmException e) {
                        // After this failure the field stays null and the current
                        // randomAlphanumeric call throws; because the null check runs again, a
                        // later call retries creation.
                        Logger.Companion.warn(String.valueOf(e.getMessage()));
                    }
                } else {
                    RandomHolder.setRandom(new SecureRandom());
                }
            }
        }
    }

    public static final void setRandom(Random random) {
        RandomHolder.random = random;
    }

    public static final RandomHolderCompanion Companion = new RandomHolderCompanion(null);

    public static String generateId() {
        return Companion.randomString();
    }

    public static final Random getRandom() {
        return random;
    }
}
