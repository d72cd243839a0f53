/*
 * Wraps a byte array in a ByteBuffer, so buffer and array share storage; the l_2 options are
 * ignored and any non-array input fails the cast.
 */
package mapping;

import coil.request.l_2;

import java.nio.ByteBuffer;

public final class ByteArrayMapper implements DataMapper {

    @Override
    public Object map(Object data, l_2 options) {
        return toByteBuffer((byte[]) data, options);
    }

    public ByteBuffer toByteBuffer(byte[] dataImp, l_2 options) {
        return ByteBuffer.wrap(dataImp);
    }
}
