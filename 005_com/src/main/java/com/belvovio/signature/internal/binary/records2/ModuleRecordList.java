package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;

class ModuleRecordList {

    private final int codePage;
    private final GenericList<KeyValueRecord> records = new GenericList<KeyValueRecord>();

    ModuleRecordList(int codePage) {
        this.codePage = codePage;
    }

    ModuleRecordList(CompoundStream stream, int codePage) {
        super();
        if (stream == null) {
            throw new ArgumentNullException2();
        }

        this.codePage = codePage;

        byte[] data = stream.getData();
        MemoryStream _memory = new MemoryStream(data);
        try {
            BinaryReader _reader = new BinaryReader(_memory);
            try {
                // The last two bytes hold the terminator.
                for (; _memory.getPosition() < data.length - 2; ) {
                    final KeyValueRecord record = new KeyValueRecord(this.codePage);
                    record.read(_reader);
                    records.addItem(record);
                }
                if (TypeHelper.castNumeric(_reader.readUInt16(), 8) != 0) {
                    throw new DirException();
                }
            } finally {
                if (_reader != null) {
                    _reader.dispose();
                }
            }
        } finally {
            if (_memory != null) {
                _memory.dispose();
            }
        }
    }

    void write(CompoundStream stream) {
        MemoryStream _memory = new MemoryStream();
        try {
            BinaryWriter _writer = new BinaryWriter(_memory);
            try {
                for (KeyValueRecord record : records) {
                    record.write(_writer);
                }
                _writer.writeUInt16(TypeHelper.castNumeric(0, 9));
                stream.setData(_memory.toArray());
            } finally {
                if (_writer != null) {
                    _writer.dispose();
                }
            }
        } finally {
            if (_memory != null) {
                _memory.dispose();
            }
        }
    }
}
