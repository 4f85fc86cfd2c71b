package de.pelvodor.pronext.secureframework.common.signature.tlv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class TLVTest {

    /** A certificate file read from a card: one item, then the unused rest of the file. */
    @Test
    void firstItemIsCutFromAPaddedFile() {
        byte[] item = new TLV(Tag.parse(0x30), new byte[300]).toBinary();
        assertEquals("3082012c", Hex.toHexString(Arrays.copyOf(item, 4)));
        byte[] file = Arrays.copyOf(item, item.length + 50);
        assertTrue(TLV.isTlv(file));
        assertArrayEquals(item, TLV.firstTlvBinary(file));
        assertFalse(TLV.isTlv(Hex.decode("3082ffff00")));
    }

    /** Two-byte tags (7F49) and nested lists, as in a card's public key description. */
    @Test
    void constructedItemsKeepTheirChildren() {
        TLV key = TLV.parse(ByteBuffer.wrap(Hex.decode("7f490a81030100018603040506")));
        key.getTag().requireEquals(0x7f49);
        List<TLV> children = TLV.parseList(key.getValue());
        assertEquals(2, children.size());
        assertArrayEquals(Hex.decode("040506"), children.get(1).getValue().asBytes());
        assertArrayEquals(Hex.decode("7f490a81030100018603040506"), new TLV(key.getTag(), new ConstructedValue(children)).toBinary());
        assertThrows(IllegalArgumentException.class, () -> key.getTag().requireEquals(0x7f4a));
    }

    /** BER content of unknown length ends at the end-of-contents octets. */
    @Test
    void indefiniteLengthEndsAtEndOfContents() {
        ByteBuffer source = ByteBuffer.wrap(Hex.decode("30800201050000ff"));
        TLV sequence = TLV.parse(source);
        assertEquals(1, TLV.parseList(sequence.getValue()).size());
        assertEquals(7, source.position());
    }
}
