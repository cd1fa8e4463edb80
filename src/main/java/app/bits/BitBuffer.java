/*
 * Holds one byte per bit, each 0 or 1, filled in order by append and expanded by repeat.
 */
package app.bits;

public final class BitBuffer {

    public final byte[] data;
    public int position;

    public BitBuffer(int numBits) {
        data = new byte[numBits];
        position = 0;
    }

    /**
     * Each entry is copied i times in a row: {1,0} with i=3 gives {1,1,1,0,0,0}.
     */
    public byte[] repeat(int i) {
        final byte[] newBuffer = new byte[data.length * i];
        for (int j = 0; j < newBuffer.length; j++) {
            newBuffer[j] = data[j / i];
        }
        return newBuffer;
    }

    public void append(boolean on, int numBits) {
        for (int i = 0; i < numBits; i++) {
            set(position++, on);
        }
    }

    public final void set(int pos, boolean on) {
        data[pos] = (byte) (on ? 1 : 0);
    }
}
