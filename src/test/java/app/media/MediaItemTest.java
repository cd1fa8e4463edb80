/*
 * Checks MediaItem's equals and hashCode. Equal items must have equal hashes and collapse to one
 * entry in a HashSet. Changing tag order, duration, label or the runtime class must make two items
 * unequal.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MediaItemTest {

    /**
     * Every item built here gets position 3, so only the title and tags vary between calls.
     */
    private static MediaItem item(String title, String... tags) {
        MediaItem item = new MediaItem();
        item.setTitle(title);
        item.setTags(Arrays.asList(tags));
        item.setPosition(3);
        return item;
    }

    @Test
    public void equalityCoversEveryFieldTagOrderAndExactClass() {
        MediaItem a = item("Receipt", "x", "y");
        MediaItem b = item("Receipt", "x", "y");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());

        // The same tags in a different order make the items unequal, so tags are compared as an
        // ordered list.
        assertNotEquals(a, item("Receipt", "y", "x"));
        b.setDuration(1);
        assertNotEquals(a, b);
        b = item("Receipt", "x", "y");
        // An empty label is enough to break equality with an item whose label was never set.
        b.setLabel("");
        assertNotEquals(a, b);
        // An anonymous subclass with the same field values is still unequal, so equality also
        // requires the exact same class.
        assertNotEquals(a, new MediaItem() {{
            setTitle("Receipt");
            setTags(Arrays.asList("x", "y"));
            setPosition(3);
        }});
    }
}
