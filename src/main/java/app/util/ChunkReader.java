/*
 * One read step for FileUtils.readBytes. Each invoke fills buffer from the shared offset toward
 * its end, stores the count in the shared result holder and returns it boxed. The caller owns both
 * holders and advances offset itself; this class never changes it.
 */
package app.util;

import java.io.FileInputStream;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

final class ChunkReader extends Lambda implements Function0 {
    final byte[] buffer;
    final Ref.IntRef offset;
    final Ref.IntRef result;
    final FileInputStream stream;

    ChunkReader(Ref.IntRef result, FileInputStream stream, byte[] buffer, Ref.IntRef offset) {
        super(0);
        this.result = result;
        this.stream = stream;
        this.buffer = buffer;
        this.offset = offset;
    }

    public final int readChunk() {
        try {
            Ref.IntRef readCount = this.result;
            FileInputStream fileInputStream = this.stream;
            byte[] bytes = this.buffer;
            int start = this.offset.element;
            // Asks for all remaining space, buffer length minus offset, so reads never pass the
            // array end. The stream may return fewer bytes than asked, and -1 at end of file.
            readCount.element = fileInputStream.read(bytes, start, bytes.length - start);
            return readCount.element;
        } catch (Throwable th) {
            // IOException is rethrown unchecked because invoke cannot declare checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(readChunk());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
