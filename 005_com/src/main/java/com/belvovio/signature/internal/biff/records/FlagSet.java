/*
 * Accumulates bit flags in a long and tests for overlap using only the low 32 bits of both values.
 */
package com.belvovio.signature.internal.biff.records;

class FlagSet {
	/*
	 * Flags storage 
	 */
	private long flags;
	boolean intersects(long flag) {
		long result = flags;
		result = (result & 0xffffffffl);
		
		flag = (flag & 0xffffffffl);
		result = (result & flag);
		
		 return 0 != result;
	}
	
	void addFlags(long flags) {
		this.flags |= flags;
	}
}
