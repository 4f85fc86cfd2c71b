/*
 * Counts how many times each NodeId is seen, keeping the counts as bytes in a dictionary.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.nodes.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericCollection;
import com.aspose.note.system.collections.Generic.IGenericDictionary;

class FrequencyCounter
{
	private IGenericDictionary<NodeId, Byte> counts;

	public IGenericDictionary<NodeId, Byte> getCounts()
	{
		return this.counts;
	}

	private void setCounts(IGenericDictionary<NodeId, Byte> value)
	{
		this.counts = value;
	}

	public FrequencyCounter()
	{
		this.setCounts(new Dictionary<>());
	}

	public void increment(NodeId id)
	{
		if (!this.getCounts().containsKey(id))
		{
			// A new id starts at 0 so that the shared increment below makes its first count 1.
			this.getCounts().set_Item(id, (byte) 0);
		}
		// The count is a byte, so after 127 the next increment gives -128.
		this.getCounts().set_Item(id, (byte) (this.getCounts().get_Item(id) + 1));
	}

	public void incrementAll(IGenericCollection<NodeId> ids)
	{
		// A null collection counts nothing.
		if (ids == null)
		{
			return;
		}
		for (NodeId nodeId : ids)
		{
			this.increment(nodeId);
		}
	}
}
