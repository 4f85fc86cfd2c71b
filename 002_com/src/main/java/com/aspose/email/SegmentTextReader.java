/*
 * Turns a byte array described by an array of TextSegment entries into decoded characters, and
 * hands them out as raw chars, as whitespace and word tokens, or as calls on a TokenWriter.
 * ReadChars does the core work. It walks segments from SegmentIndex toward EndSegment and decodes
 * byte runs with a decoder chosen by CodePage. Some segments' bytes are first staged in a small
 * byte buffer, and fill code points are written straight into a 1025-char buffer that always ends
 * in a '\0' sentinel. nextToken, ReadInto, writeChars and the CharReader view all consume that one
 * char buffer through CharPos and CharsRemaining, and call ReadChars only when it is empty. The
 * nested cursor and reader structs hold just a reference to the reader, so every copy drives the
 * same shared state.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.MathUtil;
import com.aspose.email.internal.runtime.ArrayCopy;
import com.aspose.email.internal.runtime.ObjectHelper;
import com.aspose.email.internal.types.ObjectFactory2;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

class SegmentTextReader
{

    /**
     * Staging buffer of 256 bytes, made on the first FillRun call. The pending bytes are the
     * DecodedCount bytes starting at DecodedStart, and ReadChars decodes them before it moves on
     * to further segments.
     */
    private byte[] DecodedBuffer;
    private int DecodedCount;
    private int DecodedStart;

    /**
     * Decoded output of 1025 chars. At most 1024 are ever filled, so a '\0' sentinel always fits
     * after the buffered text; CharsRemaining chars starting at CharPos are still unconsumed.
     */
    private char[] CharBuffer;
    private int CharsRemaining;
    private int CharPos;

    /**
     * SegmentIndex is -1 before the first segment. SegmentOffset counts the bytes of the current
     * segment already consumed, so a partly read segment can be resumed.
     */
    private int SegmentIndex;
    private int SegmentOffset;
    /**
     * Byte offset in Input where the current segment starts. GotoNextSegment advances it by each
     * segment's 16-bit length, and resetState starts it at BaseOffset.
     */
    private int InputPos;

    private final byte[] Input;
    private final TextSegment[] segments;

    /**
     * Decoders evicted from CodecSlots, keyed by code page, so getCodec can reuse them instead of
     * building new ones.
     */
    private Dictionary <Integer, com.aspose.email.internal.encoding.TextDecoder> CodecCache;

    /**
     * Set by nextToken: a flag value for the token's class, plus the token's start and length
     * within CharBuffer.
     */
    private long TokenFlags;
    private int TokenLength;
    private int TokenStart;
    private int RangeStart;
    private int RangeLength;

    /**
     * Four-entry round-robin decoder cache used by getCodec. CurrentSlot is the entry most
     * recently matched or filled.
     */
    private CodecCacheEntry[] CodecSlots;
    private int CurrentSlot;

    /**
     * BaseOffset is the Input offset of the first segment. EndSegment is exclusive: reading stops
     * when SegmentIndex reaches it, and that segment is never decoded.
     */
    private int BaseOffset;
    private int EndSegment;

    /**
     * When true, FillRun advances over 0xA000 segments without writing their space bytes.
     */
    private boolean SuppressFillDecode;
    private int CodePage;
    /**
     * A nonzero Mode makes nextToken and ReadInto treat U+00A0 as word text rather than as a
     * separate space run.
     */
    private byte Mode;

    SegmentTextReader(byte[] input, TextSegment[] segments)
    {
        // Only the references are stored. The read position keeps Java defaults (segment 0, not
        // -1) until setRange, resetAll or resetState runs.
        this.Input = input;
        this.segments = segments;
        return;
    }

    /** 
     @return True if the current segment has been consumed completely, false if the buffer is full.
    */
    private boolean FillRun()
    {
        // Appends bytes of the current segment to the staging buffer at DecodedStart +
        // DecodedCount, resuming at SegmentOffset. ReadChars calls it only while isSkipSegment
        // holds for the current segment.
        if ((this.DecodedBuffer == null))
        {
            this.DecodedBuffer = new byte[256];
        }

        // A full buffer consumes nothing and reports false, which makes ReadChars stop gathering
        // and decode what is staged.
        if ((this.DecodedBuffer.length == this.DecodedCount))
        {
            return false;
        }

        switch (this.segments[this.SegmentIndex].getKind())
        {
            // One-byte segment: getValue is truncated to a byte, and the segment counts as
            // consumed at once, whatever its length field says.
            case 32768: // 0x8000
                this.DecodedBuffer[(this.DecodedStart + this.DecodedCount)] = (byte)this.segments[this.SegmentIndex].getValue();
                this.DecodedCount++;
                return true;
            case 40960: // 0xA000
                // Emits one space byte (0x20) per length unit, limited to the buffer's free room.
                // The offset advances even when SuppressFillDecode drops the bytes, so the segment
                // is still consumed.
                int count = MathUtil.min(((int)(this.segments[this.SegmentIndex].getLength())
                 & 0xFFFF) - this.SegmentOffset, Array.boxing(this.DecodedBuffer).getLength() - this.DecodedCount);
                if (!this.SuppressFillDecode)
                {
                    for (int i = 0; i < count; i++)
                    {
                        this.DecodedBuffer[(this.DecodedStart + this.DecodedCount)] = (byte)32;
                        this.DecodedCount++;
                    }

                }

                this.SegmentOffset += count;
                return this.SegmentOffset == ((int)(this.segments[this.SegmentIndex].getLength()) & 0xFFFF);
            case 28672: // 0x7000

                // Copies as many input bytes as fit. For a 300-byte segment at offset 0 with an
                // empty buffer, count is 256 and SegmentOffset becomes 256, so the call returns
                // false; a later call takes the remaining 44 and returns true.
                count = MathUtil.min(((int)(this.segments[this.SegmentIndex].getLength())
                 & 0xFFFF) - this.SegmentOffset, Array.boxing(this.DecodedBuffer).getLength() - this.DecodedCount);
                ArrayCopy.blockCopy(Array.boxing(this.Input),  ( this.InputPos + this.SegmentOffset), Array.boxing(this.DecodedBuffer),  ( this.DecodedStart + this.DecodedCount),  count);
                this.DecodedCount += count;
                this.SegmentOffset += count;
                return this.SegmentOffset == ((int)(this.segments[this.SegmentIndex].getLength()) & 0xFFFF);
            // Other kinds add no bytes. They count as consumed only when SegmentOffset already
            // equals the length, as for a zero-length segment.
            default:
                return this.SegmentOffset == ((int)(this.segments[this.SegmentIndex].getLength()) & 0xFFFF);
        }
    }

    /**
     * These three predicates read the flags of the segment at SegmentIndex. ReadChars tests for -1
     * before calling them, since index -1 has no entry.
     */
    private boolean isCopySegment()
    {
        return this.segments[this.SegmentIndex].isCopy();
    }

    private boolean isSkipSegment()
    {
        return this.segments[this.SegmentIndex].isSkip();
    }

    private boolean isFillSegment()
    {
        return this.segments[this.SegmentIndex].isFill();
    }

    /** 
     Decodes the next block of characters into the char buffer.
     
     @return True if any characters were decoded.
    */
    private boolean ReadChars()
    {
        if ((this.CharBuffer == null))
        {
            // Allocated once and reused. Every refill overwrites it from index 0, so callers
            // refill only after the previous contents are consumed.
            this.CharBuffer = new char[1025];
        }

        // Keeps the last slot free for the '\0' sentinel.
        int remaining = this.CharBuffer.length - 1;
        int charOffset = 0;
        this.CharPos = 0;
        // Starts another decode or fill step only while at least 32 chars are free. Once fewer
        // remain, the text so far is returned and the rest waits for the next call.
        while (remaining >= 32)
        {
            {
                // Tracks the progress for the current segment as well as the decoded buffer.
                int bytesConsumed = 0;
                int charsDecoded = 0;
                boolean done = false;
                // Bytes staged by FillRun are decoded first. A nonzero DecodedStart also counts as
                // pending, so a window left partly decoded by a full char buffer is finished
                // before new segments are read.
                if (( this.DecodedCount != 0) || (this.DecodedStart != 0))
                {
                    com.aspose.email.internal.encoding.TextDecoder fragment = this.getCodec();
                    // Flush is requested only when isBreakSegment holds for the current index,
                    // meaning a 0x9000 segment or EndSegment.
                    boolean flush = this.isBreakSegment(this.SegmentIndex);
                    int[] consumedOut = new int[] {bytesConsumed};
                    // Out-parameters travel as one-element arrays and are read back after convert
                    // returns.
                    int[] decodedOut = new int[] {charsDecoded};
                    boolean[] doneOut = new boolean[] {done};
                    fragment.convert(this.DecodedBuffer, this.DecodedStart, this.DecodedCount, this.CharBuffer, charOffset, remaining, flush,
                    consumedOut,
                    decodedOut,
                    doneOut);
                    bytesConsumed = consumedOut[0];
                    charsDecoded = decodedOut[0];
                    done = doneOut[0];
                    charOffset += charsDecoded;
                    remaining -= charsDecoded;
                    this.DecodedStart += bytesConsumed;
                    this.DecodedCount -= bytesConsumed;
                    // Not done means the char buffer ran out of room first. The consumed bytes
                    // were already removed from the window, so the next call resumes at the new
                    // DecodedStart.
                    if (!done)
                    {
                        this.CharsRemaining = charOffset;
                        this.CharBuffer[this.CharsRemaining] = '\0';
                        return charOffset != 0;
                    }

                    // All staged bytes are decoded, so the staging window restarts at the
                    // beginning of the buffer.
                    this.DecodedStart = 0;
                    if (remaining < 32)
                    {
                        this.CharsRemaining = charOffset;
                        this.CharBuffer[this.CharsRemaining] = '\0';
                        return charOffset != 0;
                    }

                }

                // Reaching EndSegment ends the refill with whatever has been decoded so far.
                if (this.SegmentIndex == this.EndSegment)
                {
                    break;
                }

                // Index -1 means nothing has been read since resetState. Copy segments produce no
                // characters and are stepped over here.
                if ((this.SegmentIndex == -1) || this.isCopySegment())
                {
                    do
                    {
                        this.GotoNextSegment();
                    }             while ((this.SegmentIndex != this.EndSegment) && this.isCopySegment());
                    if (this.SegmentIndex == this.EndSegment)
                    {
                        this.CharsRemaining = charOffset;
                        this.CharBuffer[this.CharsRemaining] = '\0';
                        return charOffset != 0;
                    }

                }

                // Gathers bytes from consecutive skip segments into the staging buffer, stepping
                // over copy segments between them. It then loops back so the staged bytes are
                // decoded at the top.
                if (this.isSkipSegment())
                {
                    do
                    {
                        // When FillRun returns false, SegmentIndex stays on a partly consumed
                        // segment. Its SegmentOffset lets the next FillRun call continue from the
                        // same byte.
                        if (!this.isCopySegment() && (!this.isSkipSegment() || !this.FillRun()))
                        {
                             // Stop when the byte buffer is full or another kind of segment follows.
                            break;
                        }

                        this.GotoNextSegment();
                    }                 while (this.SegmentIndex != this.EndSegment);
                    continue;
                }

                // Remaining non-fill kinds are decoded straight from Input, starting after the
                // SegmentOffset bytes already consumed.
                if (!this.isFillSegment())
                {
                     // Decode the bytes of this segment directly from the input.
                    int startIndex = this.InputPos + this.SegmentOffset;
                    int length = ((int)(this.segments[this.SegmentIndex].getLength()) & 0xFFFF) - this.SegmentOffset;
                    com.aspose.email.internal.encoding.TextDecoder fragment = this.getCodec();
                    // Flush depends on the next segment, wrapping to index 0 after the last array
                    // entry. A decode that ends just before a 0x9000 segment or EndSegment is
                    // therefore flushed.
                    boolean flush = this.isBreakSegment((this.SegmentIndex + 1) % this.segments.length);
                    int[] consumedOut = new int[] {bytesConsumed};
                    int[] decodedOut = new int[] {charsDecoded};
                    boolean[] doneOut = new boolean[] {done};
                    fragment.convert(this.Input, startIndex, length, this.CharBuffer, charOffset, remaining, flush,
                    consumedOut,
                    decodedOut,
                    doneOut);
                    bytesConsumed = consumedOut[0];
                    charsDecoded = decodedOut[0];
                    done = doneOut[0];
                    charOffset += charsDecoded;
                    remaining -= charsDecoded;
                    // Only the consumed bytes advance SegmentOffset, so a segment cut short by a
                    // full char buffer resumes mid-way on the next call.
                    this.SegmentOffset += bytesConsumed;
                    if (!done)
                    {
                        this.CharsRemaining = charOffset;
                        this.CharBuffer[this.CharsRemaining] = '\0';
                        return charOffset != 0;
                    }

                    this.GotoNextSegment();
                    continue;
                }

                 // Process fill data
                do
                {
                    // Fill segments carry a code point in getValue and need no decoder. Values
                    // above 65535 become a surrogate pair (0x1F600 gives two chars); smaller
                    // values give one char.
                    if (!this.isCopySegment())
                    {
                        if (!this.isFillSegment())
                        {
                            break;
                        }

                        int value = this.segments[this.SegmentIndex].getValue();
                        // The room check asks for 2 chars even when the value needs one. The
                        // segment is left unconsumed and is emitted on the next call.
                        if (remaining < 2)
                        {
                             // Not enough room left for a surrogate pair.
                            break;
                        }

                        if (value > 65535)
                        {
                            this.CharBuffer[charOffset++] = CharUtil.getHighSurrogate(value);
                            this.CharBuffer[charOffset++] = CharUtil.getLowSurrogate(value);
                            remaining -= 2;
                        }
                        else
                        {
                            this.CharBuffer[charOffset++] = (char)value;
                            remaining--;
                        }

                    }

                    // Skip the segment data, advance to the next segment
                    this.GotoNextSegment();
                }             while (this.SegmentIndex != this.EndSegment);
            }
        }

        // Records the decoded length, writes the sentinel and reports whether any char was
        // produced. The callers treat false as the end of the text.
        this.CharsRemaining = charOffset;
        this.CharBuffer[this.CharsRemaining] = '\0';
        return charOffset != 0;
    }

    /** 
     Gets a decoder for the current code page.
    */
    private com.aspose.email.internal.encoding.TextDecoder getCodec()
    {
        // Slots are created lazily. CurrentSlot starts at the last index, so the first decoder
        // lands in slot 0.
        if ((this.CodecSlots == null))
        {
             // Small round-robin cache of decoders by code page; evicted decoders are kept in CodecCache.

            this.CodecSlots = (CodecCacheEntry[])Array.unboxing(Array.createInstance(com.aspose.email.internal.types.ObjectConverter.getType(CodecCacheEntry.class),  4));
            this.CurrentSlot = this.CodecSlots.length - 1;
        }

        // A code page of 0, as left by resetAll, is replaced by 1252 before any lookup, so key 0
        // is never searched for.
        if ((this.CodePage == 0))
        {
            this.CodePage = 1252;
        }

        // Fast path for repeated calls with the same code page. Otherwise every slot is scanned,
        // and a hit becomes the current slot.
        if ((this.CodecSlots[this.CurrentSlot].codePage == this.CodePage))
        {
            return this.CodecSlots[this.CurrentSlot].codec;
        }

        for (int i = 0; i < this.CodecSlots.length; i++)
        {
            if ((this.CodecSlots[i].codePage == this.CodePage))
            {
                this.CurrentSlot = i;
                return this.CodecSlots[i].codec;
            }

        }

        com.aspose.email.internal.encoding.TextDecoder fragment = null;
        // Falls back to decoders evicted earlier, and then to a new decoder from CodePageInfo.
        if ((this.CodecCache != null) && this.CodecCache.containsKey(this.CodePage))
        {
            fragment = this.CodecCache.get_Item(this.CodePage);
        }

        if ((fragment == null))
        {
             // Code page 42 is decoded as code page 28591.
            int codePage = this.CodePage;
            // Only the lookup uses 28591; the slot below still records the decoder under code page
            // 42.
            if ((codePage == 42))
            {
                codePage = 28591;
            }

            fragment = CodePageInfo.getByCodePage(codePage).getDecoder();
        }

         // Advance to the next cache slot and update
        this.CurrentSlot = ((this.CurrentSlot + 1) % this.CodecSlots.length);
        // Round-robin eviction. With pages A, B, C and D in slots 0 to 3 and CurrentSlot 3, a
        // fifth page E goes into slot 0, and A's decoder moves into CodecCache unless that page
        // already has an entry there.
        if ((this.CodecSlots[this.CurrentSlot].codec != null))
        {
            if ((this.CodecCache == null))
            {
                this.CodecCache = new Dictionary<Integer, com.aspose.email.internal.encoding.TextDecoder>();
            }

            if (!this.CodecCache.containsKey(this.CodecSlots[this.CurrentSlot].codePage))
            {
                this.CodecCache.set_Item(this.CodecSlots[this.CurrentSlot].codePage, this.CodecSlots[this.CurrentSlot].codec);
            }

        }

        this.CodecSlots[this.CurrentSlot].codec = fragment;
        this.CodecSlots[this.CurrentSlot].codePage = this.CodePage;
        return fragment;
    }

    /**
     * Sets the segment window and rewinds. BaseOffset is stored before resetState because
     * resetState copies it into InputPos. The start and length are only stored here, and only the
     * start can be read back.
     */
    final void setRange(int start, int end, int baseOffset, int length)
    {
        this.RangeStart = start;
        this.BaseOffset = baseOffset;
        this.RangeLength = length;
        this.EndSegment = end;
        resetState();
        return;
    }

    /** 
     Moves to the next segment and updates the offsets.
    */
    private void GotoNextSegment()
    {
        // At -1 there is no previous segment, so InputPos stays at BaseOffset. For example,
        // segments of lengths 10 and 20 starting from BaseOffset 100 begin at 100 and 110; lengths
        // are taken as 16 bits.
        if (this.SegmentIndex >= 0)
        {
            this.InputPos += (int)(this.segments[this.SegmentIndex].getLength()) & 0xFFFF;
        }

        this.SegmentOffset = 0;
        this.SegmentIndex += 1;
        return;
    }

    /** 
     Reads the next token.
     
     @return False if no more text is available.
    */
    private boolean nextToken()
    {
        // Refills only when the buffer is empty, because ReadChars rewrites it from index 0.
        if ((this.CharsRemaining == 0) && !this.ReadChars())
        {
             // If chars cant be read from the current segment then we've run out of data and should return false.
            return false;
        }

        this.TokenStart = this.CharPos;
        int idx = this.CharPos;
        char c = this.CharBuffer[idx];
        // A word runs until a char at or below ' ' or a U+00A0. The '\0' sentinel after the
        // buffered text also stops this scan, so it never passes the end of the data.
        if (c > ' ' && c != 160)
        {
            // Each token class stores its own TokenFlags value, which callers read through
            // getTokenFlags.
            this.TokenFlags = 805306368;
            while (this.CharBuffer[++idx] > ' ' && this.CharBuffer[idx] != 160)
            {
            }
        }
        else
        {
            switch (c)
            {
                case ' ':
                    this.TokenFlags = 134217728;
                    while (this.CharBuffer[++idx] == ' ')
                    {
                    }
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    this.TokenFlags = 536870912;
                    // Tab through carriage return start a token that also takes every following
                    // char CharUtil counts as whitespace, except ' '.
                    while (CharUtil.isWhiteSpace(this.CharBuffer[++idx]) && (this.CharBuffer[idx] != ' '))
                    {
                    }
                    break;
                case 160: // 0xA0
                    // U+00A0 depends on Mode. Nonzero makes it the start of a word token; zero
                    // makes a run of U+00A0 its own token.
                    if ((this.Mode != 0))
                    {
                         // NBSP is part of the text.
                        this.TokenFlags = 805306368;
                        while (this.CharBuffer[++idx] > ' ' && this.CharBuffer[idx] != 160)
                        {
                        }
                    }
                    else
                    {
                        this.TokenFlags = 671088640;
                        while (this.CharBuffer[++idx] == 160)
                        {
                        }
                    }

                    break;
                // Other chars at or below ' ' take the word flag and extend over following chars
                // whose CharUtil class is a word class.
                default:
                    this.TokenFlags = 805306368;
                    while (CharUtil.isWordClass(CharUtil.getCharClass(this.CharBuffer[++idx])))
                    {
                    }
                    break;
            }
        }
        // Every branch advances idx before testing, so a token is at least one char long. For
        // example, "ab cd" gives a 2-char word, a 1-char space run and a 2-char word.
        this.TokenLength = idx - this.TokenStart;

        // Advance the underlying text buffer
        this.CharPos = idx;
        this.CharsRemaining -= this.TokenLength;
        return true;
    }

    /** 
     
     @return True if the segment at the index is a break segment or the end segment. False otherwise
    */
    private boolean isBreakSegment(int index)
    {
        // The end index counts as a break without reading segments at that index.
        if (index != this.EndSegment)
        {
            return (this.segments[index].getKind() == 36864);
        }
        else
        {
            return true;
        }

    }

    /** 
     Parses out the text at the current position and writes it to the text buffer.
    */
    private void ReadInto(TokenWriter target, boolean treatCRLFAsSingleSpace)
    {
        /* 
            * Writes the remaining text to the target, token by token, until no more
            * characters can be read.
        */
        int idx = 0;
        char c = 0;
        // idx and c persist across iterations. After each token, c already holds the char that
        // stopped the scan, so it is not read again.
        while (true)
        {
            // Only an empty buffer is refilled, and idx is then re-based to CharPos, which is 0
            // after a refill.
            if ((this.CharsRemaining == 0))
            {
                 // fill chars buffer until we run out of data to decode
                if (!this.ReadChars())
                {
                    return;
                }

                 // Caches the next character in c
                idx = this.CharPos;
                c = this.CharBuffer[idx];
            }

            int current = idx;
            // Word text up to a space, control char or U+00A0 goes to writeText with the current
            // Mode.
            if (c > ' ' && c != 160)
            {
                do 
                {
                    c = this.CharBuffer[++idx];
                }                 while (c > ' ' && c != 160);
                target.writeText(this.CharBuffer, current, idx - current,this.Mode);
            }
            else
            {
                switch (c)
                {
                    case ' ':
                        /* 
                                        * Process whitespace until we encounter non-whitespace. Append the complete 
                                        * substring
                        */
                        do 
                        {
                            c = this.CharBuffer[++idx];
                        }                     while (c == ' ');
                        target.writeSpaces(idx - current);
                        break;
                    case 160: // 0xA0
                        /* 
                                        * If this is in NBSP mode, the text is processed the same as a regular word.
                                        * Otherwise this loop is identical to the whitespace loop
                        */
                        if ((this.Mode != 0))
                        {
                            do 
                            {
                                c = this.CharBuffer[++idx];
                            }                         while (c > ' ');
                            target.writeText(this.CharBuffer, current, idx - current,this.Mode);
                            break;
                        }

                        do 
                        {
                            c = this.CharBuffer[++idx];
                        }                     while (c == 160);
                        // The flag decides how a run of U+00A0 is written: true writes the same
                        // count of ordinary spaces, false writes non-breaking spaces.
                        if (treatCRLFAsSingleSpace)
                        {
                            target.writeSpaces(idx - current);
                        }
                        else
                        {
                            target.writeNonBreakingSpaces(idx - current);
                        }

                        break;
                    case '\t':
                    case '\n':
                    case 11:
                    case '\f':
                    case '\r':
                        /* 
                                        * Process any whitespace, then break 
                        */
                        do 
                        {
                            c = this.CharBuffer[++idx];
                        }                     while (CharUtil.isWhiteSpace(c) && (c != ' '));
                        // However long the run of such whitespace is, it is written as a single
                        // space.
                        target.writeSpaces(1);
                        break;
                    case 0:
                        break;
                    default:
                        do 
                        {
                            c = this.CharBuffer[++idx];
                        }                     while (CharUtil.isWordClass(CharUtil.getCharClass(c)));
                        target.writeText(this.CharBuffer, current, idx - current,this.Mode);
                        break;
                }
            }
            // Consumes exactly the chars just handled, so CharPos + CharsRemaining stays equal to
            // the buffered length.
            this.CharPos = idx;
            this.CharsRemaining -= idx - current;
        }

    }

    final void resetAll()
    {
        // Also clears the code page, so the next decoder lookup falls back to 1252.
        this.RangeStart = 0;
        this.BaseOffset = 0;
        this.RangeLength = 0;
        this.EndSegment = 0;
        this.CodePage = 0;
        resetState();
    }

    final void resetState()
    {
        // Rewinds to before the first segment with nothing buffered. The range, code page and
        // decoder caches are kept, so the same window can be read again.
        this.CharsRemaining = 0;
        this.CharPos = 0;
        this.DecodedCount = 0;
        this.DecodedStart = 0;
        this.SegmentIndex = -1;
        this.InputPos = this.BaseOffset;
        this.SegmentOffset = 0;
        this.TokenLength = 0;
        this.TokenStart = 0;
    }

    final void setEncoding(int codePage, byte blocks)
    {
        // Takes effect at the next getCodec call. Chars already decoded into CharBuffer keep the
        // old code page.
        this.CodePage = codePage;
        this.Mode = blocks;
        return;
    }

    /**
     * Returns bits 12 to 15 of the kind. Every value whose low 16 bits are 0x7000 or more maps to
     * 7: 0x3ABC gives 3, while 0x9000 and 0xA000 both give 7.
     */
    static int segmentKind(int raw)
    {
        int value = raw & 0xFFFF;
        return (value >= 28672) ? (28672 >> 12) : (raw >> 12);
    }

    private int writeChars(CharSink writer)
    {
        int total = 0;
        // Writes each refill in one call, then clears the buffer so the loop condition asks
        // ReadChars for more. The total is a char count, 0 when nothing is left.
        while ((this.CharsRemaining != 0) || this.ReadChars())
        {
            writer.writeChars(this.CharBuffer, this.CharPos, this.CharsRemaining);
            total += this.CharsRemaining;
            this.CharPos = 0;
            this.CharsRemaining = 0;
        }

        return total;
    }

    final char[] getDecodedChars()
    {
        // Returns the live buffer, not a copy, so its content changes on the next refill.
        // getTokenStart indexes into it.
        return this.CharBuffer;
    }

    final int getSegmentIndex()
    {
        return this.SegmentIndex;
    }

    final long getTokenFlags()
    {
        return this.TokenFlags;
    }

    final int getTokenLength()
    {
        return this.TokenLength;
    }

    final int getTokenStart()
    {
        return this.TokenStart;
    }

    final int getRangeStart()
    {
        return this.RangeStart;
    }

    final boolean hasNoEndSegment()
    {
        return this.EndSegment == 0;
    }

    final boolean isExhausted()
    {
        // True only when no chars are buffered, no bytes are staged and the segment walk has
        // reached EndSegment.
        return (this.CharsRemaining == 0) && (this.DecodedCount == 0) && (this.SegmentIndex == this.EndSegment);
    }

    final SegmentCursor createSegmentCursor()
    {
        return new SegmentCursor(this);
    }

    final TextSegment[] getSegments()
    {
        return this.segments;
    }

    final void setSuppressPadding(boolean value)
    {
        this.SuppressFillDecode = value;
        return;
    }

    final CharReader createCharReader()
    {
        return new CharReader(this);
    }

    final TokenCursor createTokenCursor()
    {
        return new TokenCursor(this);
    }

    final byte getEncodingMode()
    {
        return this.Mode;
    }

    /**
     * Value-style pair of code page and decoder held in CodecSlots. Copies share the same decoder
     * object.
     */
    private static class CodecCacheEntry extends Struct
    { 
        
        int codePage;
         com.aspose.email.internal.encoding.TextDecoder codec;

        /**
         * Registers a factory for this type with ObjectConverter. getCodec builds its slot array
         * through ObjectConverter.getType for this same class.
         */
        static
        {
            com.aspose.email.internal.types.ObjectConverter.register(CodecCacheEntry.class, new ObjectFactory2()
            {
                public CodecCacheEntry createEntry()
                {
                    return new CodecCacheEntry();
                }

                @Override
                public Object create()
                {
                    return createEntry();
                }
            });
        }

        /*Constructor Default*/
        public CodecCacheEntry()
        {
        }

        public void copyTo(CodecCacheEntry __dst)
        {
            __dst.codePage = this.codePage;
            __dst.codec = this.codec;
        }

        public CodecCacheEntry copy()
        {
            CodecCacheEntry __dst = new CodecCacheEntry();
            copyTo(__dst);
            return __dst;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean equalsEntry(CodecCacheEntry CodecCacheEntryValue)
        {
            // Equal when the code pages match and ObjectHelper.areEqual holds for the decoders.
            // hashCode mixes the same two fields, so equal entries hash alike.
            return ((CodecCacheEntryValue.codePage == this.codePage) && ObjectHelper.areEqual(CodecCacheEntryValue.codec, this.codec));
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + (this.codePage);
            result = prime * result + ((this.codec == null) ? 0 : this.codec.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            // With assertions disabled, a null argument reaches the check below and yields false.
            assert(obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof CodecCacheEntry))
            {
                return false;
            }

            return this.equalsEntry((CodecCacheEntry)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object __dst)
        {
            copyTo((CodecCacheEntry)__dst);
        }
    }

    static class SegmentCursor extends Struct
    { 
        
        /**
         * The only state is the owning reader. Copies, equality and hashing all follow that
         * reference, and every copy moves the same reader.
         */
        private SegmentTextReader owner;

        /*Constructor Default*/
        public SegmentCursor()
        {
        }

        /*Constructor*/
        SegmentCursor(SegmentTextReader reader)
        {
            this.owner = reader;
            return;
        }

        public void copyTo(SegmentCursor __dst)
        {
            __dst.owner = this.owner;
        }

        public SegmentCursor copy()
        {
            SegmentCursor __dst = new SegmentCursor();
            copyTo(__dst);
            return __dst;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean equalsCursor(SegmentCursor SegmentCursorValue)
        {
            return ObjectHelper.areEqual(SegmentCursorValue.owner, this.owner);
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((this.owner == null) ? 0 : this.owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert(obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof SegmentCursor))
            {
                return false;
            }

            return this.equalsCursor((SegmentCursor)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object __dst)
        {
            copyTo((SegmentCursor)__dst);
        }

        final RtfControlWord createCharCursor()
        {
            return new RtfControlWord(this.owner);
        }

        /**
         * Steps to the next segment unless already at EndSegment. Returns true only if the new
         * index is still before the end; from -1 the first call moves to segment 0.
         */
        final boolean moveNext()
        {
            if (this.owner.SegmentIndex != this.owner.EndSegment)
            {
                this.owner.GotoNextSegment();
                // Start on the next segment
                if (this.owner.SegmentIndex != this.owner.EndSegment)
                {
                    return true;
                }

            }

            return false;
        }

        final SegmentCursor asSegmentCursor()
        {
            return this;
        }
    }

    static class TokenCursor extends Struct
    { 
        
        /**
         * Holds only the owning reader; each method forwards to the owner's nextToken, resetState
         * or ReadInto.
         */
        private SegmentTextReader owner;

        /*Constructor Default*/
        public TokenCursor()
        {
        }

        /*Constructor*/
        TokenCursor(SegmentTextReader reader)
        {
            this.owner = reader;
            return;
        }

        public void copyTo(TokenCursor __dst)
        {
            __dst.owner = this.owner;
        }

        public TokenCursor copy()
        {
            TokenCursor __dst = new TokenCursor();
            copyTo(__dst);
            return __dst;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean equalsCursor(TokenCursor TokenCursorValue)
        {
            return ObjectHelper.areEqual(TokenCursorValue.owner, this.owner);
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((this.owner == null) ? 0 : this.owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert(obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof TokenCursor))
            {
                return false;
            }

            return this.equalsCursor((TokenCursor)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object __dst)
        {
            copyTo((TokenCursor)__dst);
        }

        public final TokenView createTokenView()
        {
            return new TokenView(this.owner);
        }

        public final boolean nextToken()
        {
            return this.owner.nextToken();
        }

        public final void reset()
        {
            this.owner.resetState();
        }

        /**
         * The flag reaches ReadInto, where it changes only how U+00A0 runs are written.
         */
        public final void readInto(TokenWriter Writer, boolean treatSpaceRunsAsSingleSpace)
        {
            this.owner.ReadInto(Writer, treatSpaceRunsAsSingleSpace);
        }
    }

    static class CharReader extends Struct
    { 
        
        private SegmentTextReader owner;

        /*Constructor Default*/
        public CharReader()
        {
        }

        /*Constructor*/
        CharReader(SegmentTextReader reader)
        {
            this.owner = reader;
            return;
        }

        public void copyTo(CharReader __dst)
        {
            __dst.owner = this.owner;
        }

        public CharReader copy()
        {
            CharReader __dst = new CharReader();
            copyTo(__dst);
            return __dst;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean equalsReader(CharReader CharReaderValue)
        {
            return ObjectHelper.areEqual(CharReaderValue.owner, this.owner);
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((this.owner == null) ? 0 : this.owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert(obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof CharReader))
            {
                return false;
            }

            return this.equalsReader((CharReader)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object __dst)
        {
            copyTo((CharReader)__dst);
        }

        /**
         Reads up to count characters into the buffer.
        */
        public final int readChars(char[] buffer, int index, int count)
        {
            int bufferPos = index;
            // An exhausted reader returns 0 without touching the buffer.
            if (!this.owner.isExhausted())
            {
                while (true)
                {
                    if ((this.owner.CharsRemaining != 0))
                    {
                        int amount = MathUtil.min(count, this.owner.CharsRemaining);
                        // blockCopy takes offsets and lengths in bytes, hence the factor 2 per
                        // char. Copying 5 chars from CharPos 10 to index 0 moves bytes 20 to 29
                        // into bytes 0 to 9.
                        ArrayCopy.blockCopy(Array.boxing(this.owner.CharBuffer),  ( this.owner.CharPos * 2), Array.boxing(buffer),  ( index * 2),  ( amount * 2));
                        index += amount;
                        count -= amount;
                        this.owner.CharPos += amount;
                        this.owner.CharsRemaining -= amount;
                        // A satisfied request leaves any other chars buffered for the next call.
                        // Otherwise the buffer is empty here and ReadChars refills it.
                        if ((count == 0))
                        {
                            break;
                        }

                    }

                    // ReadChars returning false means no more text, so the loop ends with a
                    // partial count.
                    if (!this.owner.ReadChars())
                    {
                        break;
                    }

                }
            }

            // index was advanced while copying, so the difference is the number of chars
            // delivered.
            return index - bufferPos;
        }

        /**
         Resets the reader.
        */
        public final void reset()
        {
            this.owner.resetState();
        }

        /**
         Writes all output to the given writer.
        */
        public final int drainTo(CharSink writer)
        {
            // Drains all remaining text, including chars left over from earlier readChars calls,
            // and returns the char count.
            return this.owner.writeChars(writer);
        }
    }
}
