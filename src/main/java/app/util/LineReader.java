package app.util;

import java.io.BufferedReader;

import k.a0.d.k_2;
import k.a0.d.u;

/**
 * Reads one line into the shared holder, so the caller's loop condition and body see the same
 * value.
 */
final class LineReader extends k_2<String> implements k.a0.c.a<String> {
    final BufferedReader reader;
    final u line;

    LineReader(u line, BufferedReader reader) {
        super(0);
        this.line = line;
        this.reader = reader;
    }

    @Override
    public final String invoke() {
        try {
            // readLine gives null at end of stream, which the caller uses to stop.
            this.line.l = this.reader.readLine();
            return (String) this.line.l;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
