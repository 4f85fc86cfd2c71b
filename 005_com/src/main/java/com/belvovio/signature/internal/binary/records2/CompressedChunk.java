package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.Convert;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;

class CompressedChunk extends Token {

    private int token;
    private int distance;
    private int length;

    @Override
    void read(BinaryReader reader) {
        final byte firstByte = reader.readByte();
        this.token = (((reader.readByte() & 255) << 8) + ((firstByte & 255) << 0)) & 0xFFFF;
    }

    @Override
    void write(BinaryWriter writer) {
        writer.writeUInt16(token & 0xFFFF);
    }

    @Override
    public void writeTo(BinaryWriter writer) {
        final MemoryStream chunk = TypeHelper.asType(writer.getBaseStream(), MemoryStream.class);
        int bitCount = getBitCount(writer.getBaseStream().getPosition());
        int shift = 16 - bitCount;
        int mask = getDistanceMask(shift);
        this.distance = ((token & 0xFFFF & mask) >> shift) + 1;
        mask = getLengthMask(bitCount);
        this.length = (token & 0xFFFF & mask) + 3;
        if (this.distance > writer.getBaseStream().getPosition()) {
            throw new DirException();
        }
        // Copy bytes already written, starting distance bytes back.
        for (int index = 0; index < this.length; index++) {
            writer.writeByte(chunk.getBuffer()[(int) (writer.getBaseStream().getPosition() - this.distance)]);
        }
    }

    public final int encodeMatch(int matchLength, int start, int currentOffset) {
        int position;
        distance = start - 1;
        int bitCount = this.getBitCount(currentOffset);
        int mask = 16 - bitCount;
        this.length = MathUtils.minInt(matchLength - 3, 0xFFFF >> bitCount);
        this.token = this.length & 0xFFFF;
        position = (this.distance << mask) & 0xFFFF;
        this.token = (token | position) & 0xFFFF;
        return this.length + 3;
    }

    private int getBitCount(long length) {
        int temp;
        temp = Convert.toInt32FromDouble(MathUtils.ceiling(MathUtils.logBase(length, 2.0)));
        if (temp < 4) {
            temp = 4;
        }
        return temp;

    }

    private int getDistanceMask(int bitCount) {
        return (Convert.toInt32FromDouble(MathUtils.pow(2.0, 16 - bitCount)) - 1) << bitCount;
    }

    private int getLengthMask(int bitCount) {
        return Convert.toInt32FromDouble(MathUtils.pow(2.0, 16 - bitCount)) - 1;
    }
}
