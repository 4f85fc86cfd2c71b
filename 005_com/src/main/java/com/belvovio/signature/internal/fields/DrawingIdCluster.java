/*
 * Pairs dgid with cspidCur. Both values come either from the constructor arguments or from a
 * BinaryReader.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.StringHelper;

final class DrawingIdCluster
{
	int dgid;
	int cspidCur;

	DrawingIdCluster(final int id, final int allocated)
	{
		this.dgid = id;
		this.cspidCur = allocated;
	}

	@Override
	public final String toString()
	{
		return StringHelper.format("Fidcl, dgid:{0}, cspidCur:{1}", this.dgid, this.cspidCur);
	}

	/**
	 * dgid is read first and cspidCur second, so this order fixes the layout of the two ints in
	 * the stream.
	 */
	DrawingIdCluster(final BinaryReader in) throws Exception
	{
		this.dgid = in.readInt();
		this.cspidCur = in.readInt();
	}
}
