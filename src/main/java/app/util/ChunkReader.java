package app.util;

import java.io.FileInputStream;

import k.a0.d.k_2;
import k.a0.d.s_2;

/**
 * Fills the buffer from the current offset on each call. The caller advances the offset by the
 * count left in result.
 */
final class ChunkReader extends k_2 implements k.a0.c.a {
    final byte[] buffer;
    final s_2 offset;
    final s_2 result;
    final FileInputStream stream;

    ChunkReader(s_2 result, FileInputStream stream, byte[] buffer, s_2 offset) {
        super(0);
        this.result = result;
        this.stream = stream;
        this.buffer = buffer;
        this.offset = offset;
    }

    public final int readChunk() {
        try {
            s_2 readCount = this.result;
            FileInputStream fileInputStream = this.stream;
            byte[] bytes = this.buffer;
            int start = this.offset.l;
            // Asks only for the space still free: a 100-byte buffer at offset 40 reads at most 60
            // bytes. -1 marks end of stream.
            readCount.l = fileInputStream.read(bytes, start, bytes.length - start);
            return readCount.l;
        } catch (Throwable th) {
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
