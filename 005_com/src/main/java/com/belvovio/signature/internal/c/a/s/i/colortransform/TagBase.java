/*
 * Base of parsed tags; ofSignature gets an empty instance from TagFactory for parse to fill.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

abstract class TagBase
{
	protected int signature;
	protected long reserved;

	public static TagBase ofSignature(int signature)
	{
		return TagFactory.createTag(signature);
	}
	
	public abstract void parse(ProfileStream reader);

	protected abstract void checkSignature();
}
