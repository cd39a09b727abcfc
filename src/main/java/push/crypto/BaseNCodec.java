/*
 * Base class for Base-N style codecs: subclasses supply block encoding and decoding and the
 * alphabet test, while this class owns a growable output buffer. Each encode or decode resets
 * state, passes the whole input to the block method, calls it again with length -1, and then
 * copies the bytes between readPos and writePos into a new array through readResults. Subclasses
 * call ensureCapacity before they write into buffer and advance writePos themselves.
 */
package push.crypto;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class BaseNCodec implements BinaryEncoder, BinaryDecoder {
    protected byte[] buffer;
    protected final int chunkSize;
    protected boolean eof;
    protected int lineCount;
    private int readPos;
    protected int workArea;
    protected int writePos;

    abstract void decodeBlock(byte[] data, int offset, int length);

    abstract void encodeBlock(byte[] data, int offset, int length);

    protected abstract boolean isInAlphabet(byte value);

    /**
     * Rounds lineLength down to a whole number of encoded blocks: lineLength 76 with
     * encodedBlockSize 4 gives 76, and lineLength 10 gives 8. A non-positive lineLength or
     * separatorLength sets chunkSize to 0.
     */
    protected BaseNCodec(int blockSize, int encodedBlockSize, int lineLength, int separatorLength) {
        if (lineLength <= 0 || separatorLength <= 0) {
            this.chunkSize = 0;
        } else {
            this.chunkSize = (lineLength / encodedBlockSize) * encodedBlockSize;
        }
    }

    /**
     * Clears all per-call state, so each encode or decode starts with no buffer allocated.
     */
    private void reset() {
        this.buffer = null;
        this.eof = false;
        this.workArea = 0;
        this.lineCount = 0;
        this.writePos = 0;
        this.readPos = 0;
    }

    @Override
    public Object encode(Object obj) throws EncoderException {
        if (obj instanceof byte[]) {
            return encode((byte[]) obj);
        }
        throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
    }

    @Override
    public byte[] encode(byte[] data) {
        reset();
        // Null and empty input are returned as given, and the block encoder is never called.
        if (data == null || data.length == 0) {
            return data;
        }
        encodeBlock(data, 0, data.length);
        // The follow-up call with length -1 carries no data range and lets encodeBlock finish its
        // output once all input has been given.
        encodeBlock(data, 0, -1);
        // Sized from the unread span; reset and the first buffer allocation both set readPos to 0,
        // so this equals writePos.
        byte[] result = new byte[(this.writePos - this.readPos)];
        readResults(result, 0, result.length);
        return result;
    }

    @Override
    public Object decode(Object obj) throws DecoderException {
        if (obj instanceof byte[]) {
            return decode((byte[]) obj);
        } else if (obj instanceof String) {
            return decode((String) obj);
        } else {
            throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
        }
    }

    @Override
    public byte[] decode(byte[] data) {
        reset();
        if (data == null || data.length == 0) {
            return data;
        }
        decodeBlock(data, 0, data.length);
        decodeBlock(data, 0, -1);
        // Sized from writePos alone, which equals the unread count because readPos is 0 after
        // reset and after the first allocation.
        byte[] result = new byte[this.writePos];
        readResults(result, 0, result.length);
        return result;
    }

    public byte[] decode(String text) {
        return decode(StringUtils.getBytesUtf8(text));
    }

    protected boolean containsAlphabetOrPad(byte[] data) {
        if (data == null) {
            return false;
        }
        for (byte b : data) {
            // 61 is the ASCII '=' pad byte and counts like any alphabet byte; the first match
            // returns true.
            if (61 == b || isInAlphabet(b)) {
                return true;
            }
        }
        return false;
    }

    protected int getDefaultBufferSize() {
        return 8192;
    }

    /**
     * On first use it allocates getDefaultBufferSize() bytes (8192) and zeroes both positions.
     * Later calls double the array and copy its contents, for example 8192 to 16384, so the
     * existing positions stay valid.
     */
    private void resizeBuffer() {
        byte[] current = this.buffer;
        if (current == null) {
            this.buffer = new byte[getDefaultBufferSize()];
            this.writePos = 0;
            this.readPos = 0;
            return;
        }
        byte[] resized = new byte[(current.length * 2)];
        byte[] old = this.buffer;
        System.arraycopy(old, 0, resized, 0, old.length);
        this.buffer = resized;
    }

    /**
     * Grows only when writing size more bytes past writePos would overrun the array, and each call
     * grows it at most once.
     */
    protected void ensureCapacity(int size) {
        byte[] current = this.buffer;
        if (current == null || current.length < this.writePos + size) {
            resizeBuffer();
        }
    }

    int available() {
        if (this.buffer != null) {
            return this.writePos - this.readPos;
        }
        return 0;
    }

    /**
     * Copies up to length bytes starting at readPos and advances readPos. Once every written byte
     * has been consumed it drops the buffer, so later calls see nothing available. With no buffer
     * it returns -1 after eof and 0 otherwise.
     */
    int readResults(byte[] target, int offset, int length) {
        if (this.buffer != null) {
            int min = Math.min(available(), length);
            byte[] source = this.buffer;
            int start = this.readPos;
            System.arraycopy(source, start, target, offset, min);
            int nextPos = this.readPos + min;
            this.readPos = nextPos;
            if (nextPos >= this.writePos) {
                this.buffer = null;
            }
            return min;
        }
        return this.eof ? -1 : 0;
    }
}
