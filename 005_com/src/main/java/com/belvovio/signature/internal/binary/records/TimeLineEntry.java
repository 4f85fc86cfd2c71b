/*
 * Pair of a timeline position and a duration that reads itself from a BinaryReader and writes
 * itself back in the same order, time then duration. TextInfoContainer counts each entry as six
 * bytes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/// <summary>
/// Represents a timeline info entry.
/// </summary>
public class TimeLineEntry {
    private long time;
    private int duration;

    /// Gets position in timeline.
    public long getTime() {
        return time;
    }


    public int getDuration() {
        return duration;
    }

    /// Creates a new instance.
    public TimeLineEntry(long time, int duration) {
        this.time = time;
        this.duration = duration;
    }

    TimeLineEntry(BinaryReader reader) {
        this.time = reader.readLong();
        // Read as an unsigned int into an int field; writeTo converts it with
        // ArrayHelper.intToUnsigned before writing it back.
        this.duration = reader.readUnsignedInt();
    }

    void writeTo(BinaryWriter writer) {
        writer.writeLong(time);
        writer.writeUnsignedInt(ArrayHelper.intToUnsigned(duration));
    }
}
