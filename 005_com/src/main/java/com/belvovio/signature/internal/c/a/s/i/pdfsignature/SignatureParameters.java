/*
 * Read-only holder for a Certificate, a location, a reason, a DateTime and an int size. Nothing in
 * the class assigns the fields, so within it the getters return null, or 0 for getSize.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfsignature;

import com.belvovio.signature.internal.c.a.s.i.certificates.Certificate;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;

public class SignatureParameters
{
	private Certificate stream;
	private String location;
	private String reason;
	private DateTime hashAlgorithm;
	private int size;

	public final Certificate getStream()
	{
		return stream;
	}

	public final String getLocation()
	{
		return location;
	}

	public final String getReason()
	{
		return reason;
	}

	public final DateTime getHashAlgorithm()
	{
		return hashAlgorithm;
	}

	public final int getSize()
	{
		return size;
	}
}
