package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * canLoad receives an OffsetStream, so offset 0 is wherever that stream began.
 */
public interface FormatHandler extends FormatProvider
{
	/**
	 * Determines whether this instance can load the specified image from stream.
	 * @param stream The stream.
	 * @param options The load options.
	 * @return 
	 *         <c>true</c> if the specified stream can load; otherwise, <c>false</c>.
	 */
	boolean canLoad(OffsetStream stream, EmptyStub options);
}
