/*
 * Decodes a byte sequence of character formatting modifiers into run properties and, for some
 * codes, into an inline state object. readChunk and readPieceChunk set the target fields and hand
 * the bytes to a SprmReader that was built with this object. isInRange is the RangeCheck callback
 * that handles one modifier from the stream it is given. For each known code it reads exactly the
 * operand bytes that code needs, converts them through helpers such as setFont, toBoolEx and
 * toUnderline, and stores the result under a numeric attribute id. Unknown codes produce a warning
 * and return false.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.DateTime;
import com.belvovio.signature.internal.pdf.SymbolFonts;

final class SprmReader2 extends PropertyReader implements RangeCheck
    {
        private SprmReader parser;
        /**
         * This is the inline state target and may be null. When it is null, every inline-state
         * case is skipped.
         */
        private InlineState charInfo;
        /**
         * This is the id list handed to retainIds in case 18992. It does not include 50.
         */
        private static int[] characterSprmIds = new int[]
            {
                    10, 12, 14, 20, 30, 40, 132, 265, 400, 10010
            };

        SprmReader2(TextRange2 textRange) throws Exception {
            super(textRange);
            // The parser is bound to this instance and the range offset once. Every later read
            // reuses it with whatever targets the read methods have set.
            this.parser = new SprmReader(this, null, textRange.offset);
        }

        final void readChunk(byte[] grpprl, RunProperties2 runProps, InlineState charInfo) throws Exception {
            // When the context reports revisions, the whole chunk is skipped, and the previous
            // runProps and charInfo stay in place.
            if (getContext().isRevisionsPresent())
                return;

            // The targets must be assigned before parser.read, because isInRange writes into them
            // during the read.
            this.runProps = runProps;
            this.charInfo = charInfo;
            parser.read(grpprl);
            // completeProperties runs only on this path. readPieceChunk does not call it.
            completeProperties(runProps);
        }

        final void readPieceChunk(byte[] grpprl, SheetData sheet) throws Exception {
            this.sheetData = sheet;
            // The target comes from the sheet's own run properties, and charInfo is not assigned
            // here.
            runProps = sheet.getRunProperties();
            parser.read(grpprl);
        }

        @Override
        public final boolean isInRange(int sprm, int opCode, int opSize, BinaryReader regStream) throws Exception {
            // Only opCode 2 is decoded. Any other opCode returns true without reading any operand
            // bytes.
            if (opCode != 2)
            {
                return true;
            }

            // The stream is stored in the shared reader field, so readAuthor, readDate and the
            // inherited read helpers all read from this stream.
            reader = regStream;

            // Each case applies one formatting modifier code to the run properties or the inline state.
            switch (sprm)
            {
                // These codes are accepted and consume no bytes here.
                case 0:
                case 2050:
                case 18539:
                    // ignore
                    break;
                case 68:
                case 27139:
                    // Inline-state operands are read only inside this check, so with a null
                    // charInfo these bytes are not consumed.
                    if (charInfo != null)
                    {
                        charInfo.level = reader.readInt32();
                        charInfo.isSet = true;
                    }
                    break;
                case 74:
                case 27145:
                    if (charInfo != null)
                    {
                        // The tag is a font name looked up by a 16-bit index. Code 27145 then
                        // reads a 16-bit fill character, while 74 reads one byte, so the operand
                        // is 2+2=4 or 2+1=3 bytes.
                        charInfo.tag = getContext().dataStream.fontName(reader.readUInt16() & 0xFFFF);
                        charInfo.fillChar = (char) (sprm == 27145
                                ? reader.readUInt16() & 0xFFFF
                                : reader.readByte() & 0xFF);
                        // For symbol fonts, the raw character is mapped through SymbolFonts before
                        // it is kept.
                        if (SymbolFonts.isSymbolFont(charInfo.tag))
                        {
                            charInfo.fillChar = SymbolFonts.toSymbolChar(charInfo.fillChar);
                        }
                        charInfo.isSet = true;
                    }
                    break;
                case 79:
                case 2138:
                    // Masking with 0xFF turns the signed byte into 0..255, so 128 and 129 reach
                    // toBoolEx as written. Unmasked, they would arrive as -128 and -127 and fall
                    // to its default.
                    runProps.setValue(265, toBoolEx((int)(reader.readByte() & 0xFF)));
                    break;
                case 93:
                {
                    // One 16-bit font index sets two font attributes, 230 and 240.
                    short ftc = reader.readInt16();
                    setFont(230, ftc);
                    setFont(240, ftc);
                }
                    break;
                case 111:
                case 2140:
                    runProps.setValue(250, toBoolEx((int)(reader.readByte() & 0xFF)));
                    break;
                case 113:
                case 19038:
                    setFont(270, reader.readInt16());
                    break;
                case 116:
                case 19041:
                    runProps.setValue(350, reader.readUInt16() & 0xFFFF);
                    break;
                case 2048:
                {
                    // A non-zero byte sets attribute 12 to typed value 1. A zero byte leaves the
                    // attribute unchanged rather than clearing it.
                    int value = (int)(reader.readByte() & 0xFF);
                    if (value != 0)
                    {
                        ((RunProperties2) runProps).setValue(12, new TypedAttribute((int)1));
                    }
                }
                    break;
                case 2049:
                {
                    // Same rule as the case above: only a non-zero byte writes typed value 0 into
                    // attribute 14.
                    int value = (int)(reader.readByte() & 0xFF);
                    if (value != 0)
                    {
                        ((RunProperties2) runProps).setValue(14, new TypedAttribute((int)0));
                    }
                }
                    break;
                case 2054:
                    if (charInfo != null)
                    {
                        // Only a byte exactly equal to 1 gives true. Any other value, 2 for
                        // example, gives false.
                        charInfo.isKeepLines = reader.readByte() == 1;
                    }
                    break;
                case 2058:
                    if (charInfo != null)
                    {
                        charInfo.isBreakAfter = reader.readByte() == 1;
                    }
                    break;
                case 2065:
                    runProps.setValue(132, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2072:
                    runProps.setValue(10, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2101:
                    runProps.setValue(60, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2102:
                    runProps.setValue(70, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2103:
                    runProps.setValue(80, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2104:
                    runProps.setValue(90, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2105:
                    runProps.setValue(100, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2106:
                    runProps.setValue(110, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2107:
                    runProps.setValue(120, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2108:
                    runProps.setValue(130, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2132:
                    runProps.setValue(180, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2133:
                    if (charInfo != null)
                    {
                        // This overwrites isSet, so a 0 here clears a flag that an earlier case in
                        // the same chunk had set.
                        charInfo.isSet = reader.readByte() == 1;
                    }
                    break;
                case 2134:
                    if (charInfo != null)
                    {
                        charInfo.isBreakBefore = reader.readByte() == 1;
                    }
                    break;
                case 2136:
                    runProps.setValue(170, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2141:
                    runProps.setValue(260, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2152:
                    runProps.setValue(330, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2165:
                    runProps.setValue(440, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 2178:
                    runProps.setValue(268, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 10329:
                    runProps.setValue(310, reader.readByte() & 0xFF);
                    break;
                case 10351:
                {
                    int value = reader.readByte() & 0xFF;
                    // Only 0, 1, 2 and 255 are stored. Any other byte is consumed, but the
                    // attribute is left unchanged.
                    if (value != 0 && value != 1 && value != 2 && value != 255)
                    {
                        break;
                    }
                    runProps.setValue(400, value);
                }
                    break;
                case 10361:
                    runProps.setValue(45, (int)(reader.readByte() & 0xFF));
                    break;
                case 10764:
                {
                    int value = reader.readByte() & 0xFF;
                    // The byte is a palette index, and ColorUtil.paletteColor turns it into a
                    // color.
                    runProps.setValue(20, ColorUtil.paletteColor(value));
                }
                    break;
                case 10804:
                    runProps.setValue(770, reader.readByte() & 0xFF);
                    break;
                case 10814:
                    runProps.setValue(140, toUnderline(reader.readByte() & 0xFF));
                    break;
                case 10818:
                    runProps.setValue(160, ColorUtil.paletteColor(reader.readByte() & 0xFF));
                    break;
                case 10824:
                    runProps.setValue(210, reader.readByte() & 0xFF);
                    break;
                case 10835:
                    runProps.setValue(300, toBoolEx(reader.readByte() & 0xFF));
                    break;
                case 10883:
                    // One byte is consumed and nothing is stored.
                    reader.readByte();
                    break;
                case 10886:
                    // Unsupported codes are reported together with their code, and no operand
                    // bytes are read for them here.
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 10896:
                case 18439:
                case 19040:
                case 51810:
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 18436:
                    // readAuthor reads the index even when the primary revision is null, so the
                    // operand is always consumed.
                    readAuthor(((RunProperties2) runProps).getPrimaryRevision());
                    break;
                case 18501:
                    runProps.setValue(200, (int)reader.readInt16());
                    break;
                case 18507:
                    runProps.setValue(220, reader.readUInt16() & 0xFFFF);
                    break;
                case 18510:
                    // Two consecutive bytes go to two attributes, 460 and then 470, in stream
                    // order.
                    runProps.setValue(460, reader.readByte() & 0xFF);
                    runProps.setValue(470, reader.readByte() & 0xFF);
                    break;
                case 18514:
                    runProps.setValue(290, reader.readUInt16() & 0xFFFF);
                    break;
                case 18527:
                    runProps.setValue(340, reader.readUInt16() & 0xFFFF);
                    break;
                case 18531:
                    readAuthor(((RunProperties2) runProps).getSecondaryRevision());
                    break;
                case 18534:
                    readLegacyValue(370);
                    break;
                case 18535:
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 18541:
                {
                    int lid = (int)(reader.readUInt16() & 0xFFFF);
                    // The value 1024 is skipped here. Code 18547 below stores every value, 1024
                    // included.
                    if (lid != 1024)
                    {
                        runProps.setValue(380, (int)lid);
                    }
                }
                    break;
                case 18542:
                {
                    int lid = (int)(reader.readUInt16() & 0xFFFF);
                    if (lid != 1024)
                    {
                        runProps.setValue(390, (int)lid);
                    }
                }
                    break;
                case 18547:
                    runProps.setValue(380, (int)(reader.readUInt16() & 0xFFFF));
                    break;
                case 18548:
                    runProps.setValue(390, (int)(reader.readUInt16() & 0xFFFF));
                    break;
                case 18568:
                    runProps.setValue(490, (int)reader.readInt16());
                    break;
                case 18992:
                    // retainIds is given characterSprmIds and is called before attribute 50 is
                    // set, and 50 is not in that list.
                    runProps.retainIds(characterSprmIds);
                    runProps.setValue(50, (int)reader.readInt16());
                    break;
                case 19005:
                {
                    short ftc = reader.readInt16();
                    // One index sets all four font attributes, the same four that FontCollector
                    // scans.
                    setFont(230, ftc);
                    setFont(270, ftc);
                    setFont(235, ftc);
                    setFont(240, ftc);
                }
                    break;
                case 19009:
                {
                    // One language value is copied into three attributes: 380, 340 and 390.
                    int lid = reader.readUInt16() & 0xFFFF;
                    runProps.setValue(380, lid);
                    runProps.setValue(340, lid);
                    runProps.setValue(390, lid);
                }
                    break;
                case 19011:
                case 51785:
                    runProps.setValue(190, reader.readUInt16() & 0xFFFF);
                    break;
                case 19023:
                    setFont(230, reader.readInt16());
                    break;
                case 19024:
                    setFont(235, reader.readInt16());
                    break;
                case 19025:
                    setFont(240, reader.readInt16());
                    break;
                case 26629:
                    readDate(((RunProperties2) runProps).getPrimaryRevision());
                    break;
                case 26638:
                    // Unlike 68 and 27139, this sets level without marking isSet.
                    if (charInfo != null)
                    {
                        charInfo.level = reader.readInt32();
                    }
                    break;
                case 26645:
                    runProps.setValue(30, (int)(reader.readInt32()));
                    break;
                case 26646:
                    runProps.setValue(40, (int)(reader.readInt32()));
                    break;
                case 26647:
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 26724:
                    readDate(((RunProperties2) runProps).getSecondaryRevision());
                    break;
                case 26725:
                    readTypedValue(360, 2);
                    break;
                case 26736:
                    runProps.setValue(160, ColorUtil.fromInt(reader.readInt32()));
                    break;
                case 26743:
                    runProps.setValue(450, ColorUtil.fromInt(reader.readInt32()));
                    break;
                case 26759:
                    runProps.setValue(480, reader.readInt32());
                    break;
                case 34880:
                    runProps.setValue(150, (int)reader.readInt16());
                    break;
                case 51226:
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 51783:
                case 51788:
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 51799:
                    reportUnsupported("Text formatting modifier 0x{0:x4} is not supported for DOC format by Aspose.Words.", sprm);
                    break;
                case 51825:
                    readValue(370);
                    break;
                case 51826:
                    readTypedValue(360, 3);
                    break;
                case 51830:
                {
                    // Both 32-bit values are always read, but the pair is stored only when the
                    // first value is greater than zero.
                    int first = regStream.readInt32();
                    int second = regStream.readInt32();
                    if (first > 0)
                    {
                        runProps.setValue(880, new IntPair(first, second));
                    }
                }
                    break;
                case 51832:
                {
                    PackedFlags flags = new PackedFlags();
                    int bits = regStream.readUInt16() & 0xFFFF;
                    flags.setBit0((bits & 1) != 0);
                    flags.setBit1((bits & 2) != 0);
                    // The mask 0x500 keeps only bits 8 and 10, so mode is 0, 1, 4 or 5. Example:
                    // bits 0x1503 gives bit0 true, bit1 true, mode 0x500>>8=5 and bit12 true.
                    flags.setMode((bits & 0x500) >> 8);
                    flags.setBit12((bits & 0x1000) != 0);
                    flags.setData(regStream.readInt32());
                    runProps.setValue(780, flags);
                }
                    break;
                case 51845:
                    // This object and opSize are passed to readNested together with the shared
                    // stream.
                    readNested(this, regStream, opSize, 0);
                    break;
                case 51849:
                    // The date is read into a new RunProperties2 that is not kept, so four bytes
                    // are consumed and runProps does not change.
                    readDate(new RunProperties2());
                    break;
                default:
                    // Only unknown codes return false. Every case above, including those reported
                    // as unsupported, returns true.
                    warn("Unknown formatting modifier 0x{0:x4} occurred while reading DOC file.", sprm);
                    return false;
            }
            return true;
        }

        /**
         * The index is resolved to a name either through DefaultFontNames or through the data
         * stream's font names, depending on useDefaultFontNames. The name is then stored wrapped
         * in a NamedObject.
         */
        private void setFont(int attrId, int ftcIndex)
        {
            String ftcName = useDefaultFontNames() ? DefaultFontNames.getFontName(ftcIndex) : getContext().dataStream.fontName(ftcIndex);
            runProps.setValue(attrId, NamedObject.fromName(ftcName));
        }

        private void readAuthor(TypedAttribute storage) throws Exception
        {
            // The index is read before the null check, so its two bytes are consumed even when
            // there is no storage.
            short index = reader.readInt16();
            if (storage != null)
            {
                storage.setAuthor(getContext().fileInfo.getAuthorName(index));
            }
        }

        private void readDate(TypedAttribute storage) throws Exception
        {
            // Four bytes are always read and converted through ShapeUtils.toDateTime, and the date
            // is kept only when storage exists.
            DateTime dateTime = ShapeUtils.toDateTime(reader.readInt32());
            if (storage != null)
            {
                storage.setDate(dateTime);
            }
        }

        // Unknown underline codes fall back to 0.
        private int toUnderline(int value)
        {
            // Listed codes pass through unchanged. For example, 5, 8 or 12 log a warning.
            switch (value)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 9:
                case 10:
                case 11:
                case 20:
                case 23:
                case 25:
                case 26:
                case 27:
                case 39:
                case 43:
                case 55:
                    return value;
                default:
                    warn("Invalid underline type read, used defaults.");
                    return 0;
            }
        }

        private BoolExpr toBoolEx(int value)
        {
            // 0 maps to FALSE, 1 to TRUE, 128 to INHERITED and 129 to INHERITED_NEGATED. Any other
            // byte warns and yields TRUE, so 2, for example, turns the property on.
            switch (value)
            {
                case 129 : return BoolExpr.INHERITED_NEGATED;
                case 128 : return BoolExpr.INHERITED;
                case 1 : return BoolExpr.TRUE;
                case 0: return BoolExpr.FALSE;
                default:
                    warn("Invalid BoolEx value occurred, ignored.");
                    return BoolExpr.TRUE;
            }
        }
    }
