package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.model.receipts.TagSummary;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.result.ListResult;
import io.realm.Realm;

/** The user's tags (create, list, rename, delete, autocomplete) and the tag summaries of a period. */
public class TagJobsTest extends KitTestSupport {

    private Tag tag(String name) {
        return Realm.getDefaultInstance().where(RTag.class).equalTo("name", name).findFirst();
    }

    @Test
    public void userTagsAreCreatedListedRenamedAndDeleted() {
        User user = signUp("sam@example.com");
        value(kit.getReceiptApplication(user.getId()));
        ListResult<Tag> created = value(kit.createTags(user.getId(), Arrays.asList("fuel", "food")));
        assertEquals(2, created.pkValues.length());
        Tag fuel = tag("fuel");

        assertEquals("petrol", value(kit.updateTag(user.getId(), fuel.getId(), "petrol")).getName());
        assertEquals("NOT_FOUND", error(kit.updateTag(user.getId(), 99999, "x")).getKey());

        run(kit.deleteTag(user.getId(), fuel.getId()));
        ListResult<Tag> left = value(kit.getUserTags(user.getId()));
        assertEquals(1, left.pkValues.length());
        assertEquals("food", tag("food").getName());
        assertEquals(Collections.singletonList("food"), value(kit.getAutocompleteTags(user.getId())));
    }

    @Test
    public void aTagIsDeletedBeforeTheReceiptApplicationIsFetched() {
        User user = signUp("tia@example.com");
        value(kit.createTags(user.getId(), Collections.singletonList("fuel")));
        run(kit.deleteTag(user.getId(), tag("fuel").getId()));
        settle();
        assertNull(tag("fuel"));
    }

    @Test
    public void tagSummariesAreStoredOnTheirPeriod() {
        User user = signUp("tom@example.com");
        Receipt receipt = value(kit.createReceiptManually(user.getId(), "Shell", "travel", new Date(), "40.00", "40.00",
                "fuel", null, null, null, null, null, Collections.<Long>emptyList(), null));
        value(kit.updateReceiptTags(user.getId(), receipt.getId(), Collections.singletonList("car")));
        value(kit.getReceiptApplication(user.getId()));
        String period = value(kit.getReceipt(user.getId(), receipt.getId())).getPeriod().getKey();

        ListResult<TagSummary> summaries = value(kit.getTagSummaries(user.getId(), period));
        assertEquals(1, summaries.pkValues.length());
        TagSummary summary = Realm.getDefaultInstance().where(RPeriod.class).equalTo("key", period).findFirst()
                .getTag_summaries().get(0);
        assertEquals("car", summary.getName());
        assertEquals("40.00", summary.getReceiptsAmount());

        assertTrue(rootMessage(error(kit.getTagSummaries(user.getId(), "1999-00"))).contains("1999-00"));
    }
}
