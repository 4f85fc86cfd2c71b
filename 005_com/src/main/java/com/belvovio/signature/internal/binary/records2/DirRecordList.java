package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.vendor.office.core.binary.helpers.NameTable;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.io.file.TextWriter;
import com.belvovio.signature.internal.vendor.office.core.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.vendor.office.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.core.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.vendor.office.core.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Ordered list of key=value directory entries; write emits them in the order they were read or
 * added.
 */
class DirRecordList {
    private GenericList<NamedEntry> records = new GenericList<NamedEntry>();
    /**
     * Index order here must match the switch cases in read; keys are matched case-sensitively.
     */
    private static final NameTable fieldNames =
            new NameTable("ID", "Module", "Name", "HelpContextID", "CMG", "DPB", "GC");

    void read(TextReader reader) {
        // The first entry must be ID; anything else throws DirException before any record is
        // added.
        DictionaryEntry entry = IniReader.readEntry(reader).toEntry();
        if (!"ID".equals(entry.getKey())) {
            throw new DirException();
        }
        IdRecord idRecord = new IdRecord((String) entry.getValue());
        records.addItem(idRecord);

        // Reads entries until one keyed GC; that GC entry is stored before the loop stops.
        while (true) {
            entry = IniReader.readEntry(reader);
            switch (fieldNames.indexOf((String) entry.getKey())) {
                case 0: {
                    // ID
                    idRecord = new IdRecord((String) entry.getValue());
                    records.addItem(idRecord);
                    break;
                }
                case 1: {
                    // Module
                    ModuleNameRecord2 record2 = new ModuleNameRecord2((String) entry.getValue());
                    records.addItem(record2);
                    break;
                }
                case 2: {
                    // Name
                    NameRecord nameRecord = new NameRecord((String) entry.getValue());
                    records.addItem(nameRecord);
                    break;
                }
                case 3: {
                    // HelpContextID
                    HelpContextRecord helpRecord = new HelpContextRecord((String) entry.getValue());
                    records.addItem(helpRecord);
                    break;
                }
                case 4: {
                    // CMG
                    CmgRecord cmgRecord = new CmgRecord((String) entry.getValue());
                    records.addItem(cmgRecord);
                    break;
                }
                case 5: {
                    // DPB
                    DpbRecord dpbRecord = new DpbRecord((String) entry.getValue());
                    records.addItem(dpbRecord);
                    break;
                }
                case 6: {
                    // GC
                    GcTypeRecord gcRecord = new GcTypeRecord((String) entry.getValue());
                    records.addItem(gcRecord);
                    break;
                }
                // Unrecognised keys are kept with their own key, so they are written back under
                // it.
                default: {
                    NamedTypeRecord namedRecord = new NamedTypeRecord((String) entry.getValue(), (String) entry.getKey());
                    records.addItem(namedRecord);
                    break;
                }
            }

            // A repeated ID does not end the list; only GC does.
            if (isEndKey((String) entry.getKey()))
                break;
        }
    }

    void write(TextWriter writer) {
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            ((NamedEntry) iterator.next()).writeTo(writer);
        }
    }

    /**
     * Adds ID, Name, HelpContextID, CMG, DPB and GC in that order; GC comes last, so read stops at
     * the end of this list when it is read back.
     */
    void addDefaults(String projectName) {
        ClassIdentifier localId = ClassIdentifier.getInstance();
        ClassIdentifier classId = localId.getClassId();
        IdRecord idRecord = new IdRecord(StringUtils.toUpper(classId.getValue("B")));
        records.addItem(idRecord);
        NameRecord nameRecord = new NameRecord(projectName);
        records.addItem(nameRecord);
        HelpContextRecord helpRecord = new HelpContextRecord("0");
        records.addItem(helpRecord);
        // Each Scrambler gets the project class id, a byte count and that many bytes: 4 zero bytes
        // here, one byte in each of the next two.
        Scrambler scrambler1 = new Scrambler(classId.getClassId(), 4L, new byte[]{0, 0, 0, 0});
        CmgRecord cmgRecord = new CmgRecord(scrambler1.toString());
        records.addItem(cmgRecord);
        Scrambler scrambler2 = new Scrambler(classId.getClassId(), 1L, new byte[]{0});
        DpbRecord dpbRecord = new DpbRecord(scrambler2.toString());
        records.addItem(dpbRecord);
        Scrambler scrambler3 = new Scrambler(classId.getClassId(), 1L, new byte[]{(byte) 0xFF});
        GcTypeRecord gcRecord = new GcTypeRecord(scrambler3.toString());
        records.addItem(gcRecord);
    }

    private boolean isEndKey(String key) {
        return "GC".equals(key);
    }
}
