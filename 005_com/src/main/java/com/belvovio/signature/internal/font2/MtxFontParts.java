/*
 * Splits an Mtx font into its header and three byte blocks, using the header's data and code
 * offsets as the boundaries. On top of the header's own checks, it requires the code offset to be
 * strictly greater than the data offset and the data offset to be at least 10. This keeps the data
 * block non-empty and keeps it out of the header.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.ArrayCopier;
import com.belvovio.signature.internal.core.api.shared.ms.System.ByteHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

class MtxFontParts {
    public MtxFontHeader header;
    public byte[]        firstBlock;
    public byte[]        dataBlock;
    public byte[]        codeBlock;

    public MtxFontParts(byte[] data) {
        header = new MtxFontHeader(data);
        if (TypeHelper.toInt(header.version, 6) != 3) {
            throw new InvalidOperationException2(StringUtils.concatAll("Mtx font version is incorrect. Supported '3' but was ",
                    ByteHelper.byteToString(header.version)));
        }
        if (header.codeBlockOffset <= header.dataBlockOffset) {
            throw new InvalidOperationException2("Incorrect structure of Mtx font. CodeBlockOffset less or equal to DataBlockOffset.");
        }
        if (header.dataBlockOffset < TypeHelper.toInt((byte) 10, 6)) {
            throw new InvalidOperationException2("Incorrect structure of Mtx font. DataBlockOffset points inside the header.");
        }
        // The first block runs from byte 10 to the data offset, the data block up to the code
        // offset, and the code block to the end. Example: 100 bytes with offsets 30 and 70 give
        // blocks of 20, 40 and 30 bytes.
        firstBlock = new byte[header.dataBlockOffset - TypeHelper.toInt((byte) 10, 6)];
        dataBlock = new byte[header.codeBlockOffset - header.dataBlockOffset];
        codeBlock = new byte[data.length - header.codeBlockOffset];
        ArrayCopier.copy(SystemArray.wrap(data), TypeHelper.toInt((byte) 10, 6), SystemArray.wrap(firstBlock), 0, firstBlock.length);
        ArrayCopier.copy(SystemArray.wrap(data), header.dataBlockOffset, SystemArray.wrap(dataBlock), 0, dataBlock.length);
        ArrayCopier.copy(SystemArray.wrap(data), header.codeBlockOffset, SystemArray.wrap(codeBlock), 0, codeBlock.length);
    }
}
