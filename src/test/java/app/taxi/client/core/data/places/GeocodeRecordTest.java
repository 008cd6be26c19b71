/*
 * Checks GeocodeRecord using one fully filled fixture. It covers the conversion of the primary and
 * alternate address halves into GeocodeResult, the mapping from kind.id to street, region or house
 * level, and which fields equals and hashCode take into account.
 */
package app.taxi.client.core.data.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.taxi.client.core.model.geo.GeocodeResult;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

public class GeocodeRecordTest {

    /**
     * Writes into the kind object that the new record already holds. The alternate half gets
     * values unlike the primary, so any mix-up between the two shows in the conversion test.
     */
    private static GeocodeRecord record(int kindId) {
        GeocodeRecord rec = new GeocodeRecord();
        rec.kind.id = kindId;
        rec.displayName = "Depot";
        rec.street = "Main St 5";
        rec.city = "Springfield";
        rec.latitude = 52.5;
        rec.longitude = 13.4;
        rec.altDisplayName = "Gate";
        rec.altStreet = "Side St 1";
        rec.altCity = "Shelbyville";
        rec.altLatitude = 48.1;
        rec.altLongitude = 11.6;
        rec.createdDate = new Date(1000);
        rec.updatedDate = new Date(2000);
        return rec;
    }

    @Test
    public void convertsPrimaryAndAlternateAddress() {
        GeocodeRecord rec = record(1);

        GeocodeResult primary = rec.toPrimaryResult();
        assertEquals("Depot", primary.displayName);
        assertEquals("Main St 5", primary.street);
        assertEquals("Springfield", primary.city);
        assertEquals(52.5, primary.latitude, 0);
        assertEquals(13.4, primary.longitude, 0);

        GeocodeResult alternate = rec.toAlternateResult();
        assertEquals("Gate", alternate.displayName);
        assertEquals("Side St 1", alternate.street);
        assertEquals("Shelbyville", alternate.city);
        assertEquals(48.1, alternate.latitude, 0);
        assertEquals(11.6, alternate.longitude, 0);
    }

    @Test
    public void levelFollowsKindId() {
        // Ids 0 to 16 fall into three separate levels, and 0 and 15 belong to none, so all three
        // level checks are false for them.
        for (int id : new int[] {2, 3, 4, 5, 11, 12, 14}) {
            GeocodeRecord rec = record(id);
            assertTrue(rec.isStreetLevel() && !rec.isRegionLevel() && !rec.isHouseLevel());
        }
        for (int id : new int[] {6, 7, 8, 9, 10, 13}) {
            GeocodeRecord rec = record(id);
            assertTrue(!rec.isStreetLevel() && rec.isRegionLevel() && !rec.isHouseLevel());
        }
        for (int id : new int[] {1, 16}) {
            GeocodeRecord rec = record(id);
            assertTrue(!rec.isStreetLevel() && !rec.isRegionLevel() && rec.isHouseLevel());
        }
        for (int id : new int[] {0, 15}) {
            GeocodeRecord rec = record(id);
            assertFalse(rec.isStreetLevel() || rec.isRegionLevel() || rec.isHouseLevel());
        }
    }

    @Test
    public void equalsIgnoresTimestampAndRankAndComparesKindById() {
        GeocodeRecord a = record(3);
        GeocodeRecord b = record(3);
        // This is a separate RecordKind with the same id. RecordKind.equals compares ids only, so
        // the records stay equal, and the HashSet keeping a single entry shows their hash codes
        // agree.
        b.kind = new RecordKind();
        b.kind.id = 3;
        // timestamp and rank are left out of the comparison, while the kind id, the alternate city
        // and updatedDate below each count.
        b.timestamp = 99;
        b.rank = 7;
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());

        b.kind.id = 4;
        assertNotEquals(a, b);
        b = record(3);
        b.altCity = "Capital City";
        assertNotEquals(a, b);
        b = record(3);
        // 3000 ms against the fixture's 2000 ms: a one-second difference in updatedDate alone
        // makes the records unequal.
        b.updatedDate = new Date(3000);
        assertNotEquals(a, b);
        assertNotEquals(a, "Depot");
    }
}
