/*
 * A page whose items each write a single byte; allocateItem creates one item per index, storing
 * the index as its value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ByteItemList extends FkpPage
{
	ByteItemList() {
		super(1);
	}

	@Override
	protected final Object allocateItem(int index) {
		return new ByteItem(index);
	}

    static final class ByteItem implements NodeVisitor2
    {
    	private int value;

        ByteItem(int value) {
        	this.value = value;
        }

        @Override
		public final void visit(BinaryWriter bk) throws Exception {
        	// Only the low eight bits are written, so a value of 300 is written as 44.
        	bk.writeByte((byte)value);
        }
    }
}
