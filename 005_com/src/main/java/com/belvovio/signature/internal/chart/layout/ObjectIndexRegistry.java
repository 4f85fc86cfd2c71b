/*
 * Assigns each distinct entity a 1-based index and remembers, per index, the value the external
 * storage returned for it, so repeated entities reuse both.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;

class ObjectIndexRegistry
{
	private final Dictionary2<Object, Integer> objectIndices = new Dictionary2<Object, Integer>();
	private final GenericList<Integer> objectList = new GenericList<Integer>();
	
	// Returns the 1-based index of the entity; a new entity gets its storing location from the external storage first.
	public final int getOrAddObjectIndex(ExternalStorage extFacade, Object entity, byte[] buffer, String shortName, String fileName, String fileExt, int[] objectLength)
	{
		// One-element arrays act as out parameters for the lookup and for objectLength.
		Integer[] foundIndex = new Integer[]{0};
		boolean found = objectIndices.tryGetValue(entity, foundIndex);
		int id = foundIndex[0];
		if (found)
		{
			objectLength[0] = objectList.get_Item(id - 1);
		}
		else
		{
			// The storage sees the index the entity is about to receive; a found entity reads its
			// stored value at id − 1.
			objectLength[0] = extFacade.getObjectStoringLocation(objectList.size()+1, buffer, shortName, fileName, fileExt);
			objectList.addItem(objectLength[0]);
			objectIndices.set_Item(entity, objectList.size());
			id = objectList.size();
		}
		return id;
	}
}
