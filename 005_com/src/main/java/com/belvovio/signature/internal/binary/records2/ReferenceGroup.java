package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import java.util.Iterator;

class ReferenceGroup extends Element2 {

    private byte version;
    private final GenericList<ObjectRecord> objects = new GenericList<ObjectRecord>();

    @Override
    void read(BinaryReader reader) {
        this.version = reader.readByte();
        this.readObjects(reader);

    }

    @Override
    void write(BinaryWriter writer) {
        writer.writeByte((byte) 1);
        this.writeObjects(writer);
    }

    private void readObjects(BinaryReader reader) {
        if (((int) version & 0xff) != 1) {
            throw new InvalidOperationException2();
        }

        ObjectRecord record;
        do {
            record = new ObjectRecord();
            record.read(reader);
            objects.addItem(record);
        }
        while (hasMoreRecords(reader, record));
    }

    // Continues while data remains in the underlying stream.
    private boolean hasMoreRecords(BinaryReader reader, ObjectRecord record) {
        return (((record.getHeader().getSize() & 0xFFFFFFFFL) == 0xfffL) && (reader.getBaseStream().getPosition() != reader.getBaseStream().getLength()))
                || (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength());
    }

    private void writeObjects(BinaryWriter writer) {
        Iterator<ObjectRecord> iterator = objects.getEnumerator();
        try {
            for (; iterator.hasNext(); ) {
                ObjectRecord item = iterator.next();
                item.write(writer);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public final void setVersion(byte version) {
        this.version = version;
    }

    public final GenericList<ObjectRecord> getObjects() {
        return objects;
    }


}
