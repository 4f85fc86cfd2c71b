/*
 * Reads the "contents" stream of an ActiveX control and stores its property records in the
 * inherited controlData through a RecordReader. The header has two 16-bit values, which are
 * discarded, then two 32-bit masks. Before each group of reads, the reader's flags field is
 * switched to one of those masks. Each read call names a mask bit, a byte width and a property
 * key. Fixed-width values come first and the strings last, and this order of calls follows the
 * stream layout.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

abstract class ActiveXProperties extends ActiveXControl
{
    /**
     * Wraps the storage's "contents" stream in a BinaryReader and hands it to the reader
     * constructor.
     */
    protected ActiveXProperties(final CompoundStorage compoundStorage) throws Exception {
        this(new BinaryReader(compoundStorage.getStream("contents")));
    }
    
    protected ActiveXProperties(final BinaryReader binaryReader) throws Exception {
        super();
        binaryReader.readUInt16();
        binaryReader.readUInt16();
        // The first mask governs almost every record. The second mask, n2, is put in place only
        // for one size value and one string.
        final int n = (int)binaryReader.readUInt32();
        final int n2 = (int)binaryReader.readUInt32();
        final RecordReader recordReader = new RecordReader(binaryReader, this.controlData);
        recordReader.flags = n;
        recordReader.readIntValue(1, 4, 31010);
        recordReader.readIntValue(2, 4, 31005);
        recordReader.readIntValue(4, 4, 31000);
        recordReader.readIntValue(8, 4, 31075);
        recordReader.readIntValue(16, 1, 31020);
        recordReader.readIntValue(32, 1, 31080);
        recordReader.readIntValue(64, 1, 31085);
        recordReader.readIntValue(128, 1, 31045);
        recordReader.readIntValue(512, 2, 31090);
        recordReader.readIntValue(1024, 4, 31095);
        recordReader.readIntValue(2048, 2, 31100);
        recordReader.readIntValue(4096, 2, 31105);
        recordReader.readIntValue(8192, 2, 31110);
        recordReader.readIntValue(16384, 2, 31115);
        recordReader.readIntValue(32768, 2, 31120);
        recordReader.readIntValue(65536, 1, 31125);
        recordReader.readIntValue(131072, 1, 31130);
        recordReader.readIntValue(262144, 1, 31135);
        recordReader.readIntValue(1048576, 1, 31140);
        recordReader.readIntValue(2097152, 1, 31145);
        // These two results are kept because they are later passed as the length argument of the
        // string reads gated by the same bits (4194304 and 8388608). That is why the sizes must be
        // read before the string data.
        final int intValue = recordReader.readIntValue(4194304, 4, 31999);
        final int intValue2 = recordReader.readIntValue(8388608, 4, 31999);
        recordReader.readIntValue(16777216, 4, 31040);
        recordReader.readIntValue(33554432, 4, 31050);
        recordReader.readIntValue(67108864, 4, 31055);
        recordReader.readIntValue(134217728, 2, 31070);
        recordReader.readIntValue(268435456, 2, 31060);
        recordReader.readIntValue(536870912, 2, 31065);
        // Switches to the second mask for one value, then back to the first mask. The remaining
        // first-mask records follow in the stream.
        recordReader.flags = n2;
        final int intValue3 = recordReader.readIntValue(1, 4, 31999);
        recordReader.flags = n;
        // Bit 256 is skipped in the sequence of fixed-width values above and is read here, after
        // the sizes, as an 8-byte value.
        recordReader.readBytesValue(256, 8, 31025);
        recordReader.readStringValue(4194304, intValue, 31030);
        recordReader.readStringValue(8388608, intValue2, 31015);
        recordReader.flags = n2;
        recordReader.readStringValue(1, intValue3, 31155);
    }
}
