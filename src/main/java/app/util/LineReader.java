/*
 * Reads one line from a BufferedReader per invoke, stores it in a shared Ref holder and returns
 * it, so readText's loop can both test for the end of the stream and use the line. A null return
 * marks the end of the stream, and IOException is rethrown unchecked because invoke cannot declare
 * it.
 */
package app.util;

import java.io.BufferedReader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

final class LineReader extends Lambda<String> implements Function0<String> {
    final BufferedReader reader;
    final Ref.ObjectRef line;

    LineReader(Ref.ObjectRef line, BufferedReader reader) {
        super(0);
        this.line = line;
        this.reader = reader;
    }

    @Override
    public final String invoke() {
        try {
            this.line.element = this.reader.readLine();
            return (String) this.line.element;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
