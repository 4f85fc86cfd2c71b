/*
 * Base for properties whose value lives in a separate data block instead of the simple value slot.
 * isComplex is fixed to true and getSimpleValue to 0. Subclasses read and write the block
 * themselves, and dataSize holds the block's byte length.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

abstract class OfficeArtComplexProperty extends OfficeArtProperty
{

	protected OfficeArtComplexProperty(int index, int dataSize)
    {
        super(index);
        this.dataSize = dataSize;
    }
	
	@Override
	final boolean isComplex()
    {
        return true;
    }

	@Override
	final int getSimpleValue()
    {
        return 0;
    }

	abstract void readValue(BinaryReader reader) throws Exception;

	abstract void writeValue(BinaryWriter writer) throws Exception;
	
	final int getDataSize()
    {
        return this.dataSize;
    }

	final void setDataSize(int value)
	{
		this.dataSize = value;
	}

	private int dataSize;

}
