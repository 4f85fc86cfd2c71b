/*
 * Parses a colour profile from a stream. load wraps the stream in a ProfileStreamReader, reads the
 * fixed header into header field by field, checks the signature and rendering intent, then reads
 * the tag table into TagRecord entries that hold only signature, offset and size. Tag payloads are
 * read later, on request, by getTagData. It reuses the same reader and seeks to each tag's offset,
 * so the stream given to load must stay usable and seekable while tags are requested. Calling load
 * again replaces the reader, clears the tag list and overwrites the fields of the same
 * ProfileHeader object.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

public class IccProfile {
    private ProfileStreamReader reader;
    private ProfileHeader header = new ProfileHeader();
    /**
     * Tag table in file order. Each TagRecord starts with null data until readTagData fills it.
     */
    private com.belvovio.signature.internal.c.a.cad.internal.imaging.core.collections2.FillFormat tags;

    public IccProfile() {
        this.reader = null;
        this.header = new ProfileHeader();
        this.tags = new com.belvovio.signature.internal.c.a.cad.internal.imaging.core.collections2.FillFormat();
    }

    /**
     * Must run before getTagData, because reader is null until then. The ProfileStreamReader
     * constructor rewinds the stream to position 0, so the header is always read from the start
     * whatever position the caller left.
     */
    public void load(com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.NodeContainer stream) {
        reader = new ProfileStreamReader(stream);
        readFields();
    }

    /**
     * The reads must follow the on-disk layout exactly, because each reader call advances the
     * stream. Reordering or removing one line shifts every field read after it.
     */
    private void readFields() {
        header.size = reader.readUInt32();
        header.cmmId = reader.readUInt32();
        header.version = reader.readUInt32();
        header.deviceClass = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(reader.readUInt32(), 10);
        header.colorSpace = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(reader.readUInt32(), 10);
        header.pcs = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(reader.readUInt32(), 10);
        // The six date fields go through readInt32, which reads a 16-bit value from the stream,
        // unlike the readUInt32 calls around them.
        header.date.year = reader.readInt32();
        header.date.month = reader.readInt32();
        header.date.day = reader.readInt32();
        header.date.hours = reader.readInt32();
        header.date.minutes = reader.readInt32();
        header.date.seconds = reader.readInt32();
        header.magic = reader.readUInt32();
        header.platform = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(reader.readUInt32(), 10);
        header.flags = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(reader.readUInt32(), 10);
        header.manufacturer = reader.readUInt32();
        header.model = reader.readUInt32();
        header.attributes = reader.readFixed32();
        header.renderingIntent = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt32(reader.readUInt32(), 10);
        // Dividing the raw value by 0x10000 (65536) scales it to a float: a raw 0x00010000 becomes
        // 1.0 and 0x00008000 becomes 0.5.
        header.illuminant.x = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toFloat(reader.readUInt32(), 10) / (float) 0x10000;
        header.illuminant.y = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toFloat(reader.readUInt32(), 10) / (float) 0x10000;
        header.illuminant.z = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toFloat(reader.readUInt32(), 10) / (float) 0x10000;
        header.creator = reader.readUInt32();
        // The 16-byte profile ID and the 28 reserved bytes are kept as raw arrays.
        // ProfileHeader.toString needs both to be set.
        header.profileId = reader.readBytes(0x10);
        header.reserved = reader.readBytes(28);

        // the header must carry the 'acsp' file signature
        if (com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(header.magic, 10) != com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(0x61637370L, 10))
            throw new com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException();
        // Only intents 0 to 3 are accepted. Any other value aborts the load with that value in the
        // message, and the header keeps the fields already read.
        if (header.renderingIntent != 3 && header.renderingIntent != 0 && header.renderingIntent != 1 && header.renderingIntent != 2)
            throw new com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException(com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil.format("Invalid rendering intent {0}", new Object[] {header.renderingIntent}));

        // The list is cleared before refilling, so a second load does not append to the previous
        // profile's tags.
        tags.clear();
        // One scratch entry is reused for every row. Each TagRecord gets its own copy (copy here,
        // then CloneTo in the TagRecord constructor), so later rows never overwrite earlier
        // records.
        TagTableEntry tagEntry = new TagTableEntry();
        long tagCount = reader.readUInt32();
        // each tag table entry takes 12 bytes within the declared profile size
        long maxTagCount = (header.size - reader.getPosition()) / 12;
        // Checking the count before the loop bounds how many records a value read from the file
        // can make the loop allocate.
        if (tagCount > maxTagCount)
            throw new com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException(com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil.format("Invalid tag count {0}", new Object[] {tagCount}));
        for (int i = 0; i < com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt64(tagCount, 10); i++) {
            tagEntry.tagSignature = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt32(reader.readUInt32(), 10);
            tagEntry.offset = reader.readUInt32();
            tagEntry.size = reader.readUInt32();

            tags.addItem(new TagRecord(tagEntry.copy()));
        }
    }

    /**
     * A linear search keeps the first record with a matching signature, so a duplicated signature
     * always resolves to its earliest entry. Returns null when nothing matches. Requires load to
     * have run first.
     */
    public com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase getTagData(int tagSig) {
        TagRecord tagRec = null;
        for (TagRecord vTagRec : (Iterable<TagRecord>) tags) {
            if (vTagRec.getTagEntry().tagSignature == tagSig) {
                tagRec = vTagRec;
                break;
            }
        }
        if (tagRec == null) return null;

        // tag data is read lazily on first request
        if (tagRec.getData() == null)
            readTagData(tagRec);
        // The parsed tag is cached in its record, so later calls return the same object without
        // touching the stream. If readTagData throws, the data stays null and the next call tries
        // again.
        return tagRec.getData();
    }

    /**
     * Checks the range against header.size, written as a subtraction so offset + size is never
     * computed. With size 1000, offset 990 and length 20 are rejected because 20 > 1000 - 990,
     * while length 10 passes.
     */
    private void readTagData(TagRecord info) {
        long profileSize = getHeader().size;
        if (info.getTagEntry().offset < 0 || info.getTagEntry().size < 0
                || info.getTagEntry().offset > profileSize
                || info.getTagEntry().size > profileSize - info.getTagEntry().offset)
            throw new com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException(com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil.format("Invalid tag offset {0}", new Object[] {info.getTagEntry().offset}));
        // The four bytes at the tag's offset are read first to choose the concrete TagBase through
        // TagBase.create. The position is then reset, so tagData.read sees the tag from its start,
        // including those four bytes.
        reader.setPosition(com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toUInt64(info.getTagEntry().offset, 10));
        com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase tagData = com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase.create(com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt32(reader.readUInt32(), 10));

        reader.setPosition(com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toUInt64(info.getTagEntry().offset, 10));
        tagData.read(reader);

        // A2B tags get setTicks(colorSpace, pcs) and B2A tags get the reverse order. Other
        // signatures, and data that asType does not convert to MultiCurveTagBase, are stored
        // unchanged.
        switch (info.getTagEntry().tagSignature) {
            // 'A2B0', 'A2B1', 'A2B2'
            case 0x41324230:
            case 0x41324231:
            case 0x41324232: {
                com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.MultiCurveTagBase curves = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.asType(tagData, com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.MultiCurveTagBase.class);
                if (curves != null)
                    curves.setTicks(getHeader().colorSpace, getHeader().pcs);
                break;
            }
            // 'B2A0', 'B2A1', 'B2A2'
            case 0x42324130:
            case 0x42324131:
            case 0x42324132: {
                com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.MultiCurveTagBase curves = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.asType(tagData, com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.MultiCurveTagBase.class);
                if (curves != null)
                    curves.setTicks(getHeader().pcs, getHeader().colorSpace);
                break;
            }
        }

        // Stored only after a successful read, so a failed read caches no partial data.
        info.setData(tagData);
    }

    /**
     * Returns the live header object, not a copy. A caller that changes it also changes the size
     * bound and colour spaces that readTagData uses.
     */
    public ProfileHeader getHeader() {
        return header;
    }
}
