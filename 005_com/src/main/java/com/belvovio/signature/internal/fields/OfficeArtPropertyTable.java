/*
 * Stores OfficeArt properties in an int-keyed map by property id, and moves them to and from a
 * stream in two passes. The first pass covers a fixed header for every property, and the second
 * covers the bodies of the complex ones, which follow all the headers in getByIndex order.
 * readProperties chooses a record class for each header from its id and its complex bit.
 * writeProperties emits the headers and then the bodies, and returns how many bytes it wrote.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.IntKeyMap;

/**
 * Table of properties, keyed by the property id.
 */
final class  OfficeArtPropertyTable extends IntKeyMap {
    /**
     * Adds a property to the table.
     */
    final void addProperty(OfficeArtProperty prop) {
        // The key is getId. readProperties checks containsKey before calling this, so a duplicate
        // id from the stream never reaches add.
        add(prop.getId(), prop);
    }

    /**
     * Adds an integer property to the table.
     * @param id
     *            Id of the property.
     * @param value
     *            Value to add.
     */
    final void addIntProperty(int id, int value) {
        // A FlagRecord is also what readProperties builds for any header without the complex bit.
        OfficeArtProperty prop = new FlagRecord(id, value);
        addProperty(prop);
    }

    /**
     * Adds a string property to the table.
     * @param id
     *            Id of the property.
     * @param value
     *            Value to add.
     */
    final void addStringProperty(int id, String value) {
        // StringRecord is the class readProperties chooses for string ids such as 896 or 1921.
        OfficeArtProperty prop = new StringRecord(id, value);
        addProperty(prop);
    }

    /**
     * Reads properties from the stream.
     * @param reader
     *            The reader.
     * @param count
     *            Count of properties.
     * @param logHandler
     *            Context.
     */
    final void readProperties(BinaryReader reader, int count, ErrorHandler logHandler) throws Exception {
        OfficeArtProperty prop;
        // Read the property headers
        for (int i = 0; i < count; i++) {
            // The low 14 bits (0x3FFF) are the id and bit 15 (0x8000) marks a complex property.
            // For example, 0x8382 gives id 898, complex, which becomes a hyperlink record.
            int flags = reader.readUInt16() & 0xFFFF;
            int id = flags & 0x3FFF;
            boolean isComplex = (flags & 0x8000) != 0;
            // For a complex property this field is the byte length of its body, which is read
            // later; for a simple one it is the value itself.
            int data = reader.readInt32();
            if (isComplex) {
                // Clearing the low six bits gives the 64-id group of the id; for example, 1350 &
                // ~0x3f = 1344.
                switch (id & ~0x3f) {
                    case 448:
                    case 1344:
                    case 1408:
                    case 1472:
                    case 1536:
                    case 1600:
                        // Ids of these groups are shifted by the group offset before the lookup
                        switch (id - ((id & ~0x3f) - 448)) {
                            // For id 1350, the group is 1344 and 1350 - 896 = 454, so the property
                            // becomes a string. Id 1359 maps to 463, a vertex array.
                            case 454:
                                prop = new StringRecord(id, data);
                                break;
                            case 463:
                                prop = new VertexArrayRecord(id, data);
                                break;
                            default:
                                // Unknown ids are still kept, as a BlobDataRecord, after a
                                // warning.
                                ShapeUtils.addWarning(
                                        logHandler,
                                        10,
                                        "Unknown OfficeArt property found 0x{0:x4}, ignored.",
                                        id);
                                prop = new BlobDataRecord(id, data);
                                break;
                        }
                        break;
                    default:
                        // Ids outside the six groups are matched exactly.
                        switch (id) {
                            case 192:
                            case 197:
                            case 261:
                            case 272:
                            case 391:
                            case 896:
                            case 897:
                            case 909:
                            case 910:
                            case 919:
                            case 922:
                                prop = new StringRecord(id, data);
                                break;
                            case 325:
                            case 326:
                            case 337:
                            case 338:
                            case 341:
                            case 342:
                            case 343:
                            case 407:
                            case 899:
                            case 1284:
                            case 1288:
                                prop = new VertexArrayRecord(id, data);
                                break;
                            case 780:
                                prop = new ComplexPropertyRecord(id, data);
                                break;
                            case 898:
                                prop = new OfficeArtHyperlinkRecord(id, data);
                                break;
                            case 1792:
                                prop = new OfficeArtTagRecord(id, data);
                                break;
                            case 1921:
                            case 1922:
                            case 1923:
                            case 1924:
                            case 1925:
                            case 1926:
                            case 1927:
                            case 1928:
                                prop = new StringRecord(id, data);
                                break;
                            default:
                                ShapeUtils.addWarning(
                                        logHandler,
                                        10,
                                        "Unknown OfficeArt property found 0x{0:x4}, ignored.",
                                        id);
                                prop = new BlobDataRecord(id, data);
                                break;
                        }
                        break;
                }
            } else {
                // Without the complex bit, the 32-bit field is the value and no body follows.
                prop = new FlagRecord(id, data);
            }
            // The first property with a given id wins. A later duplicate is warned about and not
            // added, so its body is not read in the second pass.
            if (containsKey(prop.getId())) {
                ShapeUtils.addWarning(logHandler, 10,
                        "OfficeArt property with duplicated Id {0} was read, ignored.", id);
            } else
                addProperty(prop);
        }

        // Read the data of complex properties
        for (int i = 0; i < getCount(); i++) {
            // Second pass: each complex record in the table reads its own body, in table order.
            prop = (OfficeArtProperty) getByIndex(i);
            if (prop.isComplex())
                ((OfficeArtComplexProperty)prop).readBody(reader);
        }
    }

    /**
     * Writes the properties to the stream.
     * @param writer
     *            The writer.
     * @return Number of bytes written.
     */
    final int writeProperties(BinaryWriter writer) throws Exception {
        // The start position is kept so that the returned size covers both headers and bodies.
        int offset = (int) writer.getStream().getPosition();
        OfficeArtProperty prop;
        for (int i = 0; i < getCount(); i++) {
            prop = (OfficeArtProperty) getByIndex(i);

            // Write header of the item: the id with flag bits, then the value or the data size
            int data = prop.getId();
            // Bit 14 (0x4000) is set only for ids 260, 261, 390, 391, 453 and 454, whatever class
            // the record has.
            boolean isComplex = false;
            switch (prop.getId()) {
                case 260:
                case 261:
                case 390:
                case 391:
                case 453:
                case 454:
                    isComplex = true;
                    break;
            }
            if (isComplex)
                data |= 0x4000;
            // Bit 15 comes from the record itself; a hyperlink with id 898 gives the header word
            // 0x8382.
            if (prop.isComplex())
                data |= 0x8000;
            writer.writeInt16((short) data);
            // A complex property writes its body length here, so it has to equal the byte count
            // its writeBody emits in the loop below.
            writer.writeInt32(prop.isComplex()
                    ? ((OfficeArtComplexProperty)prop).getDataSize()
                    : prop.getSimpleValue());
        }

        // Write the data of complex properties
        for (int i = 0; i < getCount(); i++) {
            // The bodies come after all the headers, in the same order as the headers, which is
            // the order readProperties reads them in.
            prop = (OfficeArtProperty) getByIndex(i);
            if (prop.isComplex())
                ((OfficeArtComplexProperty)prop).writeBody(writer);
        }

        // The difference between the start and end positions is the total number of bytes written.
        int size = (int) writer.getStream().getPosition() - offset;
        return size;
    }
}
