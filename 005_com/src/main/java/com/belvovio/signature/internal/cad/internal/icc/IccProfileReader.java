/*
 * Parses a colour profile from a random-access stream. load wraps the stream in a
 * ProfileStreamReader, which rewinds it to the start, and readHeader then fills the shared
 * ProfileHeader and a table of tag entries that hold only signature, offset and size. Tag contents
 * are decoded lazily: getTag finds an entry by signature and, on first request, loadTagData seeks
 * to its offset, builds the matching TagData and caches it in the entry. load must run before
 * getTag, since the reader is null until then, and the stream must stay usable afterwards because
 * getTag seeks within it.
 */
package com.belvovio.signature.internal.cad.internal.icc;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.collections.TagEntryList;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.exceptions.InvalidProfileException;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.NumberConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.tags.MatrixTagData;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.tags.TagData;
import com.belvovio.signature.internal.bundled.vendor.cad.shared.streams.RandomAccessStream;

public class IccProfileReader {
    /**
     * Null until load; every later read and seek goes through this reader and the stream position
     * it shares.
     */
    private ProfileStreamReader reader;
    private ProfileHeader header = new ProfileHeader();
    private TagEntryList tagTable;

    public IccProfileReader() {
        reader = null;
        header = new ProfileHeader();
        tagTable = new TagEntryList();
    }

    public void load(RandomAccessStream stream) {
        reader = new ProfileStreamReader(stream);
        readHeader();
    }

    /**
     * Reads strictly in file order with no seeking: readLong takes 4 bytes, readInt 2 and
     * readUnsignedInt 8, so six longs (24), the date (12), magic through model (16), attributes
     * (8), intent (4), illuminant (12), creator (4), profileId (16) and reserved (28) end at byte
     * 128, where the tag count starts.
     */
    private void readHeader() {
        header.size = reader.readLong();
        header.cmmId = reader.readLong();
        header.version = reader.readLong();
        header.deviceClass = NumberConverter.toUInt32(reader.readLong(), 10);
        header.colorSpace = NumberConverter.toUInt32(reader.readLong(), 10);
        header.pcs = NumberConverter.toUInt32(reader.readLong(), 10);
        header.date.year = reader.readInt();
        header.date.month = reader.readInt();
        header.date.day = reader.readInt();
        header.date.hours = reader.readInt();
        header.date.minutes = reader.readInt();
        header.date.seconds = reader.readInt();
        header.magic = reader.readLong();
        header.platform = NumberConverter.toUInt32(reader.readLong(), 10);
        header.flags = NumberConverter.toUInt32(reader.readLong(), 10);
        header.manufacturer = reader.readLong();
        header.model = reader.readLong();
        header.attributes = reader.readUnsignedInt();
        header.renderingIntent = NumberConverter.toInt32(reader.readLong(), 10);
        // Each illuminant component is scaled down by 65536, so a raw 98304 becomes 1.5.
        header.illuminant.x = NumberConverter.toFloat(reader.readLong(), 10) / 65536.0f;
        header.illuminant.y = NumberConverter.toFloat(reader.readLong(), 10) / 65536.0f;
        header.illuminant.z = NumberConverter.toFloat(reader.readLong(), 10) / 65536.0f;
        header.creator = reader.readLong();
        header.profileId = reader.readBytes(16);
        header.reserved = reader.readBytes(28);
        // the profile file signature must be 'acsp'
        if (NumberConverter.toUInt32(Long.valueOf(header.magic), 10)
                != NumberConverter.toUInt32(Long.valueOf(1633907568L), 10))
            throw new InvalidProfileException();

        // Cleared so that loading a second profile with the same reader keeps no entries from the
        // first.
        tagTable.clear();
        TagRecord record = new TagRecord();
        long count = reader.readLong();
        // each tag table entry takes 12 bytes and must lie within the profile
        long maxCount = (header.size - reader.getPosition()) / 12;
        if (count < 0 || count > maxCount)
            throw new InvalidProfileException();
        for (int i = 0; i < NumberConverter.toUInt32(count, 10); i++) {
            record.signature = NumberConverter.toInt32(reader.readLong(), 10);
            record.offset = reader.readLong();
            record.size = reader.readLong();
            // The same record is reused on each pass, so each entry gets its own copy and later
            // iterations do not alter stored entries.
            tagTable.addItem(new TagTableEntry(record.copy()));
        }
    }

    /**
     * Linear search returning the first entry whose signature matches, or null when none does;
     * data is loaded on the first call and the cached object is returned afterwards.
     */
    public TagData getTag(int signature) {
        TagTableEntry res = null;
        for (TagTableEntry item : (Iterable<TagTableEntry>) tagTable) {
            if (item.getTag().signature == signature) {
                res = item;
                break;
            }
        }
        if (res == null)
            return null;
        if (res.getData() == null)
            loadTagData(res);
        return res.getData();
    }

    private void loadTagData(TagTableEntry entry) {
        // The first four bytes at the tag offset choose the TagData subclass; the position is then
        // reset so data.read starts at the tag's first byte, including that signature.
        reader.setPosition(NumberConverter.toInt64(Long.valueOf(entry.getTag().offset), 10));
        TagData data = TagData.create(NumberConverter.toInt32(reader.readLong(), 10));
        reader.setPosition(NumberConverter.toInt64(Long.valueOf(entry.getTag().offset), 10));
        data.read(reader);

        // These six cases match the AToB0 to AToB2 and BToA0 to BToA2 values in TagSignature.
        // Direct tags convert from the header colour space to pcs, inverse tags the other way
        // round; other tags, or data that is not a MatrixTagData, are left as built.
        switch (entry.getTag().signature) {
        // Direct
        case 0x41324230:
        case 0x41324231:
        case 0x41324232:
            MatrixTagData mt = NumberConverter.<MatrixTagData>as(data, MatrixTagData.class);
            if (mt != null)
                mt.setColorSpaces(getHeader().colorSpace, getHeader().pcs);
            break;
        // Inverse
        case 0x42324130:
        case 0x42324131:
        case 0x42324132:
            mt = NumberConverter.<MatrixTagData>as(data, MatrixTagData.class);
            if (mt != null)
                mt.setColorSpaces(getHeader().pcs, getHeader().colorSpace);
            break;
        }
        entry.setData(data);
    }

    public ProfileHeader getHeader() {
        return header;
    }
}
