/*
 * Keeps path records in an OrderedDictionary keyed by their integer type, and moves them to and
 * from a binary stream. readRecords decodes a block of fixed six-byte entries into typed records,
 * then reads a payload for each BinaryDataRecord3 in a second pass. writeRecords writes the same
 * two-pass layout, with every record's fixed part before any payload. Both passes walk the same
 * dictionary enumeration, so payloads follow the dictionary's order in both directions. Lookups by
 * type return null for an absent type instead of throwing.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.ported.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.lib.ported.slides.collections.IEnumerator;
import com.belvovio.signature.internal.lib.ported.slides.collections.Generic.GenericSource;
import com.belvovio.signature.internal.lib.ported.slides.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.lib.ported.slides.collections.Generic.KeyValuePair;
import com.belvovio.signature.internal.lib.ported.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.lib.ported.slides.ms.System.Disposable;

import java.util.Iterator;

public class PathRecordCollection implements GenericSource<PathRecord2> {
    /**
     * The containsKey check comes first so that an absent type yields null rather than whatever
     * get_Item does for a missing key.
     */
    public final PathRecord2 getRecord(int type) {
        if (!records.containsKey(type))
            return null;
        return records.get_Item(type);
    }

    /**
     * The key comes from the argument, not from value.getType(), so a record can be stored under a
     * type other than its own.
     */
    public final void setRecord(int type, PathRecord2 value) {
        records.set_Item(type, value);
    }

    public final int getCount() {
        return records.size();
    }

    /**
     * Inserts the record keyed by its own type; addOrReplace calls this only when that type is
     * absent.
     */
    public final void add(PathRecord2 record) {
        records.addItem(record.getType(), record);
    }

    /**
     * Example: if a record of type 0x2BF is already stored, a new 0x2BF record replaces it through
     * set_Item; otherwise it goes through add.
     */
    public final void addOrReplace(PathRecord2 record) {
        if (!records.containsKey(record.getType()))
            add(record);
        else
            records.set_Item(record.getType(), record);
    }

    public final void clear() {
        records.clear();
    }

    public final boolean containsRecord(int type) {
        return records.containsKey(type);
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }

    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public final IGenericEnumerator<PathRecord2> getTypedEnumerator()
    {
        return this.records.getValues().getTypedEnumerator();
    }

    public final void removeRecord(int type) {
        records.removeItemByKey(type);
    }

    /**
     * Stream layout is recordCount fixed entries, then the binary payloads. Each entry is a 2-byte
     * id and a 4-byte value. The id holds the type in bits 0-13, the inst flag in bit 14 and the
     * extra flag in bit 15; extra marks a payload after the entries.
     */
    final void readRecords(BinaryReader reader, int unused, int recordCount) {
        // Becomes true when any entry has the extra bit set, so the payload pass runs only if at
        // least one such entry was seen.
        boolean hasBinaryDataRecord = false;
        for (int i = 0; i < recordCount; i++) {
            // Example: the id 0xC145 gives type 0x145 with inst and extra both true, so it becomes
            // an ElementArrayRecord; the id 0x02BF gives type 0x2BF with both flags clear, so it
            // becomes a PathFlagsRecord.
            int typewithflag = reader.readUInt16() & 0xFFFF;
            int type = typewithflag & 0x3FFF;
            boolean inst = (typewithflag & 0x4000) != 0;
            boolean extra = (typewithflag & 0x8000) != 0;
            // Read before any branch, so every entry consumes exactly 6 bytes and later entries
            // stay aligned.
            long value = reader.readUInt32();
            // add is called for every extra entry, even when its type is already present, and none
            // of these records receives the inst flag. The (int) cast narrows the value, so a
            // value above 0x7FFFFFFF turns negative.
            if (extra) {
                hasBinaryDataRecord = true;
                switch (type) {
                    // Any type without its own case becomes a plain BinaryDataRecord3.
                    default:
                        add(new BinaryDataRecord3(type, (int) value));
                        break;
                    case 0xC0:
                        add(new ExtendedTextRecord(type, (int) value));
                        break;
                    case 0xC5:
                        add(new TextRecord2(type, (int) value));
                        break;
                    case 0x145:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x146:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x151:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x152:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x155:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x156:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x157:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x197:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x1CF:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x383:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x3A0:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x504:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x508:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x54F:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x58F:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x5CF:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x60F:
                        add(new ElementArrayRecord(type, (int) value));
                        break;
                    case 0x380:
                        add(new DataRecord2(type, (int) value));
                        break;
                    case 0x3A9:
                        add(new EncodedBlobRecord(type, (int) value));
                        break;
                }
                // Skips the value branch below, so an extra entry never also becomes a value
                // record.
                continue;
            }
            // A type that is already present is read and then dropped, so among repeated non-extra
            // entries the first one wins; for example, two 0x7F entries leave only the first
            // Cell2.
            if (!records.containsKey(type)) {
                switch (type) {
                    default:
                        // This fallback is the only place that keeps the inst flag; the typed
                        // records below take only the value.
                        add(new FlaggedLongRecord(type, inst, value));
                        break;
                    case 0x7F:
                        add(new Cell2(value));
                        break;
                    case 0x85:
                        add(new LongValueRecord(value));
                        break;
                    case 0xBF:
                        add(new ConfigRecord(value));
                        break;
                    case 0xC3:
                        add(new GroupShapeContainer(value));
                        break;
                    case 0xC4:
                        add(new ShapeAtomContainer(value));
                        break;
                    case 0xFF:
                        add(new ShapeLockFlags(value));
                        break;
                    case 0x13F:
                        add(new ShapeFlags(value));
                        break;
                    case 0x17F:
                        add(new ShapeFlagsAtom2(value));
                        break;
                    case 0x181:
                        add(new LongValueAtom(value));
                        break;
                    case 0x1BF:
                        add(new FlagsRecord3(value));
                        break;
                    case 0x1FF:
                        add(new ShapePropertiesAtom(value));
                        break;
                    case 0x23F:
                        add(new DataLabels(value));
                        break;
                    case 0x2BF:
                        add(new PathFlagsRecord(value));
                        break;
                    case 0x2FF:
                        add(new FormatFlags(value));
                        break;
                    case 0x33F:
                        add(new PointCollection(value));
                        break;
                    case 0x39F:
                        add(new ShapeProtectionAtom(value));
                        break;
                    case 0x3BF:
                        add(new ShapeBooleanFlags(value));
                        break;
                }
            }
        }
        // binary payloads follow all fixed-size entries
        if (hasBinaryDataRecord) {
            // Payloads are read in the dictionary's enumeration order, and the null check skips
            // every value that is not a BinaryDataRecord3.
            Iterator iterator = records.getTypedEnumerator();
            try {
                while (iterator.hasNext())
                {
                    BinaryDataRecord3 dataRecord =
                            TypeHelper.tryCast
                                    (((KeyValuePair) iterator.next()).getValue(), BinaryDataRecord3.class
                                    );
                    if (dataRecord != null)
                        dataRecord.readBody(reader);
                }
            } finally {
                // Disposes the enumerator when it supports disposal, even if readBody throws.
                if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the number of bytes written: the base stream position after both passes minus the
     * position before them.
     */
    final int writeRecords(BinaryWriter writer) {
        int length1 = (int) writer.getBaseStream().getPosition();
        // The first pass writes every record's fixed part, in the same order the payload pass uses
        // next.
        Iterator iterator = records.getTypedEnumerator();
        try {
            while (iterator.hasNext()) {
                ((PathRecord2)
                        ((KeyValuePair) iterator.next()).getValue()).write(writer);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
        }
        // The second pass appends the payloads after all the fixed parts, which is the layout
        // readRecords consumes.
        iterator = records.getTypedEnumerator();
        try {
            while (iterator.hasNext()) {
                BinaryDataRecord3 dataRecord = TypeHelper.tryCast(((KeyValuePair) iterator.next()).getValue(), BinaryDataRecord3.class);
                if (dataRecord != null)
                    dataRecord.writeData(writer);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
        }
        return (int) writer.getBaseStream().getPosition() - length1;
    }

    /**
     * Adds up getSize over all records; each record class decides what its size covers.
     */
    int getTotalSize() {
        int num = 0;
        Iterator iterator = records.getTypedEnumerator();
        try {
            while (iterator.hasNext()) {
                num += ((PathRecord2)
                        ((KeyValuePair) iterator.next()).getValue()).getSize();
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
        }
        return num;
    }

    private OrderedDictionary<Integer, PathRecord2> records = new OrderedDictionary<Integer, PathRecord2>();
}
