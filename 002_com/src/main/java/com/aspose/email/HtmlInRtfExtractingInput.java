/*
 * Extracts text from an RTF token stream into a char buffer that a consumer drains in steps. The
 * parser's tokens drive a group state kept in RtfState. The first control word of each group may
 * pick a destination or mark the group to be skipped, and only destinations 0 and 33 write text,
 * tabs or the fixed string. encodeChars is the entry point: it makes room, resumes any token left
 * half done, pulls more tokens while at least six chars are free, and reports the valid range.
 * countBytes and advance then let the consumer remove or consume chars. A zero char is kept just
 * after the valid data.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.ArrayCopy;
import com.aspose.email.internal.lang.MathUtil;
import com.aspose.email.internal.lang.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.internal.types.ObjectFactory2;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;

import java.util.Arrays;

class HtmlInRtfExtractingInput extends ByteSource
{
    private final RtfParser parser;
    private HtmlInRtfExtractingInput.RtfState state = new HtmlInRtfExtractingInput.RtfState();
    /**
     * End of valid chars; buffer[bufferLength] holds a zero char, so the usable capacity is
     * buffer.length - 1.
     */
    private int bufferLength;
    /**
     * Start of chars not yet consumed; advance moves it forward and ensureBufferCapacity moves it
     * back to 0.
     */
    private int readOffset;
    /**
     * True right after a group opens, while its first control word, which may choose a
     * destination, is still awaited.
     */
    private boolean expectingFieldCode;
    /**
     * Set by control word id 1 at the start of a group; an unrecognised first control word then
     * causes the group to be skipped.
     */
    private boolean ignoreDestination;
    /**
     * Set from the parameter of control word 152; while set, destination 0 emits nothing.
     */
    private boolean skipHeaderContent;
    /**
     * Reader whose token was cut short because the buffer ran low; encodeChars resumes it before
     * reading new tokens.
     */
    private SegmentTextReader pendingToken;
    private char[] buffer;
    
    /**
     * The buffer starts at maxParseToken + 1 chars, capped at 4096: 100 gives 101 and 10000 gives
     * 4096. count, the inherited limit, bounds later growth, and the group state stack starts with
     * 16 slots.
     */
    public HtmlInRtfExtractingInput(RtfParser parser, int maxParseToken)
    {
        this.state = new HtmlInRtfExtractingInput.RtfState(16);
        this.count = maxParseToken;
        this.buffer = new char[(int)MathUtil.min(maxParseToken + 1L, 4096L)];
        this.parser = parser;
    }
    
    // Compacts the buffer or grows it; false when it may not grow any further.
    // The block copies take byte offsets and lengths, two bytes per char.
    private boolean ensureBufferCapacity()
    {
        // Compacts when at least 6 chars would be free after dropping consumed chars and either
        // something was consumed or the buffer is already at least count + 1; the + 1 in the copy
        // length carries the zero terminator along.
        if (this.buffer.length - (this.bufferLength - this.readOffset) >= 6 && (this.readOffset >= 1 || this.buffer.length >= this.count + 1L))
        {
            ArrayCopy.blockCopy(Array.boxing(this.buffer), this.readOffset * 2, Array.boxing(this.buffer), 0, (this.bufferLength - this.readOffset + 1) * 2);
            this.bufferLength -= this.readOffset;
            this.readOffset = 0;
        }
        else
        {
            // The largest size allowed is count + 6 chars; a buffer at that size with too little
            // room yields false.
            if (this.buffer.length >= this.count + 5L + 1L)
                return false;
            else
            {
                // Doubles, capped at count + 6 and Integer.MAX_VALUE. Example: with count 10000, a
                // 4096-char buffer holding 4094 chars with nothing consumed grows to 8192, and the
                // next growth is capped at 10006.
                long newSize = this.buffer.length * 2;
                if (newSize > this.count + 5L + 1L)
                    newSize = this.count + 5L + 1L;
                
                if (newSize > 2147483647L)
                    newSize = 2147483647L;
                
                char[] grown = new char[(int)newSize];
                ArrayCopy.blockCopy(Array.boxing(this.buffer), this.readOffset * 2, Array.boxing(grown), 0, (this.bufferLength - this.readOffset + 1) * 2);
                this.buffer = grown;
                this.bufferLength -= this.readOffset;
                this.readOffset = 0;
            }
        }
        
        return true;
    }
    
    /**
     * The caller must leave room for s and the terminator; the token loops keep at least 6 chars
     * free before calling.
     */
    private void appendString(String s)
    {
        StringHelper.copyTo(s, 0, this.buffer, this.bufferLength, s.length());
        this.bufferLength += s.length();
        this.buffer[this.bufferLength] = (char)0;
    }
    
    /**
     * Dispatches parser token codes: 1 finishes, 2 and 3 open and close groups, 4 goes to
     * discardToken, 5 carries control words, 7 carries text, and 0, 6 and any other code are
     * ignored.
     */
    private void processToken(int token)
    {
        switch (token)
        {
        case 0:
        case 6:
            break;
        case 1:
            this.finish();
            break;
        case 2:
            this.openGroup();
            break;
        case 3:
            this.closeGroup();
            break;
        case 4:
            this.discardToken(this.parser.getTokenReader());
            break;
        case 5:
            this.processTextToken(this.parser.getTokenReader());
            break;
        case 7:
            this.readTokenText(this.parser.getTokenReader());
            break;
        default:
            break;
        }
    }
    
    private void openGroup()
    {
        // A group opened outside a skipped group resets the first-control-word tracking; inside a
        // skipped group only the depth grows.
        this.state.pushGroup();
        if (!this.state.hasMark())
        {
            this.expectingFieldCode = true;
            this.ignoreDestination = false;
        }
    }
    
    private void discardToken(SegmentTextReader r)
    {
    }
    
    private void closeGroup()
    {
        // A marked group holds one extra level pushed by markGroup, so closing it pops twice.
        // Example: a mark at depth 3 raises the depth to 4; the closing brace pops to 3, which
        // clears the mark, then falls through and pops to 2. Braces nested inside the skipped
        // group pop once and return while the mark remains.
        if (this.state.hasMark())
        {
            this.state.popGroup();
            if (this.state.hasMark())
                return;
        }
        
        this.expectingFieldCode = false;
        if (this.state.isNested())
            this.state.popGroup();
    }
    
    private void finish()
    {
        // Closes every open group except the outermost, since isNested only holds above depth 1,
        // then sets ready so encodeChars stops pulling tokens.
        while (this.state.isNested())
            this.closeGroup();
        
        this.ready = true;
    }
    
    private void processTextToken(SegmentTextReader r)
    {
        // Walks the run's control words unless inside a skipped group. The first word of a group
        // decides the group: ids 15, 24, 49, 245 and 314 mark it skipped at once, destination ids
        // set a destination and bypass output handling, and id 1 only sets ignoreDestination and
        // keeps waiting for the first real word.
        if (!this.state.hasMark())
        {
            SegmentTextReader.SegmentCursor cr = r.getTokenRun().getControlWords().getCursor();
            while (cr.moveNext())
            {
                RtfControlWord token = cr.getCurrent().getControlWord();
                if (this.expectingFieldCode)
                {
                    if (token.getId() == 1)
                    {
                        this.ignoreDestination = true;
                        continue;
                    }
                    
                    this.expectingFieldCode = false;
                    switch (token.getId())
                    {
                    case 15:
                    case 24:
                    case 49:
                    case 245:
                    case 314:
                        this.state.markGroup();
                        return;
                    
                    // Some destination changes apply only from a given current destination: 174
                    // and 251 only from 0, 209 and 267 only from 1; 176 and 318 apply from any.
                    case 174:
                        if (this.state.getDestination() == 0)
                            this.state.setDestination((byte)1);
                        
                        continue;
                    case 176:
                        this.state.setDestination((byte)33);
                        continue;
                    case 209:
                        if (this.state.getDestination() == 1)
                            this.state.setDestination((byte)2);
                        
                        continue;
                    case 251:
                        if (this.state.getDestination() == 0)
                            this.state.setDestination((byte)4);
                        
                        continue;
                    case 267:
                        if (this.state.getDestination() == 1)
                            this.state.setDestination((byte)3);
                        
                        continue;
                    case 318:
                        this.state.setDestination((byte)12);
                        continue;
                    default:
                        // For an unknown first word, the group is skipped if id 1 came before it;
                        // otherwise the word is handled as an ordinary control word below.
                        if (this.ignoreDestination)
                        {
                            this.state.markGroup();
                            return;
                        }
                        
                        break;
                    }
                }
                
                switch (token.getId())
                {
                // Output happens only while skipHeaderContent is clear and the destination is 0 or
                // 33: 118 and 125 add a tab, and 40, 47 and 67 add the string from StringDecoder.
                case 152:
                    this.skipHeaderContent = token.getParameter() != 0;
                    break;
                case 118:
                    if (!this.skipHeaderContent && (this.state.getDestination() == 0 || this.state.getDestination() == 33))
                        this.appendString("\t");
                    
                    break;
                case 40:
                case 47:
                case 67:
                    if (!this.skipHeaderContent && (this.state.getDestination() == 0 || this.state.getDestination() == 33))
                        this.appendString(StringDecoder.decode(new byte[] {-70, -8}));
                    
                    break;
                case 125:
                    if (!this.skipHeaderContent && (this.state.getDestination() == 0 || this.state.getDestination() == 33))
                        this.appendString("\t");
                    
                    break;
                default:
                    break;
                }
                
                // Stops with fewer than 6 chars free so appends cannot overrun the buffer; the
                // reader is kept so encodeChars calls this method for it again. Reaching the end
                // of the run clears pendingToken.
                if (this.buffer.length - this.bufferLength < 6)
                {
                    this.pendingToken = r;
                    return;
                }
            }
            
            this.pendingToken = null;
        }
    }
    
    private void readTokenText(SegmentTextReader r)
    {
        // Copies a text run straight into the buffer when the destination is 33, or 0 with
        // skipHeaderContent clear; other destinations drop the text and end the wait for a first
        // control word.
        if (!this.state.hasMark())
        {
            switch (this.state.getDestination())
            {
            case 33:
                break;
            case 0:
                if (this.skipHeaderContent)
                    return;
                
                break;
            default:
                this.expectingFieldCode = false;
                return;
            }
            
            r.setReadingText(true);
            // Reads at most the free space minus one slot for the terminator. Example: length 4096
            // and bufferLength 4000 allow 95 chars; if all 95 arrive, bufferLength is 4095 and the
            // reader stays pending because more text may remain.
            int read = r.getTextReader().read(this.buffer, this.bufferLength, this.buffer.length - this.bufferLength - 1);
            this.bufferLength += read;
            this.buffer[this.bufferLength] = (char)0;
            if (this.bufferLength == this.buffer.length - 1)
                this.pendingToken = r;
            else
                this.pendingToken = null;
        }
    }
    
    /**
     * Results come back through one-element arrays: buff[0] is the buffer, off[0] and leftOver[0]
     * are the consumer's positions, and inOffset[0] is the end of the valid chars. Returns true
     * when chars were added and ready otherwise; when the buffer can be neither compacted nor
     * grown, it returns true without doing anything.
     */
    @Override
    public boolean encodeChars(char[][] buff, int[] off, int[] leftOver, int[] inOffset)
    {
        if (this.buffer.length - this.bufferLength >= 6 || this.ensureBufferCapacity())
        {
            int start = this.bufferLength;
            if (this.pendingToken != null)
            {
                // A pending reader whose range start is 5 resumes control-word handling; any other
                // resumes text reading.
                if (this.pendingToken.getRangeStart() == 5)
                    this.processTextToken(this.pendingToken);
                else
                    this.readTokenText(this.pendingToken);
            }
            
            while (!this.ready && this.buffer.length - this.bufferLength >= 6)
            {
                int token = this.parser.nextToken();
                // Token 0 ends this pass without setting ready, so the next call asks the parser
                // again.
                if (token == 0)
                    break;
                
                this.processToken(token);
            }
            
            buff[0] = this.buffer;
            // If compaction or growth moved the data, the consumer's leftOver shifts by the same
            // amount. Example: off 100, leftOver 130 and readOffset now 0 give leftOver 30 and off
            // 0.
            if (off[0] != this.readOffset)
            {
                leftOver[0] = this.readOffset + (leftOver[0] - off[0]);
                off[0] = this.readOffset;
            }
            
            inOffset[0] = this.bufferLength;
            if (inOffset[0] == start)
                return this.ready;
            else
                return true;
        }
        else
            return true;
    }
    
    @Override
    public int countBytes(int index, int offset)
    {
        // Removes the chars from index up to offset by sliding the tail down, and returns the new
        // length. Example: bufferLength 50, index 10 and offset 20 move 30 chars to index 10 and
        // give 40. When offset is the end, the buffer is simply cut at index.
        if (offset == this.bufferLength)
            this.bufferLength = index;
        else
        {
            ArrayCopy.blockCopy(Array.boxing(this.buffer), offset * 2, Array.boxing(this.buffer), index * 2, (this.bufferLength - offset) * 2);
            this.bufferLength = index + (this.bufferLength - offset);
        }
        
        this.buffer[this.bufferLength] = (char)0;
        return this.bufferLength;
    }
    
    @Override
    public void advance(int offset)
    {
        // Marks offset more chars as consumed; the space is reclaimed at the next compaction.
        this.readOffset += offset;
    }
    
    /**
     * Tracks group nesting and destinations. current holds the destination and levelsDeep, the
     * number of nested levels that share it. A destination change inside shared levels first saves
     * the outer part on the stack, so popping back restores the outer destination. groupDepth
     * counts open groups, and savedDepth, when nonzero, is the depth at which skipping began.
     */
    private static class RtfState extends Struct
    {
        private int groupDepth;
        private int savedDepth;
        private HtmlInRtfExtractingInput.RtfState.State current = new HtmlInRtfExtractingInput.RtfState.State();
        private HtmlInRtfExtractingInput.RtfState.State[] stack;
        private int stackSize;
        
        public RtfState()
        {
        }
        
        public RtfState(int initialStackSize)
        {
            // Starts with one shared level at destination 0 and an empty stack of initialStackSize
            // slots.
            this.groupDepth = 0;
            this.savedDepth = 0;
            this.current = new HtmlInRtfExtractingInput.RtfState.State();
            this.stack = (HtmlInRtfExtractingInput.RtfState.State[])Array.unboxing(Array.createInstance(ObjectConverter.getType(HtmlInRtfExtractingInput.RtfState.State.class), initialStackSize));
            this.stackSize = 0;
            this.current.levelsDeep = 1;
            this.current.dest = 0;
        }
        
        public final byte getDestination()
        {
            return this.current.dest;
        }
        
        public final void setDestination(byte value)
        {
            // Saves the outer levels first when more than one level shares current, so the change
            // affects only the innermost group. Example: at levelsDeep 3 and destination 0,
            // setting 1 pushes a copy with levelsDeep 2 and leaves current at levelsDeep 1 and
            // destination 1. The next popGroup brings levelsDeep to 0 and restores destination 0
            // with levelsDeep 2.
            this.saveLevel();
            this.current.dest = value;
        }
        
        public final boolean hasMark()
        {
            return this.savedDepth != 0;
        }
        
        public final boolean isNested()
        {
            return this.groupDepth > 1;
        }
        
        public final void pushGroup()
        {
            ++this.groupDepth;
            HtmlInRtfExtractingInput.RtfState.State cur = this.current;
            cur.levelsDeep++;
            // levelsDeep is a short, so at 32767 the state is pushed and current restarts at 1,
            // keeping the total count without overflow.
            if (this.current.levelsDeep == 32767)
                this.pushState();
            
        }
        
        public final void markGroup()
        {
            // Records the depth before pushing, so the mark clears when popGroup comes back to
            // this depth.
            this.savedDepth = this.groupDepth;
            this.pushGroup();
        }
        
        public final void popGroup()
        {
            // The depth never drops below 1. When current's shared levels run out, the state saved
            // on the stack becomes current.
            if (this.groupDepth > 1)
            {
                HtmlInRtfExtractingInput.RtfState.State cur = this.current;
                cur.levelsDeep--;
                if (this.current.levelsDeep == 0 && this.stackSize != 0)
                {
                    HtmlInRtfExtractingInput.RtfState.State prev = this.stack[--this.stackSize];
                    prev.CloneTo(this.current);
                }
                
                this.groupDepth--;
                if (this.groupDepth == this.savedDepth)
                    this.savedDepth = 0;
                
            }
        }
        
        public final void saveLevel()
        {
            if (this.current.levelsDeep > 1)
                this.pushState();
            
        }
        
        private void pushState()
        {
            // Stores a copy of current holding one level fewer, then restarts current at 1, so the
            // two together count the same levels; the stack doubles when full.
            if (this.stackSize == this.stack.length)
            {
                HtmlInRtfExtractingInput.RtfState.State[] newState = (HtmlInRtfExtractingInput.RtfState.State[])Array.unboxing(Array.createInstance(ObjectConverter.getType(HtmlInRtfExtractingInput.RtfState.State.class), this.stackSize * 2));
                Array.copy(Array.boxing(this.stack), 0, Array.boxing(newState), 0, this.stackSize);
                this.stack = newState;
            }
            
            this.current.CloneTo(this.stack[this.stackSize]);
            HtmlInRtfExtractingInput.RtfState.State saved = this.stack[this.stackSize];
            saved.levelsDeep--;
            this.stackSize++;
            this.current.levelsDeep = 1;
        }
        
        public void copyTo(HtmlInRtfExtractingInput.RtfState _dst)
        {
            HtmlInRtfExtractingInput.RtfState dst = _dst;
            // Copies the counts and the current state's values into dst, but dst is given this
            // object's stack array itself.
            dst.groupDepth = this.groupDepth;
            dst.savedDepth = this.savedDepth;
            this.current.CloneTo(dst.current);
            dst.stack = this.stack;
            dst.stackSize = this.stackSize;
        }
        
        public HtmlInRtfExtractingInput.RtfState copy()
        {
            HtmlInRtfExtractingInput.RtfState clone = new HtmlInRtfExtractingInput.RtfState();
            this.copyTo(clone);
            return clone;
        }
        
        @Override
        public Object clone()
        {
            return this.copy();
        }
        
        private boolean isSameAs(HtmlInRtfExtractingInput.RtfState other)
        {
            if (other.groupDepth == this.groupDepth && other.savedDepth == this.savedDepth && ObjectHelper.areEqual(other.current, this.current) && ObjectHelper.areEqual(other.stack, this.stack))
                return other.stackSize == this.stackSize;
            else
                return false;
        }
        
        @Override
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = 31 * result + ((this.current == null) ? 0 : this.current.hashCode());
            result = 31 * result + this.groupDepth;
            result = 31 * result + this.savedDepth;
            result = 31 * result + Arrays.hashCode(this.stack);
            result = 31 * result + this.stackSize;
            return result;
        }
        
        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            
            if (!(obj instanceof HtmlInRtfExtractingInput.RtfState))
                return false;
            
            return this.isSameAs((HtmlInRtfExtractingInput.RtfState)obj);
        }
        
        @Override
        public Object Clone()
        {
            return this.copy();
        }
        
        @Override
        public void CloneTo(Object _dst)
        {
            this.copyTo((HtmlInRtfExtractingInput.RtfState)_dst);
        }
        
        /**
         * One saved group state: a destination code and the number of nested levels sharing it.
         */
        public static class State extends Struct<HtmlInRtfExtractingInput.RtfState.State>
        {
            public byte dest;
            public short levelsDeep;
            
            static
            {
                // Registers with ObjectConverter a factory that creates empty State values.
                ObjectConverter.registerFactory(HtmlInRtfExtractingInput.RtfState.State.class, new ObjectFactory2()
                {
                    public HtmlInRtfExtractingInput.RtfState.State newState()
                    {
                        return new HtmlInRtfExtractingInput.RtfState.State();
                    }
                    
                    @Override
                    public Object createInstance()
                    {
                        return newState();
                    }
                });
            }
            
            @Override
            public void CloneTo(HtmlInRtfExtractingInput.RtfState.State _dst)
            {
                HtmlInRtfExtractingInput.RtfState.State dst = _dst;
                dst.dest = this.dest;
                dst.levelsDeep = this.levelsDeep;
            }
            
            @Override
            public HtmlInRtfExtractingInput.RtfState.State Clone()
            {
                HtmlInRtfExtractingInput.RtfState.State clone = new HtmlInRtfExtractingInput.RtfState.State();
                this.CloneTo(clone);
                return clone;
            }
            
            @Override
            public Object clone()
            {
                return this.Clone();
            }
            
            private boolean isSameAs(HtmlInRtfExtractingInput.RtfState.State other)
            {
                // Two states are equal when both destination and level count match.
                if (other.dest == this.dest)
                    return other.levelsDeep == this.levelsDeep;
                else
                    return false;
            }
            
            @Override
            public int hashCode()
            {
                int prime = 31;
                int result = 1;
                result = 31 * result + this.dest;
                result = 31 * result + this.levelsDeep;
                return result;
            }
            
            @Override
            public boolean equals(Object obj)
            {
                assert obj != null;
                
                if (ObjectHelper.referenceEquals(null, obj))
                    return false;
                
                if (ObjectHelper.referenceEquals(this, obj))
                    return true;
                
                if (!(obj instanceof HtmlInRtfExtractingInput.RtfState.State))
                    return false;
                
                return this.isSameAs((HtmlInRtfExtractingInput.RtfState.State)obj);
            }
            
            public static boolean equals(HtmlInRtfExtractingInput.RtfState.State obj1, HtmlInRtfExtractingInput.RtfState.State obj2)
            {
                // Delegates to obj1.equals, so obj1 must be non-null.
                return obj1.equals(obj2);
            }
        }
    }
}
