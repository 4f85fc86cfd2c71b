/*
 * Sorts the records of one container into a list of RecordTree entries. The container's header
 * type decides the mode: in slide-list mode a new entry opens whenever the current one is
 * non-empty, and in the other mode records collect in the last existing entry. Records enter
 * through addRecord, directly or from readRecords while parsing. addRecord checks the type against
 * the container kind, picks or creates the current entry, then numbers the record relative to the
 * latest TextBoxRecord. Writing, size totals, text-box collection and shape lookup all walk the
 * entries in list order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.Enum;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

/// <summary>
/// Набор групп записей <see cref="RecordTree"/>, принадлежащих контейнеру
/// SlideListWithText либо ClientTextBox
/// </summary>
public class CmapEntrySet {
    /**
     * 0 for header type 4080, the kind whose error message names SlideListWithText, and 1 for any
     * other type; it selects which single record type checkAllowedType rejects.
     */
    private int containerKind;
    private boolean slideListMode;
    private EvalContext container;
    private GenericList<RecordTree> entries;
    private RecordTree currentEntry;
    private TextBoxRecord lastTextBox;
    /**
     * Running instance number given to NumberedRecord children; it drops back to 0 each time a
     * TextBoxRecord is added, so numbering restarts under every text box.
     */
    private short recordCounter;

    private void setContainer(EvalContext container) {
        this.container = container;
        // Only header type 4080 turns on slide-list mode and every other type falls to the default
        // branch; the container's header must already be set because it is read here.
        switch (this.container.getHeader().getType()) {
            case 4080:
                containerKind = 0;
                slideListMode = true;
                break;
            default:
                containerKind = 1;
                slideListMode = false;
                break;
        }
    }

    CmapEntrySet(EvalContext container) {
        currentEntry = null;
        recordCounter = 0;
        setContainer(container);
        entries = new GenericList<>();
    }

    CmapEntrySet(EvalContext container, GenericList<RecordTree> entries) {
        currentEntry = null;
        recordCounter = 0;
        setContainer(container);
        // A null list becomes an empty one so later size and addItem calls need no null checks; a
        // non-null list is assigned as given, so the caller and this set share the same list
        // object.
        if (entries == null) {
            entries = new GenericList<>();
        }
        this.entries = entries;
    }

    /// <summary>
    /// Последняя созданная пара записей
    /// </summary>
    public RecordTree getCurrentEntry() {
        return currentEntry;
    }

    /// <summary>
    /// Связанный контейнер: SlideListWithText либо ClientTextBox
    /// </summary>
    EvalContext getContainer() {
        return container;
    }

    /// <summary>
    /// Возвращает последнюю созданную пару записей либо создаёт новую
    /// </summary>
    /// <returns>Или новая, или последняя</returns>
    public RecordTree getOrCreateEntry() {
        // In slide-list mode a fresh entry is opened unless the current one is still empty, so a
        // blank entry is reused rather than duplicated. In the other mode one entry is shared: it
        // is created only when the list is empty, or re-picked from the last list item when
        // currentEntry is null.
        if (slideListMode) {
            if (currentEntry == null || !currentEntry.isEmpty()) {
                currentEntry = new RecordTree(this);
                entries.addItem(currentEntry);
            }
        } else {
            if (entries.size() == 0) {
                currentEntry = new RecordTree(this);
                entries.addItem(currentEntry);
            } else if (currentEntry == null) {
                currentEntry = entries.get_Item(entries.size() - 1);
            }
        }
        return currentEntry;
    }

    /// <summary>
    /// Добавляет в записи тексторих боксов новую запись, создавая новую текущую пару при необходимости
    /// </summary>
    /// <param name="record">Добавляемая запись</param>
    public void addRecord(RecordBase record) {
        // The type check comes first, so a rejected record throws before it is placed or numbered.
        // When the current entry refuses the type, slide-list mode opens a new entry, but the
        // other mode gets the same entry back from getOrCreateEntry and the record is still added
        // to it.
        checkAllowedType(record.getHeader().getType());
        if (currentEntry == null || !currentEntry.canAccept(record.getHeader().getType())) {
            getOrCreateEntry();
        }
        currentEntry.addChild(record);
        // Numbering runs after the record is attached to an entry, so a TextBoxRecord resets the
        // counter before any following NumberedRecord is given an instance.
        trackRecord(record);
    }

    private void trackRecord(RecordBase record) {
        if (record instanceof TextBoxRecord) {
            recordCounter = 0;
            lastTextBox = (TextBoxRecord) record;
        }
        if (record instanceof NumberedRecord) {
            // Post-increment: after a text box, the first NumberedRecord gets instance 0 and the
            // next gets 1.
            record.getHeader().setInstance(recordCounter++);
        }
    }

    /// <summary>
    /// Последняя установленная запись бокса
    /// </summary>
    public TextBoxRecord getLastTextBox() {
        return lastTextBox;
    }

    private void checkAllowedType(final int type) {
        // Each kind rejects exactly one record type with a BaseException naming the type and its
        // number; every other type returns without effect.
        switch (containerKind) {
            case 0:
                switch (type) {
                    case 3998:
                        throw new BaseException(StringUtils.format("SlideListWithText can't contain {0} ({1})", Enum.getName(RecordType.class, type), type));
                    default:
                        return;
                }
            case 1:
                switch (type) {
                    case 1011:
                        throw new BaseException(StringUtils.format("ClientTextBox can't contain {0} ({1})", Enum.getName(RecordType.class, type), type));
                    default:
                        return;
                }
        }
    }

    /// <summary>
    /// Метод, читающий записи из входного потока.
    /// </summary>
    /// <param name="reader">Поток, содержащий записи</param>
    /// <param name="length">Число байт для чтения</param>
    void readRecords(BinaryReader reader, int length) {
        RecordBase record;
        int p = 0;
        // Slide-list mode rebuilds the entry list from scratch. The other mode keeps its entries
        // and only resets the current entry, so currentEntry must already be non-null when this
        // runs.
        if (slideListMode) {
            entries.clear();
            currentEntry = null;
        } else {
            currentEntry.reset(true);
        }
        // The loop runs while more than a 4-byte tail remains, and each record advances p by its
        // body length plus the 8-byte header; a 12-byte body moves p by 20. The record is added
        // before its body is read, so a disallowed type throws before any body bytes are consumed.
        while (p + 4 < length) {
            RecordHeader header = new RecordHeader(reader);
            record = RecordFactory.createRecord(header, null, container, reader);
            addRecord(record);
            record.read(reader, header);
            p += record.getHeader().getLength() + 8;
        }
    }

    void writeEntries(BinaryWriter writer) {
        for (int i = 0; i < entries.size(); i++) {
            entries.get_Item(i).writeChildren(writer);
        }
    }

    public int getSerializedSize() {
        int res = 0;
        for (int i = 0; i < entries.size(); i++) {
            res += entries.get_Item(i).getSerializedSize();
        }
        return res;
    }

    /**
     * Gathers the user-edit record of each entry that has one, in entry order, and returns null
     * instead of an empty list when there are none.
     */
    public GenericList<TextBoxRecord> getTextBoxes() {
        GenericList<TextBoxRecord> tbz = new GenericList<>();
        for (int i = 0; i < entries.size(); i++) {
            RecordTree en = entries.get_Item(i);
            if (en.hasUserEdit()) {
                tbz.addItem(en.getUserEdit());
            }
        }
        if (tbz.size() > 0) {
            return tbz;
        }
        return null;
    }

    /**
     * Takes the first entry whose user-edit shape id equals id, plus as many following entries as
     * that record's flag bits say, counting the match itself. Flag bits 3 at index 5 give entries
     * 5, 6 and 7, cut short at the list end. A count of 0 or 1 yields only the match, and no match
     * yields null.
     */
    public final GenericList<RecordTree> findGroupForShapeId(final long id) {
        GenericList<RecordTree> group = null;
        for (int i = 0; i < entries.size(); i++) {
            RecordTree entry = entries.get_Item(i);
            if (entry.hasUserEdit()) {
                TextBoxRecord edit = entry.getUserEdit();
                if (edit.getShapeId() == id) {
                    group = new GenericList<>();
                    group.addItem(entry);
                    int nextEntries = edit.getFlagBits();
                    if (nextEntries > 1) {
                        for (int j = 1; j < nextEntries; j++) {
                            if (i + j < entries.size()) {
                                group.addItem(entries.get_Item(i + j));
                            }
                        }
                    }
                    break;
                }
            }
        }

        return group;

    }
}
