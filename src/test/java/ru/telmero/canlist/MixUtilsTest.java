/*
 * Checks MixUtils on fixed inputs: year strings with a range, an open end, no digits and null, and
 * MD5 hex against known digests.
 */
package ru.telmero.canlist;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import ru.telmero.canlist.utils.MixUtils;

public class MixUtilsTest {

    @Test
    public void parseYearsReadsStartAndStop() {
        assertEquals(List.of(2008, 2012), MixUtils.parseYears("2008-2012"));
        assertEquals(List.of(2015), MixUtils.parseYears("2015-"));
        assertEquals(List.of(), MixUtils.parseYears("n/a"));
        assertEquals(List.of(), MixUtils.parseYears(null));
    }

    @Test
    public void hashIsLowercaseHexMd5WithLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MixUtils.hash("abc"));
        // This digest starts with four zero bytes that BigInteger drops, and %032x pads the
        // remaining 24 hex digits back to 32.
        assertEquals("0000000018e6137ac2caab16074784a6", MixUtils.hash("jk8ssl"));
    }
}
