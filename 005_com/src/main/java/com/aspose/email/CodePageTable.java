/*
 * Holds static code page data: two resource byte arrays loaded when the class is initialized, and
 * a fixed table of 32 code page entries, each tagged with a distinct single-bit flag.
 * CodePageEntry is a value-style record whose copy, equality and hash all use the same three
 * fields, so a copy compares equal to its source and has the same hash.
 */
package com.aspose.email;

class CodePageTable
{
	static final byte[] keyBytes;
    static final long[] emptyFlags = new long[] {};
    
    /**
     * Static initializers run in textual order, so keyBytes is loaded before resourceBytes; an
     * exception from either load aborts initialization of the class.
     */
    static
    {
        keyBytes = ResourceLoader.loadResourceBytes(ResourceLoader.resourceNameA);
    }
    
    static final char[] emptyChars = new char[] {};    
    static final long[] emptyLongs = new long[] {};
    
    static final byte[] resourceBytes = ResourceLoader.loadResourceBytes(ResourceLoader.resourceNameB);
    
    /**
     * Flags double from entry to entry, 0x1 through 0x80000000, so each of the 32 code pages owns
     * one bit and several can be combined in one long mask. Because the type is long, bit 31 stays
     * a positive value instead of becoming an int sign bit. The third argument is true only for
     * 1250 through 1258, 874, 932, 936, 949 and 950.
     */
    static final CodePageEntry[] entries =
        new CodePageEntry[]
        {
            new CodePageEntry(20127, 0x1L, false),        //20127
            new CodePageEntry(28591, 0x2L, false),        //28591
            new CodePageEntry(28592, 0x4L, false),        //28592
            new CodePageEntry(20866, 0x8L, false),        //20866
            new CodePageEntry(21866, 0x10L, false),       //21866
            new CodePageEntry(28595, 0x20L, false),       //28595
            new CodePageEntry(28597, 0x40L, false),       //28597
            new CodePageEntry(28593, 0x80L, false),       //28593
            new CodePageEntry(28594, 0x100L, false),      //28594
            new CodePageEntry(28596, 0x200L, false),      //28596
            new CodePageEntry(38598, 0x400L, false),      //38598
            new CodePageEntry(28605, 0x800L, false),      //28605
            new CodePageEntry(28599, 0x1000L, false),     //28599
            new CodePageEntry(1252, 0x2000L, true),       //1252
            new CodePageEntry(1250, 0x4000L, true),       //1250
            new CodePageEntry(1251, 0x8000L, true),       //1251
            new CodePageEntry(1253, 0x10000L, true),      //1253
            new CodePageEntry(1254, 0x20000L, true),      //1254
            new CodePageEntry(1257, 0x40000L, true),      //1257
            new CodePageEntry(1258, 0x80000L, true),      //1258
            new CodePageEntry(1256, 0x100000L, true),     //1256
            new CodePageEntry(1255, 0x200000L, true),     //1255
            new CodePageEntry(874, 0x400000L, true),      //874
            new CodePageEntry(50220, 0x800000L, false),   //50220
            new CodePageEntry(932, 0x1000000L, true),     //932
            new CodePageEntry(949, 0x2000000L, true),     //949
            new CodePageEntry(950, 0x4000000L, true),     //950
            new CodePageEntry(936, 0x8000000L, true),     //936
            new CodePageEntry(51932, 0x10000000L, false), //51932
            new CodePageEntry(51949, 0x20000000L, false), //51949
            new CodePageEntry(50225, 0x40000000L, false), //50225
            new CodePageEntry(52936, 0x80000000L, false)  //52936
        };
     
	/**
	 * Mutable record with public fields; copy and both clone methods return a separate instance,
	 * so a caller can change it without touching the table's entry.
	 */
	static class CodePageEntry extends com.aspose.email.array.ValueType
    {	
    	/**
    	 * Leaves the fields at 0, 0 and false; copy uses this form as the target for copyTo.
    	 */
    	public CodePageEntry()
    	{    		
    	}
    	
    	public CodePageEntry(int codePage, long flags, boolean multiByte)
    	{
    		this.codePage = codePage;
    		this.flags = flags;
    		this.multiByte = multiByte;
    	}
    	
    	public int codePage;
        public long flags;
        public boolean multiByte;

        /**
         * Overwrites every field of the target, so whatever the target held before does not
         * matter.
         */
        public void copyTo(CodePageEntry entry)
        {
        	entry.codePage = codePage;
        	entry.flags = flags;
        	entry.multiByte = multiByte;
        }
        
        public CodePageEntry copy()
        {
        	CodePageEntry entry = new CodePageEntry();
        	copyTo(entry);
        	return entry;
        }
        
        /// <summary>
        /// Gets a boxed copy of the instance
        /// </summary>
        @Override
        public Object clone()
        {
            return copy();
        }
        
        private boolean matches(CodePageEntry other)
        {
            return other.codePage == this.codePage && other.flags == this.flags && other.multiByte == this.multiByte;
        }
        
        /// <summary>
        /// A hash code for the current instance.
        /// </summary>
        @Override
        public int hashCode()
        {
            // Uses a 31-multiplier mix over the same three fields that matches compares. The long
            // flags are folded by xoring their high and low halves, and the boolean becomes 1231
            // or 1237. For code page 20127, flags 0x1 and false: 31+20127=20158, then
            // 31*20158+1=624899, then 31*624899+1237=19373106.
            int hash = 1;
            final int prime = 31;
            hash = prime * hash + this.codePage;
            hash = prime * hash + (int)(this.flags ^ (this.flags >>> 32));
            hash = prime * hash + (this.multiByte ? 1231 : 1237);
            return hash;
        }
        
        @Override
        public boolean equals(Object other)
        {
            assert other != null;
            if (com.aspose.email.internal.text2.ObjectHelper.sameReference(null, other))
            {
                return false;
            }
            
            // Identity shortcut that runs before the type check and the field comparison.
            if (com.aspose.email.internal.text2.ObjectHelper.sameReference(this, other))
            {
                return true;
            }
            
            // Objects that are not CodePageEntry instances are never equal; for the rest, equality
            // needs all three fields to match.
            if (!(other instanceof CodePageEntry))
            {
                return false;
            }
        
            CodePageEntry typedOther = (CodePageEntry)other;
            
            return matches(typedOther);
        }
        
        @Override
        public Object Clone(){return copy();}
    }
}
