/*
 * Exposes one shared UTF-8 Charset, taken from Kotlin's Charsets, through a static getter and a
 * Companion instance whose getCharset delegates to it, so both call styles return the same object.
 */
package app.util.charset;

import java.nio.charset.Charset;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

public final class CharsetHolder {
    private static final Charset charset = Charsets.UTF_8;

    public static final class CharsetHolderCompanion {
        private CharsetHolderCompanion() {
        }

        public CharsetHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final Charset getCharset() {
            return CharsetHolder.getCharset();
        }
    }

    public static final Charset getCharset() {
        return charset;
    }

    public static final CharsetHolderCompanion Companion = new CharsetHolderCompanion(null);
}
