/*
 * Checks BitBuffer's append, which writes a bit a given number of times from the current position.
 * It also checks repeat, which stretches every stored bit into several bytes, and the behaviour
 * when the fixed capacity is exceeded.
 */
package app.bits;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BitBufferTest {

    @Test
    public void appendWritesFromPositionAndRepeatStretchesEachBit() {
        BitBuffer buffer = new BitBuffer(4);
        buffer.append(true, 1);
        // The calls write 1, then 0 twice, then 1, which fills all four slots and moves position
        // to 4.
        buffer.append(false, 2);
        buffer.append(true, 1);
        assertEquals(4, buffer.position);
        assertArrayEquals(new byte[] {1, 0, 0, 1}, buffer.data);
        // repeat(3) turns each of the four bytes into three copies, giving 4 × 3 = 12 bytes in the
        // same order.
        assertArrayEquals(new byte[] {1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1}, buffer.repeat(3));
        try {
            // Position already equals the capacity of 4, so one more bit runs off the array.
            buffer.append(true, 1);
            fail("appending past the end must throw");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
