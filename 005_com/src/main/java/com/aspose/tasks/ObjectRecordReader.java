/*
 * Parses one record from a byte array into a TextTriple, adds it to the codec attributes and
 * returns the position after the record. All steps share the reader's position as a cursor, and
 * each one advances it by exactly the bytes it consumes, so the order of the calls must match the
 * layout of the data. Lengths come from 4-byte fields, and copyBytes throws
 * IndexOutOfBoundsException when a length runs past the data.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.converters.ArrayConverter;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ManagedException;

class ObjectRecordReader extends AbstractTokenReader {
    ObjectRecordReader(ExtendedData extendedData, byte[] data) {
        super(extendedData, data);
    }

    @Override
    int process(int start) {
        setPosition(start);
        // Skips two leading bytes before the first length-prefixed block.
        setPosition(getPosition() + 2);
        TextTriple triple = new TextTriple();
        readFirstBlock(triple);
        // The 2-byte type after the first block selects how the first part is read.
        int type = (int) ByteReader.readBigEndian(getData(), getPosition(), 2);
        setPosition(getPosition() + 2);
        // Types other than 13 and 51 read nothing more, so the triple is added with its first part
        // unset.
        switch (type) {
            case 13:
                readTaggedBlock(triple);
                break;
            case 51:
                readExtendedBlock(triple);
                break;
        }
        getCodec().getAttributes().add(triple);
        return getPosition();
    }

    /**
     * Reads a length-prefixed string with the primary encoding into the second part, checks a
     * 2-byte marker that must come to 62 after the two shiftLong passes, and then reads a second
     * length-prefixed string with the secondary encoding into the third part.
     */
    private void readFirstBlock(TextTriple triple) {
        int length = (int) ByteReader.readBigEndian(getData(), getPosition(), 4);
        setPosition(getPosition() + 4);
        byte[] bytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
        setPosition(getPosition() + length);
        triple.setSecondPart(EncodingProvider.getPrimary().decode(bytes));
        if (ArrayConverter.shiftLong(Long.valueOf(ArrayConverter.shiftLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(),
                2)), 11)), 10) != 62L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        setPosition(getPosition() + 2);
        int thirdLength = (int) ByteReader.readBigEndian(getData(), getPosition(), 4);
        setPosition(getPosition() + 4);
        byte[] thirdBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), thirdLength);
        setPosition(getPosition() + thirdLength);
        triple.setThirdPart(EncodingProvider.getSecondary().decode(thirdBytes));
    }

    /**
     * After the simple block, the optional section is read only when the next 2-byte value is 47;
     * otherwise the cursor stays just past the first part.
     */
    private void readExtendedBlock(TextTriple triple) {
        readSimpleBlock(triple);
        if (ByteReader.readBigEndian(getData(), getPosition(), 2) == 47L) {
            setPosition(getPosition() + 2);
            // Skips the 2-byte value 47 and then a 4-byte field before the next length.
            setPosition(getPosition() + 4);
            int length = (int) ByteReader.readBigEndian(getData(), getPosition(), 4);
            setPosition(getPosition() + 4);
            byte[] bytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
            EncodingProvider.getPrimary().decode(bytes);
            setPosition(getPosition() + length);
            setPosition(getPosition() + 6);
            // A value of 22 here embeds another first block, which overwrites the second and third
            // parts read earlier in process.
            if (ByteReader.readBigEndian(getData(), getPosition(), 2) == 22L) {
                setPosition(getPosition() + 2);
                readFirstBlock(triple);
            }
            // These skips happen whether or not the nested block was present.
            setPosition(getPosition() + 2);
            setPosition(getPosition() + 4);
            int secondLength = (int) ByteReader.readBigEndian(getData(), getPosition(), 4);
            setPosition(getPosition() + 4);
            byte[] secondBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), secondLength);
            EncodingProvider.getPrimary().decode(secondBytes);
            setPosition(getPosition() + secondLength);
            // After the second string, 6 + 16 + 4 = 26 fixed bytes are skipped to end the section.
            setPosition(getPosition() + 6);
            setPosition(getPosition() + 16);
            setPosition(getPosition() + 4);
        }
    }

    /**
     * Reads a 4-byte length and that many bytes, decoded with the primary encoding, into the first
     * part.
     */
    private void readSimpleBlock(TextTriple triple) {
        int length = (int) ByteReader.readBigEndian(getData(), getPosition(), 4);
        setPosition(getPosition() + 4);
        byte[] bytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
        triple.setFirstPart(EncodingProvider.getPrimary().decode(bytes));
        setPosition(getPosition() + length);
    }

    /**
     * Skips 4 bytes, reads a length-prefixed string into the first part, then skips 6 trailing
     * bytes, 14 bytes beyond the string in total.
     */
    private void readTaggedBlock(TextTriple triple) {
        setPosition(getPosition() + 4);
        int length = (int) ByteReader.readBigEndian(getData(), getPosition(), 4);
        setPosition(getPosition() + 4);
        byte[] bytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
        triple.setFirstPart(EncodingProvider.getPrimary().decode(bytes));
        setPosition(getPosition() + length);
        setPosition(getPosition() + 6);
    }
}
