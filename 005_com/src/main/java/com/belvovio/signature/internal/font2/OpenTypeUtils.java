package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.lib.core.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.core.runtime.ex.ArgumentException;
import com.belvovio.signature.internal.lib.core.runtime.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.IDisposable;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.StringUtils;

public class OpenTypeUtils
{

    public static byte extractBits(int bits, int Offset, int length)
    {
        int end = Offset + length;
        int mask = TypeHelper.toInt(MathUtils.pow(2.0,length) - 1.0, 14);
        byte result;
        if (end > 16)
        {
            throw new ArgumentException(StringUtils.format("incorrect arguments Offset={0}, Length = {1} in bit extraction",Offset,length));

        }
        else if (end < 16)
        {
            result = (byte)((bits & 65535) >> 16 - end);
            result = (byte)(result & mask);
        }
        else
        {
            result = (byte)((bits & 65535) & mask);
        }
        if ((result & TypeHelper.toInt(Double.valueOf(MathUtils.pow(2.0, length - 1)), 14)) != 0)
        {
            result = (byte)((byte)(~result + 1) & mask);
            return (byte)(-(result));
        }
        return result;
    }

    public static boolean shouldSkipGlyph(AbstractObjectReference glyphOrdinal,GlyphClassDef gdefTable,LookupTable2 lookup)
    {
        boolean skip = false;
        int gc = GlyphClassDef.classOf((gdefTable.getClassDef().getClass(glyphOrdinal)));
        // glyph class 3 marks a combining mark glyph
        if (gc == 3)
        {
            if (lookup.getFlags().isIgnoreMarks())
            {
                skip = true;
            }
            else
            {
                if (lookup.getFlags().isUseMarkFilteringSet())
                {
                    if ((lookup.getGlyphCount() & 65535) > gdefTable.getMarkGlyphSets().getSets().length - 1)
                    {
                        throw new FontTableException(StringUtils.format(StringUtils.concatAll("Incorrect value of MarkFilteringSet field = {0} ","for lookup type = {1}, when UseMarkFilteringSet bit is true"),lookup.getGlyphCount(),lookup.getLength()));

                    }
                    skip = gdefTable.getMarkGlyphSets().getSets()[(lookup.getGlyphCount() & 65535)].coversGlyph(glyphOrdinal);
                }
                else
                {
                    if ((lookup.getFlags().getMarkAttachmentType() & 255) != 0)
                    {
                        if (gdefTable.getMarkAttachClassDef() == null)
                        {
                            throw new FontTableException(StringUtils.format(StringUtils.concatAll("MarkAttachmentType field = {0} in lookup with type = {1}"," is not zero but Mark Attachment Class Definition table is absent"," in GDEF table"),lookup.getFlags().getMarkAttachmentType(),lookup.getLength()));

                        }

                        skip = gdefTable.getMarkAttachClassDef().getClass(glyphOrdinal) != (lookup.getFlags().getMarkAttachmentType() & 255);
                    }
                }
            }
        }
        return skip;
    }

    public static void resolveAnchorOffsets(AnchorTable anchor,GlyphIterator w, int[] xOffset, int[] yOffset)
    {
        xOffset[0] = anchor.getX();
        yOffset[0] = anchor.getY();
        switch(anchor.getFormat())
        {
            case 3:
                if ((w.getXDeviceOffset() & 65535) != 0)
                {
                    xOffset[0] += anchor.getDevice().getValue((int)(w.getXDeviceOffset() & 65535));
                }
                if ((w.getYDeviceOffset() & 65535) != 0)
                {
                    yOffset[0] += anchor.getDevice().getValue((int)(w.getYDeviceOffset() & 65535));
                }
                break;
            default:
                break;
        }
    }

    public static void applyValueRecord(ValueRecord valueRecord,TableCounters counters, GlyphIterator w)
    {
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 1) != 0)
        {
            counters.setCount(counters.getCount() + ((int)(valueRecord.getXPlacement() & 65535)));
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 2) != 0)
        {
            counters.setOffset(counters.getOffset() + ((int)(valueRecord.getYPlacement() & 65535)));
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 4) != 0)
        {
            counters.setLength(counters.getLength() + ((int)(valueRecord.getXAdvance() & 65535)));
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 8) != 0)
        {
            counters.setIndex(counters.getIndex() + ((int)(valueRecord.getYAdvance() & 65535)));
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 16) != 0)
        {
            if ((w.getXDeviceOffset() & 65535) != 0)
            {
                counters.setCount(counters.getCount() + valueRecord.getXPlacementDevice().getValue((int)(w.getXDeviceOffset() & 65535)));
            }
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 32) != 0)
        {
            if ((w.getYDeviceOffset() & 65535) != 0)
            {
                counters.setOffset(counters.getOffset() + valueRecord.getYPlacementDevice().getValue((int)(w.getYDeviceOffset() & 65535)));
            }
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 64) != 0)
        {
            if ((w.getXDeviceOffset() & 65535) != 0)
            {
                counters.setLength(counters.getLength() + valueRecord.getXAdvanceDevice().getValue((int)(w.getXDeviceOffset() & 65535)));
            }
        }
        if ((int)((int)((int)(valueRecord.getValueFormat() & 65535)) & 128) != 0)
        {
            if ((w.getYDeviceOffset() & 65535) != 0)
            {
                counters.setIndex(counters.getIndex() + valueRecord.getYAdvanceDevice().getValue((int)(w.getYDeviceOffset() & 65535)));
            }
        }
    }

    public static boolean matchesClassSequence(GlyphIterator w,int currentPosition,int[] sequence,TtfClassDefTable classDef,boolean forwardLookup)
    {
        if (!hasRoomForSequence(w,currentPosition,sequence,forwardLookup))
        {
            return false;
        }
        for (int idx = 0;idx < sequence.length;idx++)
        {
            int curClass = classDef.getClass(forwardLookup ? w.getGlyphs().get_Item(currentPosition + 1 + idx).getGlyph() : w.getGlyphs().get_Item(currentPosition - 1 - idx).getGlyph());
            if ((int)((int)(sequence[idx] & 65535)) != curClass)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesGlyphSequence(GlyphIterator w,int currentPosition,int[] sequence,boolean forwardLookup)
    {
        if (!hasRoomForSequence(w,currentPosition,sequence,forwardLookup))
        {
            return false;
        }

        for (int idx = 0;idx < sequence.length;idx++)
        {
            AbstractObjectReference curGlyph = forwardLookup ? w.getGlyphs().get_Item(currentPosition + 1 + idx).getGlyph() : w.getGlyphs().get_Item(currentPosition - 1 - idx).getGlyph();
            if (AbstractObjectReference.notEquals(curGlyph,new GlyphIdReference(sequence[idx] & 65535)))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean hasRoomForSequence(GlyphIterator w,int currentPosition,int[] sequence,boolean forwardLookup)
    {
        int windowEndOffset = 0;
        if (forwardLookup)
        {
            if (currentPosition + sequence.length > w.getLength() - 1)
            {
                return false;
            }
        }
        else
        {
            if (currentPosition - sequence.length < 0)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isBitSet(long lookupFlags,int bitIndex)
    {
        if ((int)(bitIndex & 65535) > 31)
        {
            return false;
        }
        int bitIndexAsNumeric = bitIndex & 65535;
        int powerOfBitIdx = TypeHelper.toInt(Double.valueOf(MathUtils.pow(2.0,bitIndexAsNumeric)), 14);
        long fitZeroExtend = ((lookupFlags & 4294967295L));
        return ((fitZeroExtend & powerOfBitIdx)&4294967295L) != 0;
    }


    public static String findLangSysTag(TtfFont font,int tableType, String script)
    {
        byte scriptType = detectScript(font,tableType,script);
        switch(scriptType)
        {
            case 2:
            case 3:
            case 0:
            case 1:
                return firstAvailableTag(font,tableType, new String[]{"latn"});
            case 13:
                return firstAvailableTag(font,tableType, new String[]{"arab"});
            case 21:
                return firstAvailableTag(font,tableType, new String[]{"telu", "tel2" });
            case 15:
                return firstAvailableTag(font,tableType, new String[]{"deva", "dev2" });
            case 123:
                return firstAvailableTag(font,tableType, new String[]{"DFLT" });
            default:
                return firstAvailableTag(font,tableType, new String[]{"DFLT" });

        }
    }

    private static boolean hasLangSysTag(TtfFont font,int tableType, String script)
    {
        return (tableType == 1 ? font.getFontData().getGsub().getScriptList().findTag(script) : font.getFontData().getGpos().getScriptList().findTag(script)) != null;
    }

    private static String firstAvailableTag(TtfFont font,int tableType, String[] possibleTags)
    {
        for (String tag : possibleTags)
        {
            if (hasLangSysTag(font,tableType,tag))
            {
                return tag;
            }
        }
        return null;
    }

    private static byte detectScript(TtfFont font,int tableType, String script)
    {
        byte result;
        if (font.getFontData().getOs2Table() == null)
        {
            return 123;
        }
        final int BitsInUint32 = 32;
        ;
        GenericList<Byte> scripts = new GenericList<Byte>();
        for (int scriptIndex = 0;scriptIndex < 123;scriptIndex++)
        {
            int indexToCheck = 0;
            if (scriptIndex < 32)
            {
                indexToCheck = 0;
            }
            else if (scriptIndex < 64)
            {
                indexToCheck = 1;
            }
            else if (scriptIndex < 96)
            {
                indexToCheck = 2;
            }
            else 
            {
                indexToCheck = 3;
            }
            if (OpenTypeUtils.isBitSet(font.getFontData().getOs2Table().getUnicodeRanges()[indexToCheck],(int)((scriptIndex - indexToCheck * BitsInUint32) & 65535)))
            {
                scripts.addItem((byte) scriptIndex);
            }
        }
        result = 123;
        if (scripts.size() != 0)
        {
            Iterator iterator = scripts.getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    byte scriptCode = TypeHelper.unboxTo(iterator.next(), byte.class).byteValue();
                    if (matchesScript(script, scriptCode))
                    {
                        result = scriptCode;
                        break;
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return result != 123 ? result : scriptFromText(script);
    }

    private static boolean matchesScript(String text, byte script)
    {
        if (text.length() == 0)
        {
            return false;
        }
        UnicodeRange numRange = rangeForScript(script);
        if (!isInRange(text.charAt(0),numRange))
        {
            return false;
        }
        boolean supportedChars = allCharsInRange(text,numRange);
        return supportedChars;
    }

    private static boolean allCharsInRange(String text,UnicodeRange numRange)
    {
        for (int i = 1;i < text.length();i++)
        {
            if (!isInRange(text.charAt(i),numRange))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean isInRange(char c,UnicodeRange numRange)
    {
        return numRange.contains(c) || isBasicLatin(c);
    }

    private static UnicodeRange rangeForScript(byte script)
    {
        UnicodeRange result;
        switch(script)
        {
            case 0:
                result = UnicodeRange.LATIN;
                break;
            case 2:
                result = UnicodeRange.LATIN_EXT_A;
                break;
            case 3:
                result = UnicodeRange.LATIN_EXT_B;
                break;
            case 1:
                result = UnicodeRange.LATIN_1_SUPPLEMENT;
                break;
            case 15:
                result = UnicodeRange.DEVANAGARI;
                break;
            case 13:
                result = UnicodeRange.ARABIC;
                break;
            default:
                result = UnicodeRange.UNKNOWN_RANGE;
                break;
        }
        return result;
    }

    private static byte scriptFromText(String text)
    {
        if (text.length() == 0)
        {
            return 123;
        }
        UnicodeRange numRange = rangeForChar(text.charAt(0));
        return allCharsInRange(text,numRange) ? numRange.script : 123;
    }

    private static UnicodeRange rangeForChar(char c)
    {
        UnicodeRange result = UnicodeRange.UNKNOWN_RANGE;
        for (UnicodeRange range : UnicodeRange.RANGES)
            if (range.contains(c))
            {
                result = range;
                break;
            }

        return result;
    }

    private static boolean isBasicLatin(char ch)
    {
        return UnicodeRange.LATIN.contains(ch);
    }


    private static class UnicodeRange
    {

        public int start;
        public int end;
        public byte script;
        public static UnicodeRange UNKNOWN_RANGE = new UnicodeRange(-1,-1,(byte)123);
        public static UnicodeRange LATIN = new UnicodeRange(0,0x7F,(byte)0);
        public static UnicodeRange LATIN_1_SUPPLEMENT = new UnicodeRange(0x80,0xFF,(byte)1);
        public static UnicodeRange LATIN_EXT_A = new UnicodeRange(0x100,0x17F,(byte)2);
        public static UnicodeRange LATIN_EXT_B = new UnicodeRange(0x180,0x24F,(byte)3);
        public static UnicodeRange DEVANAGARI = new UnicodeRange(0x900,0x97F,(byte)15);
        public static UnicodeRange ARABIC = new UnicodeRange(0x600,0x6FF,(byte)13);
        public static UnicodeRange TELUGU = new UnicodeRange(0xC00,0xC7F,(byte)21);
        public static final UnicodeRange[] RANGES = new UnicodeRange[]{LATIN,LATIN_1_SUPPLEMENT,LATIN_EXT_A,LATIN_EXT_B,ARABIC,DEVANAGARI,TELUGU};

        public UnicodeRange(int start,int end,byte script)
        {
            this.start = start;
            this.end = end;
            this.script = script;
        }

        public final boolean contains(char ch)
        {
            return ch >= start && ch <= end;
        }

    }

}
