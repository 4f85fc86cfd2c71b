package com.belvovio.signature.internal.fields;

/**
 * Passes 0 to PlcfBase and overrides nothing, adding no behaviour of its own.
 */
final class ZeroRecordTable extends PlcfBase
{

	 ZeroRecordTable() 
	{
		super(0);
	}
}
