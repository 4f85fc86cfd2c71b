/*
 * A BinaryDataRecord2 whose record type is built from 1038 and 9 by TypeHelper.encodeRecordType.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.binary.helpers.TypeHelper;

public class Record1038 extends BinaryDataRecord2
{
	public Record1038()
	{
		super(TypeHelper.encodeRecordType(1038, 9));
	}
}
