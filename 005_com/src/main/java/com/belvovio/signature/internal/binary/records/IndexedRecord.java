package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// Родительский класс для объектных записей, дополнительно содержащий уникальный индекс в области видимости
/// родителя
/// </summary>

public abstract class IndexedRecord extends OwnedRecord {
    /**
     * The body is exactly this 4-byte value. readBody, writeBody and getBodySize must stay in
     * step.
     */
    private int instance;

    /// <summary>
    /// Индекс записи среди дочерних записей родительской записи
    /// </summary>
    public final int getInstance() {
        return instance;
    }

    public final void setInstance(int value) {
        instance = value;
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(getInstance());
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    /**
     * The owning tree is handed on to OwnedRecord.
     */
    protected IndexedRecord(RecordTree record) {
        super(record);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        setInstance(reader.readInt32());
    }
}
