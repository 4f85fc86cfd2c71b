/*
 * Serves a fixed list of hash tree levels, one collection per level, together with a timestamp and
 * a flag telling whether each level holds the hash of the level before it.
 */
package de.pelvodor.commons.ers.generate;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.cms.ContentInfo;

/**
 * Wraps reduced hash trees and their corresponding timestamps as a list of byte
 * array collections.
 *
 */
public class StaticReducedHashtreeProvider implements ReducedHashtreeProvider
{
	private ContentInfo timestamp;

	private boolean containsParentHashValues;

	/**
	 * The iterator is created once in the constructor, so the levels can be read only once; remove
	 * deletes from the given list if that list allows it.
	 */
	private Iterator<Collection<byte[]>> iterator;

	public StaticReducedHashtreeProvider(List<Collection<byte[]>> reducedTree, ContentInfo timestamp,
			boolean containsParentHashValues)
	{
		this.timestamp = timestamp;
		this.containsParentHashValues = containsParentHashValues;
		this.iterator = reducedTree.iterator();
	}

	@Override
	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	@Override
	public Collection<byte[]> next()
	{
		return iterator.next();
	}

	@Override
	public void remove()
	{
		iterator.remove();
	}

	@Override
	public boolean containsParentHashValues()
	{
		return containsParentHashValues;
	}

	@Override
	public ContentInfo getTimeStamp()
	{
		return timestamp;
	}
}
