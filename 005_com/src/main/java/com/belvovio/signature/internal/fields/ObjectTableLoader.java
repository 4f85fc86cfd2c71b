/*
 * Builds a control tree from a compound storage. It reads a property mask and the properties it
 * selects from the "f" stream into controlData, then steps past optional extra data, shape entries
 * and site descriptors. Finally it creates one child control per site, either from the "o" stream
 * or from a sub-storage. Sites of class 7 recurse by constructing another ObjectTableLoader over
 * their own sub-storage. Children are added in site order to the list that getControlList returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.BWReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.common.Guid;
import com.belvovio.signature.internal.common.TextEncoding;

import java.util.ArrayList;
import java.util.List;

class ObjectTableLoader extends ActiveXControl {

    ObjectTableLoader(CompoundStorage pubState) throws Exception {
        ByteSource src;
        BWReader reader = new BWReader(
                src = pubState.getStream("f"));
        // The two leading 16-bit values are read only to advance past them.
        reader.readInt16();
        reader.readInt16();
        // The mask is read as unsigned 32 bits and narrowed to int; every test below uses a
        // bitwise AND, so a set top bit becoming the sign bit does not change the results.
        int mask = (int) (long) reader.readUInt32();
        PropertyMaskReader cr = new PropertyMaskReader(reader, controlData);
        cr.mask = mask;
        cr.incomingCharacterToken(2, 4, 31005);
        cr.incomingCharacterToken(4, 4, 31000);
        cr.incomingCharacterToken(8, 4, 31200);
        cr.incomingCharacterToken(0x40, 4, 31205);
        cr.incomingCharacterToken(0x80, 1, 31020);
        cr.incomingCharacterToken(0x100, 1, 31045);
        cr.incomingCharacterToken(0x200, 1, 31080);
        cr.incomingCharacterToken(0x2000, 4, 31210);
        cr.incomingCharacterToken(0x8000, 2, 31070);
        cr.incomingCharacterToken(0x10000, 1, 31215);
        cr.incomingCharacterToken(0x20000, 1, 31055);
        cr.incomingCharacterToken(0x40000, 4, 31050);
        // The value returned for bit 0x80000 is kept and later passed as the size to
        // readSizedProperty for id 31015.
        int sizedValue = cr.incomingCharacterToken(0x80000, 4, 31999);
        cr.incomingCharacterToken(0x100000, 2, 31220);
        cr.incomingCharacterToken(0x200000, 2, 31060);
        cr.incomingCharacterToken(0x400000, 4, 31225);
        cr.incomingCharacterToken(0x800000, 1, 31230);
        cr.incomingCharacterToken(0x2000000, 1, 31235);
        cr.incomingCharacterToken(0x4000000, 4, 31240);
        cr.incomingCharacterToken(0x8000000, 4, 31245);
        // Bit 0x1000000 carries no stream data; its presence is stored directly as boolean
        // property 31405.
        controlData.setValue(31405, (mask & 0x1000000) != 0);
        cr.readPairProperty(0x400, 8, 31250);
        cr.readPairProperty(0x800, 8, 31255);
        cr.readPairProperty(0x1000, 8, 31260);
        cr.readSizedProperty(0x80000, (int) sizedValue, 31015);
        cr.alignTo(4);
        // When bit 0x100000 is set, a 16-byte Guid, fixed-width fields of 1, 2, 1, 2 and 4 bytes,
        // and a byte string prefixed by its length follow, and they are read so the reader moves
        // past them. The length is masked with 0xFF, giving 0 to 255.
        if ((0x100000 & mask) != 0) {
            BWReader extraReader = reader;
            Guid guid = null;
            byte[] guidBytes = null;
                guid = new Guid(guidBytes = reader.readBytes(16));
            Sentinel sentinel = new Sentinel();
                extraReader.readByte();
                extraReader.readUInt16();
                extraReader.readByte();
                extraReader.readUInt16();
                extraReader.readInt32();
            int textLength = extraReader.readByte() & 0xFF;
            byte[] textBytes = null;
                textBytes = extraReader.readBytes(textLength);
                TextEncoding.getDefault().decode(textBytes);
        }
        // bit 0x8000 of property 31205 means no shape entries are stored
        int shapeCount = (((Integer) controlData.getEffectiveValue(31205)).intValue() & 0x8000) != 0 ? 0
                : reader.readInt16() & 0xFFFF;
        // The count is an unsigned 16-bit value from 0 to 65535; each ShapeUtils reads its own
        // entry from the same reader.
        ShapeUtils[] shapes = new ShapeUtils[shapeCount];
			int shapeIndex=0;
        for ( ; shapeIndex < shapes.length; shapeIndex++) {
			shapes[shapeIndex] = new ShapeUtils(reader);
		}
        // The site count is an unsigned 32-bit value kept in a long; the 32-bit value after it is
        // read only to skip it.
        long siteCount = (long) reader.readUInt32();
            reader.readUInt32();
        // The start position is recorded so the header's bytes can be padded to a 4-byte boundary.
        // Two flag bytes plus the optional extra byte make 3 bytes and padding 1; without the
        // extra byte it is 2 bytes and padding 2.
        long startPosition = reader.getBaseStream().getPosition();
            reader.readInt8();
        int siteFlags = reader.readInt8();
        int hasExtraByte = (0x80 & siteFlags) != 0 ? 1 : 0;
            if (hasExtraByte != 0)
                reader.readByte();
        int consumed = (int) (reader.getBaseStream().getPosition() - startPosition);
        int padding = consumed % 4 == 0 ? 0 : 4 - consumed % 4;
            reader.getBaseStream().setPosition(reader.getBaseStream().getPosition()+(padding));
        // Each PropertySetReader reads one site descriptor, in stream order.
        List<PropertySetReader> siteList = new ArrayList<PropertySetReader>();
			long siteIndex=0;
        for ( ; siteIndex < siteCount; siteIndex++) {
			siteList.add(new PropertySetReader(reader));
		}
        PropertySetReader[] sites = siteList.toArray(new PropertySetReader[siteList.size()]);

            BWReader objectReader=new BWReader( pubState.getStream("o"));
        // The offset adds up each site's getCodePage value, and after each control the "o" reader
        // is moved to that running total. Each control therefore starts at the sum of the earlier
        // values, however many bytes its constructor read: with values 40 and 24, the second
        // starts at 40 and the third at 64.
        int offset = 0;
			int entryIndex=0;
        for ( ; entryIndex < sites.length; entryIndex++) {
				PropertySetReader site=sites[entryIndex];
            int clsIndex = site.getFlags();
            ActiveXControl control;
            // Classes 7, 14 and 57 open a sub-storage named by getFormattedVersion; the other
            // listed classes read from the shared "o" reader. Any other class id throws
            // IllegalStateException and ends the whole load.
            switch (clsIndex) {
                case 7:
                    control = new ObjectTableLoader(pubState.getStorage(site.getFormattedVersion()));
                    break;
                case 12:
                    control = new TiffTagReader(objectReader);
                    break;
                case 14:
                    control = new FrameControl(pubState.getStorage(site.getFormattedVersion()));
                    break;
                case 16:
                    control = new TableStream(objectReader);
                    break;
                case 17:
                    control = new HeaderParser(objectReader);
                    break;
                case 18:
                    control = new TabStripControl(objectReader);
                    break;
                case 21:
                    control = new LabelControl(objectReader);
                    break;
                case 23:
                    control = new TextBoxControl(objectReader);
                    break;
                case 24:
                    control = new ObjectPropertiesEntry(objectReader);
                    break;
                case 25:
                    control = new RecordWrapper(objectReader);
                    break;
                case 26:
                    control = new CheckBoxControl(objectReader);
                    break;
                case 27:
                    control = new SourceReader(objectReader);
                    break;
                case 28:
                    control = new StreamReaderWrapper(objectReader);
                    break;
                case 47:
                    control = new TiffTagWriter(objectReader);
                    break;
                case 57:
                    control = new SourceWrapper(pubState.getStorage(site.getFormattedVersion()));
                    break;
                default:
                    throw new IllegalStateException("Unexpected clsIndex value " + site.getFlags());
            }
			getControlList().add(control);
            offset += site.getCodePage();
			objectReader.getBaseStream().setPosition((long) offset);
        }
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor adds children.
     */
    private ControlList children = new ControlList();

    @Override
    public ControlList getControlList() {
        return children;
    }
}
