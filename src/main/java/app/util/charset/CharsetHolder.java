package app.util.charset;

import java.nio.charset.Charset;

import k.a0.d.g_2;
import k.g0.d_2;

/**
 * Exposes one Charset fixed at class load. The static getter and the companion return the same
 * instance.
 */
public final class CharsetHolder {
    private static final Charset charset = d_2.a;

    public static final class CharsetHolderCompanion {
        private CharsetHolderCompanion() {
        }

        public CharsetHolderCompanion(g_2 marker) {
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
