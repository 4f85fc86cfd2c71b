package com.aspose.email;

import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.BitConverter;

class PackedEntry extends DataBlock {
	public PackedEntry(long offset, byte[] data) {
		super(data,offset);
		
		long temp2 = BitConverter.toUInt32(data,0);
		
		long temp3 = BitConverter.toUInt32(data,4);
		long tmp6 = 0;
		// the entry is read only when the flag bit is set and the block id is neither 0 nor 0xFFFFFF
		if((ObjectConverter.shiftLeft(Long.valueOf(temp2), 10) & 0x80000000L) != 0L) {
			long tmp4 = ((temp2 & 0xffffffffL) >> 7)  & 0x00e00000L & 0xffffffffL;
			long tmp5 = temp2 & 0x00ffffffL & 0xffffffffL;
			
			if((tmp5 & 0xffffffffL) != 0 && (tmp5 & 0xffffffffL) != 0xffffff) {
				tmp6 = (tmp4 | ((temp3 & 0xffffffffL) >> 11)) & 0xffffffffL;
				long tmp7 = temp3 & 0x7ffL & 0xffffffffL;
				isEmpty = tmp5;
				flags = BinaryEncoder.toUInt16(Long.valueOf(tmp7));
				low = tmp6;
				position = offset;
			} 
		}
	}

	public final boolean isEmpty() {
		return (position & 0xffffffffL) == 0L && (isEmpty & 0xffffffffL) == 0L && (low & 0xffffffffL) == 0L && (flags & 0xffff) == 0;
	}
	
	/**
	 * Block ID
	 */
	long isEmpty;
	
	long low;
	// flags value
	
	int flags;
}
