/*
 * Holds a fixed lookup table of entries and a byte-by-byte hash step whose results fall in 0..298.
 * A caller starts from a hash value and folds each byte in with slotOf, one byte per call. Apart
 * from the -1 markers, the first constructor argument of every table entry lies in 0..297, inside
 * the range slotOf produces. All three arrays are created once during class initialization and
 * held in final fields. The class keeps no per-call state, and every user shares the same arrays.
 */
package com.aspose.email;

/**
 * The class has package-private access and only static members, so code inside com.aspose.email
 * reaches it through the class name without creating an instance.
 */
class HashedEntryTable
{
	// Folds the next byte into the running hash; the result is a slot index in the 299-slot table.
	static short slotOf(short hash, byte next)
	{
		// Java precedence makes this ((hash << 3) + (hash >> 6)) ^ (next & 0xff), taken % 299. The
		// mask turns a negative byte such as -1 into 255, so every byte contributes 0..255. For a
		// starting hash in 0..298, the shift sum is at most 2384 + 4 = 2388. XOR with a value of
		// at most 255 stays non-negative and below 4096, so the remainder is 0..298. Java's %
		// keeps the sign of the dividend, so this bound needs a non-negative start. Example: hash
		// 0 with byte 97 gives 97; then byte 98 gives 776 + 1 = 777, 777 ^ 98 = 875, and 875 % 299
		// = 277.
		return (short)(((hash << 3) + (hash >> 6) ^ next & 0xff) % 299);

	}


	/**
	 * A zero-length int array kept as a constant. It has no elements that could be written, so one
	 * instance can be shared by all code without any caller changing what another sees. Reusing it
	 * needs no new allocation.
	 */
	static final int[] emptyInts = new int[] {};

	/**
	 * The short counterpart of emptyInts, with the same reasoning. Its length is zero, so its
	 * contents cannot change, and a single instance serves every caller.
	 */
	static final short[] emptyShorts = new short[] {};

	/**
	 * The table is built once during class initialization. Each element calls
	 * StringDecoder._decode unless a literal "" is passed, so an exception thrown there surfaces
	 * as ExceptionInInitializerError. The first argument is -1 in the first four elements, then
	 * never decreases from 0 up to 297. The last two elements drop back to 233, so the array is
	 * not sorted overall. Equal first arguments always sit side by side; 193, for example, appears
	 * four times in a row. The fourth argument is only -1, 0 or 1, and the second ranges from -1
	 * to 18. A few elements pass a non-zero char such as U+2018 or U+2014.
	 */
	static final HashedEntry[] entries = new HashedEntry[]
	{
		    new HashedEntry((short)-1,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)-1,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)-1,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)-1,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)0,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)0,(short)2,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)2,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)2,(short)7,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)5,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)5,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)8,(short)8,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)9,(short)5,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)12,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)16,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)18,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)18,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)18,(short)6,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)19,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)19,(short)4,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)19,(short)5,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)20,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)20,(short)6,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)20,(short)5,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)21,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)21,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)22,(short)9,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)23,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)23,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)23,(short)0,'\u200d',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)24,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)24,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)24,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)25,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)25,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)26,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)26,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)26,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)28,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)29,(short)0,'\u2018',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)29,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)29,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)29,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)30,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)31,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)31,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)33,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)34,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)34,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)35,(short)3,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)35,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)35,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)36,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)36,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)36,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)36,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)37,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)38,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)39,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)40,(short)0,'\u200e',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)41,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)42,(short)12,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)43,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)44,(short)13,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)49,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)49,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)49,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)50,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)53,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)54,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)55,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)57,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)64,(short)6,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)64,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)66,(short)0,'\u2022',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)66,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)68,(short)1,(char)0,(short)-1,false,""), 
    new HashedEntry((short)69,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)70,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)71,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)72,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)73,(short)0,(char)0,(short)1,true,""), 
    new HashedEntry((short)74,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)75,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)75,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)76,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)80,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)81,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)84,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)84,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)84,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)84,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)85,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)86,(short)1,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)87,(short)5,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)88,(short)4,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)88,(short)1,(char)0,(short)0,false,""), 
    new HashedEntry((short)90,(short)8,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)90,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)90,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)91,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)91,(short)0,(char)0,(short)1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)92,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)93,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)93,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)95,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)95,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)96,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)97,(short)0,(char)0,(short)0,true,""), 
    new HashedEntry((short)98,(short)0,(char)0,(short)-1,true,""), 
    new HashedEntry((short)98,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)98,(short)3,(char)0,(short)0,false,""), 
    new HashedEntry((short)100,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)102,(short)0,(char)0,(short)-1,true,""), 
    new HashedEntry((short)104,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)105,(short)0,(char)0,(short)-1,true,""), 
    new HashedEntry((short)105,(short)1,(char)0,(short)0,false,""), 
    new HashedEntry((short)106,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)106,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)108,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)108,(short)4,(char)0,(short)0,false,""), 
    new HashedEntry((short)108,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)109,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)110,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)110,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)111,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)111,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)111,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)112,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)115,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)116,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)116,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)117,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)117,(short)0,(char)0,(short)0,true,""), 
    new HashedEntry((short)118,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)118,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)118,(short)0,(char)0,(short)-1,false,""), 
    new HashedEntry((short)119,(short)3,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)119,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)119,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)121,(short)5,(char)0,(short)0,false,""), 
    new HashedEntry((short)122,(short)2,(char)0,(short)0,false,""), 
    new HashedEntry((short)122,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)122,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)122,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)123,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)123,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)124,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)124,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)125,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)125,(short)11,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)129,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)131,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)131,(short)0,(char)0,(short)1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)131,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)133,(short)7,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)135,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)136,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)137,(short)9,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)137,(short)3,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)138,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)138,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)139,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)140,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)142,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)143,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)143,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)144,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)145,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)146,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)147,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)148,(short)7,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)148,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)148,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)149,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)149,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)149,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)151,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)152,(short)15,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)154,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)155,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)156,(short)12,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)158,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)159,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)161,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)161,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)162,(short)11,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)164,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)164,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)164,(short)0,'\u200f',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)164,(short)18,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)165,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)168,(short)12,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)168,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)170,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)170,(short)10,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)172,(short)13,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)172,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)172,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)173,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)173,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)174,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)174,(short)0,'\u201c',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)174,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)176,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)177,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)178,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)178,(short)0,'\u200c',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)180,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)181,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)182,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)182,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)183,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)185,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)186,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)186,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)187,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)187,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)188,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)188,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)191,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)191,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)193,(short)2,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)193,(short)0,(char)0,(short)-1,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)193,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)193,(short)14,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)194,(short)7,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)194,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)195,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)195,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)196,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)196,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)197,(short)0,'\u2013',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)197,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)198,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)199,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)201,(short)6,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)201,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)204,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)204,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)206,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)206,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)206,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)207,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)210,(short)5,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)210,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)210,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)212,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)212,(short)5,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)213,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)214,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)215,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)216,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)218,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)222,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)222,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)223,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)223,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)226,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)227,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)229,(short)10,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)229,(short)4,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)229,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)230,(short)0,'\u201d',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)234,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)236,(short)0,(char)0,(short)0,true,""), 
    new HashedEntry((short)241,(short)7,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)241,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)242,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)242,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)242,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)244,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)245,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)246,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)246,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)249,(short)-1,(char)0,(short)0,false,""), 
    new HashedEntry((short)250,(short)2,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)252,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)252,(short)6,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)252,(short)8,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)254,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)254,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)256,(short)8,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)256,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)258,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)259,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)260,(short)0,'\u2019',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)260,(short)1,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)261,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)262,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)263,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)266,(short)0,(char)0,(short)-1,true,""), 
    new HashedEntry((short)266,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)266,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)266,(short)10,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)267,(short)0,'\u2014',(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)269,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)270,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)271,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)271,(short)9,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)272,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)273,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)274,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)274,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)274,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)276,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)276,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)277,(short)0,(char)0,(short)-1,true,""), 
    new HashedEntry((short)277,(short)2,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)278,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)278,(short)17,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)279,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)281,(short)0,(char)0,(short)-1,true,""), 
    new HashedEntry((short)282,(short)4,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)284,(short)11,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)284,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)285,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)286,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)286,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)287,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)288,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)289,(short)3,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)289,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)289,(short)0,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)290,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)291,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)293,(short)16,(char)0,(short)-1,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)294,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)295,(short)1,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)296,(short)0,(char)0,(short)0,true, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)297,(short)6,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)297,(short)0,(char)0,(short)0,false,""), 
    new HashedEntry((short)233,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        })), 
    new HashedEntry((short)233,(short)0,(char)0,(short)0,false, StringDecoder._decode(new byte[]{
        }))
	};

}
