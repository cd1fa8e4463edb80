package io.onetap.kit.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The org.json rules the kit's handlers rely on. */
@RunWith(RobolectricTestRunner.class)
public class JsonObjectTest {

    @Test
    public void parsesLenientlyCoercesAndEscapesSlashes() throws Exception {
        JsonObject object = new JsonObject("{uuid:ab-12, url:\"a/b\", n:\"12.50\", ids:[1,2], o:{}, z:null}");
        assertEquals("ab-12", object.getString("uuid"));
        assertEquals(12.5, object.getDouble("n"), 0);
        assertEquals("[1,2]", object.getString("ids"));
        assertTrue(object.get("o") instanceof JsonObject);
        assertTrue(object.getJsonArray("ids").get(0) instanceof Integer);
        assertSame(JsonObject.NULL, object.get("z"));
        assertEquals("", object.optString("missing"));
        assertTrue(object.toString().contains("a\\/b"));
        assertSame(object, object.put("k", 1L).put("k", (Object) null));
        assertTrue(!object.has("k"));
    }

    @Test
    public void missingKeysAndBadTextThrowTheCheckedException() {
        try {
            new JsonObject().get("missing");
            fail();
        } catch (JsonException expected) {
        }
        try {
            new JsonArray("");
            fail();
        } catch (JsonException expected) {
        }
    }
}
