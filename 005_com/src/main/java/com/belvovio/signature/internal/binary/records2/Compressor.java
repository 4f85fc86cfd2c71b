package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.ArrayCopier;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.SystemArray;

import java.util.Iterator;

/**
 * Compressor for binary blobs.
 *
 * <p>The data is split into 4096-byte chunks; each chunk becomes a
 * block of 8-token groups. Each group carries a flag byte telling
 * which tokens are back-references (matches of at least 3 bytes)
 * and which are literal bytes.
 */
public class Compressor {

    /**
     * Parse {@code data} as a compressed container and return the
     * bytes written by its tokens.
     *
     * @param data the compressed bytes; never null.
     * @return the decompressed bytes.
     */
    public static byte[] reformat(byte[] data) {
        if (data == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2();
        }
        return serialize(parseStream(data));
    }

    /**
     * Compress {@code data} into a {@link ReferenceGroup} and return
     * its serialised bytes.
     *
     * @param data the payload; never null or empty.
     * @return the serialised compressed bytes.
     */
    public static byte[] compress(byte[] data) {
        if (data == null || data.length == 0) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2();
        }
        ReferenceGroup referenceGroup = new ReferenceGroup();
        referenceGroup.setKind((byte) 1);
        com.belvovio.signature.internal.collections.Generic.GenericList<BytesHolder> chunks = splitIntoChunks(data);
        Iterator<BytesHolder> iterator = chunks.iterator();
        try {
            while (iterator.hasNext()) {
                BytesHolder chunk = iterator.next();
                ObjectRecord block = buildBlock(chunk);
                referenceGroup.getRecords().addItem(block);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, com.belvovio.signature.internal.dotnet.System.Disposable.class)) {
                ((com.belvovio.signature.internal.dotnet.System.Disposable) iterator).dispose();
            }
        }
        MemoryStream stream = new MemoryStream();
        byte[] result;
        try {
            BinaryWriter writer = new BinaryWriter(stream);
            try {
                referenceGroup.write(writer);
                result = stream.toArray();
            } finally {
                if (writer != null) {
                    writer.dispose();
                }
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        return result;
    }

    /**
     * Build a single compression-unit {@link ObjectRecord}
     * from {@code data}. Walks the chunk byte by byte, populating
     * 8-token {@link Group entries}: each entry is a
     * {@link SingleByteRecord} (literal) or
     * {@link CompressedChunk back-reference}, with the bit for
     * each back-reference set in the flags byte.
     */
    private static ObjectRecord buildBlock(BytesHolder data) {
        GenericList<Group> g = new GenericList<Group>();
        int[] newRecordFlag = new int[]{0};
        int len = 0;
        while (len < data.getBytes().length) {
            Group gr = new Group();
            newRecordFlag[0]++;
            int i = 0;
            while (i < 8 && len < data.getBytes().length) {
                int[] refoff = new int[]{len};
                Token token = findMatch(data.getBytes(), refoff);
                len = refoff[0];
                newRecordFlag[0]++;
                if (TypeHelper.isInstanceOf(token, CompressedChunk.class)) {
                    gr.setFlags((byte) (TypeHelper.toInt(gr.getFlags(), 6) | TypeHelper.toInt((byte) (1 << i), 6)));
                    newRecordFlag[0]++;
                }
                gr.getChildren().addItem(token);
                i++;
            }
            g.addItem(gr);
        }
        ProjectFlagsRecord header = new ProjectFlagsRecord();
        ObjectRecord mr = new ObjectRecord();
        mr.setHeader(header);
        header.setFlags((byte) 1);
        header.setKind((byte) 3);
        header.setValue(TypeHelper.shiftLeft(newRecordFlag[0] - 1, 9));
        Block dr = new Block(header.getValue(), true);
        mr.setData(dr);
        dr.setItems(g);
        return mr;
    }

    /**
     * Look for the longest match of the bytes at {@code refoff[0]}
     * with an earlier position. Returns a {@link CompressedChunk}
     * when the match is {@code >= 3} bytes long, otherwise a literal
     * {@link SingleByteRecord}; advances {@code refoff[0]} past the
     * consumed bytes.
     */
    private static Token findMatch(final byte[] data, int[] refoff) {
        int refLen = 0;
        int refOff = 0;
        int refPos = refoff[0] - 1;
        while (refPos >= 0) {
            int msgOff = refoff[0];
            int len = 0;
            for (int j = refPos; msgOff < data.length && TypeHelper.toInt(data[msgOff], 6) == TypeHelper.toInt(data[j], 6); j++) {
                len++;
                msgOff++;
            }
            if (len > refLen) {
                refLen = len;
                refOff = refPos;
            }
            refPos--;
        }
        if (refLen >= 3) {
            CompressedChunk chunk = new CompressedChunk();
            int val = chunk.encodeMatch(refLen, refoff[0] - refOff, refoff[0]);
            refoff[0] += val;
            return chunk;
        }
        SingleByteRecord rec = new SingleByteRecord();
        rec.setValue(data[refoff[0]]);
        refoff[0]++;
        return rec;
    }

    /**
     * Slice {@code data} into 4096-byte {@link BytesHolder} chunks.
     */
    private static GenericList<BytesHolder> splitIntoChunks(byte[] data) {
        GenericList<BytesHolder> h = new GenericList<BytesHolder>();
        int srcPos = 0;
        while (srcPos < data.length) {
            int len = srcPos + 4096 < data.length ? 4096 : data.length - srcPos;
            byte[] destArray = new byte[len];
            ArrayCopier.copy(SystemArray.wrap(data), srcPos, SystemArray.wrap(destArray), 0, len);
            h.addItem(new BytesHolder(destArray));
            srcPos += 4096;
        }
        return h;
    }

    /**
     * Write every token of every block in {@code g} (or the raw data
     * of blocks whose flags are not 1) into a fresh byte array.
     */
    private static byte[] serialize(ReferenceGroup g) {
        if (g.getRecords().size() == 0) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
        }
        MemoryStream dest = new MemoryStream();
        try {
            Iterator<ObjectRecord> records = g.getRecords().iterator();
            try {
                while (records.hasNext()) {
                    ObjectRecord mr = records.next();
                    MemoryStream tmp = new MemoryStream();
                    try {
                        BinaryWriter writer = new BinaryWriter(tmp);
                        try {
                            if (TypeHelper.toInt(mr.getHeader().getFlags(), 6) == 1) {
                                if (mr.getData().getItems().size() == 0) {
                                    throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
                                }
                                Iterator<Group> groups = mr.getData().getItems().iterator();
                                try {
                                    while (groups.hasNext()) {
                                        Group gr = groups.next();
                                        Iterator<Token> tokens = gr.getChildren().iterator();
                                        try {
                                            while (tokens.hasNext()) {
                                                Token ch = tokens.next();
                                                ch.writeTo(writer);
                                            }
                                        } finally {
                                            if (TypeHelper.isInstance(tokens, Disposable.class)) {
                                                ((Disposable) tokens).dispose();
                                            }
                                        }
                                    }
                                } finally {
                                    if (TypeHelper.isInstance(groups, Disposable.class)) {
                                        ((Disposable) groups).dispose();
                                    }
                                }
                            } else {
                                writer.writeBytes(mr.getData().getData());
                            }
                        } finally {
                            if (writer != null) {
                                writer.dispose();
                            }
                        }
                        byte[] buf = tmp.getBuffer();
                        dest.write(buf, 0, buf.length);
                    } finally {
                        if (tmp != null) {
                            tmp.dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(records, Disposable.class)) {
                    ((Disposable) records).dispose();
                }
            }
            return dest.getBuffer();
        } finally {
            if (dest != null) {
                dest.dispose();
            }
        }
    }

    /**
     * Parse {@code data} into a {@link ReferenceGroup}.
     */
    private static ReferenceGroup parseStream(byte[] data) {
        MemoryStream stream = new MemoryStream(data);
        try {
            BinaryReader reader = new BinaryReader(stream);
            try {
                ReferenceGroup group = new ReferenceGroup();
                group.read(reader);
                return group;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
}
