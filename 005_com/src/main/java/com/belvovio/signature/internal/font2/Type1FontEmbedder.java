/*
 * Writes a subset of a Type1 font in PFB form to outputStream. The ASCII part of the source file
 * is copied up to and including the "currentfile eexec" keyword. The charstring data is then
 * filtered so that only entries matching a used glyph name remain, encrypted, and emitted as one
 * binary segment. The original file is copied again from its run of trailing zeroes onward. The
 * resolver supplies the used names and the glyph table, and its glyph table data is replaced by
 * the filtered bytes.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.utils.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

public class Type1FontEmbedder extends FontSaver {
    @Override
    public void embed() {
        // Only a glyph resolver carries the used glyph names, so for any other font file nothing
        // is written.
        if (Operators.isInstanceOf(fontFile, Type1GlyphResolver.class)) {
            Type1GlyphResolver decoder = (Type1GlyphResolver) fontFile;
            // The contains check keeps notdef in the model exactly once.
            if (!decoder.getModel().contains(GlyphName.NOTDEF)) {
                decoder.getModel().add(GlyphName.NOTDEF);
            }

            // Subset the font program down to the glyphs in use.
            RandomAccessStream source = fontFile.getDefinition().getSources()[0].getDataSource().getStream();
            // The whole first source stream is read into memory, with its length cast to int for
            // the array size.
            BinaryReader reader = new BinaryReader(source);
            byte[] pfbFileBytes;
            try {
                pfbFileBytes = reader.readBytes((int) source.getLength());
            } finally {
                // The reader is disposed even when reading fails.
                reader.dispose();
            }

            // The filtered charstring section is collected here first, because the segment header
            // written later needs its final length.
            MemoryStream reducedCharstrings = new MemoryStream();
            BinaryWriter writer = new BinaryWriter(outputStream);
            try {
                // These byte patterns are matched with ByteArrays.matchesAt. The CR and LF
                // variants let either line ending end a header line or a glyph entry.
                byte[] currentEncrypt = Encoding.getASCII().getBytes("currentfile eexec");
                byte[] charStrings = Encoding.getASCII().getBytes("/CharStrings");
                byte[] newLine0Array = Encoding.getASCII().getBytes("\r");
                byte[] newLine1Array = Encoding.getASCII().getBytes("\n");
                byte[] endArray0 = Encoding.getASCII().getBytes("end");
                byte[] endArray1 = Encoding.getASCII().getBytes("end");
                byte[] forwardSlash = Encoding.getASCII().getBytes("/");
                byte[] minusPipe = Encoding.getASCII().getBytes("-|");
                byte[] rd = Encoding.getASCII().getBytes("RD");
                byte[] pipeMinus0Array = Encoding.getASCII().getBytes("|-\r");
                byte[] pipeMinus1Array = Encoding.getASCII().getBytes("|-\n");
                byte[] nd0 = Encoding.getASCII().getBytes("ND\r");
                byte[] nd1 = Encoding.getASCII().getBytes("ND\n");
                // Sixty-four ASCII zero characters mark where the copied trailer starts, and tail
                // holds the first two bytes of a segment header expected just before them.
                byte[] zeroes = Encoding.getASCII()
                        .getBytes("0000000000000000000000000000000000000000000000000000000000000000"); //64 zeroes
                byte[] tail = new byte[]{(byte) 0x80, 1};

                int index = 0;
                // The charstring data comes from the glyph table of the font program, which the
                // resolver returns only after its initialization check.
                byte[] charstringsBytesLoaded = ((BoolOperand) decoder.getFontProgram()).getGlyphTable().getData();
                // Holds one glyph entry at a time (name, data, terminator and line breaks). Its
                // size is at least 65535 bytes, or the full charstring length if larger, so one
                // entry always fits.
                byte[] glyphNameBuffer = new byte[Math.max(0xffff, charstringsBytesLoaded.length)];

                // Copy initial part of the file
                for (int i = 0; i < pfbFileBytes.length; i++) {
                    // Each byte is written before the keyword test, so when a match starts at i
                    // its first byte is already out and only the remaining bytes are copied below.
                    writer.writeByte(pfbFileBytes[i]);
                    // Have "currentfile eexec" matched?
                    if (i == pfbFileBytes.length - 1) ;
                    else if (ByteArrays.matchesAt(pfbFileBytes, i, currentEncrypt)) {
                        // Put it away without modification
                        writer.writeRange(pfbFileBytes, i + 1, currentEncrypt.length - 1);
                        // Moves i just past the keyword: a match at i = 100 with the 17-byte
                        // "currentfile eexec" leaves i at 117.
                        i += currentEncrypt.length;

                        // Skip possible CR or LF (no more than 2)
                        for (int j = 0; j < 2; j++) {
                            // At most two line-break bytes are kept, which covers CR, LF or CR LF
                            // after the keyword.
                            if (ByteArrays.matchesAt(pfbFileBytes, i, newLine0Array)
                                    || ByteArrays.matchesAt(pfbFileBytes, i, newLine1Array)) {
                                writer.writeByte(pfbFileBytes[i]);
                                i++;
                            }
                        }

                        BinaryWriter mems = new BinaryWriter(reducedCharstrings);
                        try {
                            // Now scan the glyphs. Starting from /CharStrings match
                            for (int j = 0; j < charstringsBytesLoaded.length; j++) {
                                // Have "/CharStrings" matched?
                                if (ByteArrays.matchesAt(charstringsBytesLoaded, j, charStrings)) {
                                    // First copy up to next newline combination
                                    while (j < charstringsBytesLoaded.length
                                            && !ByteArrays.matchesAt(charstringsBytesLoaded, j, newLine0Array)
                                            && !ByteArrays.matchesAt(charstringsBytesLoaded, j, newLine1Array)) {
                                        // Copies the /CharStrings header line as far as its line
                                        // break.
                                        mems.writeByte(charstringsBytesLoaded[j++]);
                                    }

                                    // Copy that newline chars, up to two
                                    for (int k = 0; k < 2; k++) {
                                        if (ByteArrays.matchesAt(charstringsBytesLoaded, j, newLine0Array)
                                                || ByteArrays.matchesAt(charstringsBytesLoaded, j, newLine1Array)) {
                                            mems.writeByte(charstringsBytesLoaded[j++]);
                                        }
                                    }

                                    // Charstrings section: proceed up to "end"
                                    for (; j < charstringsBytesLoaded.length; ) {
                                        // If this is end of charstring section,
                                        // save it and stop processing
                                        if (ByteArrays.matchesAt(charstringsBytesLoaded, j, endArray0)
                                                || ByteArrays.matchesAt(charstringsBytesLoaded, j, endArray1)) {
                                            // Once "end" is found, the rest of the charstring
                                            // data, including anything after the dictionary, is
                                            // copied unchanged.
                                            mems.writeRange(charstringsBytesLoaded, j,
                                                    charstringsBytesLoaded.length - j);
                                            // Setting j to the data length also ends the enclosing
                                            // loop.
                                            j += charstringsBytesLoaded.length - j;
                                            break;
                                        }

                                        // Parse glyph description
                                        if (ByteArrays.matchesAt(charstringsBytesLoaded, j, forwardSlash)) {
                                            // A slash starts a glyph entry, whose name is checked
                                            // against the used names.
                                            ManagedStringBuilder glyphName = new ManagedStringBuilder();

                                            // Collect the glyph name up to "-|" or "RD"
                                            int keyLen = 0;
                                            // The collected text starts with the slash and runs up
                                            // to RD or -|, so it also holds the byte count: an
                                            // entry "/a 42 RD ..." gives "/a 42 ".
                                            for (; j < charstringsBytesLoaded.length
                                                    && !ByteArrays.matchesAt(charstringsBytesLoaded, j, minusPipe)
                                                    && !ByteArrays.matchesAt(charstringsBytesLoaded, j, rd); j++) {
                                                glyphNameBuffer[keyLen++] = charstringsBytesLoaded[j];
                                                glyphName.appendChar((char) (0x0ff & charstringsBytesLoaded[j]));
                                            }

                                            // A glyph is kept when any used name occurs anywhere
                                            // in the collected text, because containsNameMatch
                                            // tests for substrings. With names {"a"}, the text "/a
                                            // 42 " is kept.
                                            boolean doSkip = !containsNameMatch(glyphName.toString(), decoder.getGlyphNames());

                                            // Skip data of char in charstrings section that is
                                            // up to |- or ND followed by CR or LF
                                            while (j < charstringsBytesLoaded.length
                                                    && !ByteArrays.matchesAt(charstringsBytesLoaded, j, pipeMinus0Array)
                                                    && !ByteArrays.matchesAt(charstringsBytesLoaded, j, pipeMinus1Array)
                                                    && !ByteArrays.matchesAt(charstringsBytesLoaded, j, nd0)
                                                    && !ByteArrays.matchesAt(charstringsBytesLoaded, j, nd1)) {
                                                // Charstring bytes are buffered only for kept
                                                // glyphs; skipped glyphs are consumed without
                                                // output.
                                                if (!doSkip) glyphNameBuffer[keyLen++] = charstringsBytesLoaded[j];

                                                j++;
                                            }

                                            if (!doSkip) {
                                                // Adds the two terminator characters and their line
                                                // break, bounded by the data length.
                                                for (int k = 0; k < 3 && j + k < charstringsBytesLoaded.length; k++) {
                                                    glyphNameBuffer[keyLen++] = charstringsBytesLoaded[j + k];
                                                }
                                            }

                                            // skip "|-" or "ND" with its line break
                                            j += 3;

                                            // Skip next CR or LF
                                            for (int k = 0; k < 2; k++) {
                                                // Up to two more line-break bytes after the
                                                // terminator are consumed and, for kept glyphs,
                                                // buffered.
                                                if (ByteArrays.matchesAt(charstringsBytesLoaded, j, newLine0Array)
                                                        || ByteArrays.matchesAt(charstringsBytesLoaded, j, newLine1Array)) {
                                                    if (!doSkip) glyphNameBuffer[keyLen++] = charstringsBytesLoaded[j];

                                                    j++;
                                                }
                                            }

                                            // If the given charstring is subsetted, save it to new array
                                            if (!doSkip) mems.writeRange(glyphNameBuffer, 0, keyLen);
                                        } else {
                                            // Bytes between entries that do not start with a
                                            // slash, such as spare whitespace, are dropped from
                                            // the output.
                                            j++;
                                        }
                                    }
                                } else {
                                    // Everything before /CharStrings is copied unchanged.
                                    mems.writeByte(charstringsBytesLoaded[j]);
                                }
                            }
                        } finally {
                            mems.dispose();
                        }

                        // Replaces the resolver's glyph table data with the filtered section, so
                        // later readers of that table see the subset.
                        decoder.getGlyphTable().setData(reducedCharstrings.toArray());

                        StreamCipher cipher;
                        // Each filtered byte passes in order through a StreamCipher built with
                        // argument 0, so the encrypted data has the same length.
                        cipher = new StreamCipher(0);
                        byte[] eexecData = new byte[decoder.getGlyphTable().getData().length];
                        for (int j = 0; j < decoder.getGlyphTable().getData().length; j++)
                            eexecData[j] = cipher.encrypt(decoder.getGlyphTable().getData()[j]);

                        // Binary segment header: marker, type 2, little-endian length
                        writer.writeByte((byte) 0x80);
                        writer.writeByte((byte) 0x02);
                        // The length follows as four bytes, least significant first: 70000
                        // (0x11170) is written as 0x70, 0x11, 0x01, 0x00.
                        writer.writeByte((byte) eexecData.length);
                        writer.writeByte((byte) (eexecData.length >> 8));
                        writer.writeByte((byte) (eexecData.length >> 16));
                        writer.writeByte((byte) (eexecData.length >> 24));
                        writer.writeBytes(eexecData);

                        // Find the trailing zeroes
                        while (i < pfbFileBytes.length - 1 && !ByteArrays.matchesAt(pfbFileBytes, i, zeroes)) {
                            // The search resumes after the copied line breaks, which skips the
                            // original encrypted section. With no run of zeroes, i stops at the
                            // last byte and only that byte is copied.
                            i++;
                        }

                        // A six-byte segment header (marker, type and four-byte length) starting
                        // with 0x80, 1 right before the zeroes is kept by backing up six bytes.
                        if (i >= 6 && ByteArrays.matchesAt(pfbFileBytes, i - 6, tail)) i -= 6; // Include the trailing segment header

                        writer.writeRange(pfbFileBytes, i, pfbFileBytes.length - i);
                        // Leaves the outer copy loop so the trailer is not written a second time.
                        break;
                    }
                }
            } finally {
                // The writer is disposed even when subsetting throws.
                writer.dispose();
            }
        }
    }

    /**
     * Returns true on the first name that StringUtils.indexOfString finds inside glyphName. An
     * empty set gives false, which drops every glyph entry.
     */
    private static boolean containsNameMatch(String glyphName, StringSet names) {
        Iterator plainName = names.getEnumerator();
        try {
            while (plainName.hasNext()) {
                if (StringUtils.indexOfString(glyphName, (String) plainName.next()) != -1) {
                    return true;
                }
            }
        } finally {
            // The enumerator is disposed when it implements IDisposable, including after the early
            // return.
            if (Operators.is(plainName, IDisposable.class)) {
                ((IDisposable) plainName).dispose();
            }
        }
        return false;
    }

}
