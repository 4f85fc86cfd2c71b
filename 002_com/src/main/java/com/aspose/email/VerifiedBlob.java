package com.aspose.email;

/**
 * Holds a boxed status code and payload guarded by a checksum.
 */
class VerifiedBlob
{
	/** Status code, boxed as Integer. */
	Object status;
	/** Payload as byte[], boxed as Object. */
	Object payload;
	/** Checksum to verify. */
	long checksum;

	/**
	 * Reads the payload from a blob into a single-element output array.
	 * Returns 0 if the checksum fails; otherwise sets outRef[0] (the payload bytes)
	 * and returns the status code.
	 */
	static int readPayload(VerifiedBlob blob, byte[][] outRef)
	{
		outRef[0] = null;
		int result = 0;
		if (blob != null)
		{
			// checksum key parts, combined pairwise
			long[] keyParts = {};
			long first = keyParts[0] + keyParts[1];
			long second = keyParts[2] + keyParts[3];
			long third = keyParts[4] + keyParts[5];
			long fourth = keyParts[6] + keyParts[7];
			if ((blob.hashCode() ^ first ^ second ^ third ^ fourth) == blob.checksum)
			{
				outRef[0] = com.aspose.email.internal.kz.ObjectConverter.castTo(blob.payload, byte[].class);
				result = (Integer)blob.status;
			}
		}
		return result;
	}
}
