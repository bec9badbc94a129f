/*
 * Checks the two CAEN lookups, Caen_NOU.cautaCaen_NOU and Caen.cautaCaen. A code written without
 * its leading zero is padded to four digits, and a code found in the table also gets its
 * description. An unknown code comes back as the bare padded code, and null or empty input gives
 * an empty string.
 */
package s1039;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CaenTest
{
    @Test
    void cautaCaenNou()
    {
        assertEquals("0111 - Cultivarea cerealelor (excluzand orezul), plantelor leguminoase si a plantelor oleaginoase", Caen_NOU.cautaCaen_NOU("111"));
        assertEquals("0117", Caen_NOU.cautaCaen_NOU("117"));
        assertEquals("", Caen_NOU.cautaCaen_NOU(null));
        assertEquals("", Caen_NOU.cautaCaen_NOU(""));
        assertEquals("9999", Caen_NOU.cautaCaen_NOU("9999"));
    }

    @Test
    void cautaCaenVechi()
    {
        assertEquals("0111 - Cultivarea cerealelor (exclusiv orez), plantelor leguminoase si a plantelor producatoare de seminte oleaginoase", Caen.cautaCaen("111"));
        // The old table has no description for 0148, and it describes 0111 in other words than the
        // new table.
        assertEquals("0148", Caen.cautaCaen("148"));
        assertEquals("", Caen.cautaCaen(null));
        assertEquals("", Caen.cautaCaen(""));
        assertEquals("9999", Caen.cautaCaen("9999"));
    }
}
