/*
 * Builds a write-only record body made of a ClassIdentifier followed by a caller-supplied byte
 * payload; readBody throws NotImplementedException.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.ClassIdentifier;

public final class RawBlipRecord extends OleRecordBase {
    private final ClassIdentifier hashState = new ClassIdentifier();
    private final byte[] payload;

    @Override
    public ClassIdentifier getClassIdentifier() {
        return hashState;
    }

    public RawBlipRecord(ClassIdentifier classId, byte[] data) {
        if (data == null) {
            // classId is not checked; a null value fails at CopyTo with a NullPointerException.
            throw new ArgumentNullException2("data");
        }
        classId.CopyTo(hashState);
        // The reference is kept as given, so later changes to the caller's array show up in what
        // is written.
        this.payload = data;
    }

    @Override
    public long getSize() {
        // The 16 counts the identifier bytes written first, e.g. a 100-byte payload gives 116.
        return ((long) 16 + (long) (payload.length) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    @Override
    public void readBody(BinaryReader reader) {
        throw new NotImplementedException();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeBytes(hashState.getBytes());
        writer.writeBytes(payload);
    }

    @Override
    public String getName() {
        return "";
    }
}
