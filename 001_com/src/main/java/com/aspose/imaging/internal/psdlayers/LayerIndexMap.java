/*
 * Maps frame indexes to the layers of a layer set. The constructor walks the set's per-layer
 * counts and records, for each frame slot, the number of the layer that owns it. Lookups read that
 * record back and fall back to the first layer when the index is outside it.
 */
package com.aspose.imaging.internal.psdlayers;

import com.aspose.imaging.internal.framelayers.LayerData;
import com.aspose.imaging.internal.framelayers.LayerSet;
import com.aspose.imaging.internal.indexing.IndexMap;
import com.aspose.imaging.system.collections.Generic.List;

/**
 * Layer index map. Maps frame indexes to the layers of a layer set.
 */
public class LayerIndexMap
{
	/**
	 * Initializes a new instance of the {@link LayerIndexMap} class.
	 * 
	 * @param layers The parent layer set.
	 */
	public LayerIndexMap(LayerSet layers)
	{
		layerCounts = new IndexMap();
		this.layers = new List<LayerData>();
		loadLayers(layers);
	}

	/**
	 * Leaves both fields null, so getLayerIndex always returns -1. The subclass, which overrides
	 * the lookups, relies on this constructor.
	 */
	public LayerIndexMap()
	{
	}

	/**
	 * Gets the layer.
	 * 
	 * @param index The frame index.
	 */
	public LayerData getLayer(int index)
	{
		int layerindex = getLayerIndex(index);
		//fall back to the first layer	
		if (layerindex < 0)
		{
			return layers.get_Item(0);
		}
		return layers.get_Item(layerindex);
	}

	/**
	 * Gets the layer index for the selected index.
	 * 
	 * @param index The frame index.
	 */
	public int getLayerIndex(int index)
	{
		return layers != null && index < layerCounts.size() ? layerCounts.get(index) : -1;
	}

	private void loadLayers(LayerSet layerSet)
	{
		List counts = layerSet.getLayerCounts();
		int num = counts.size();
		for (int u = 0; u < num; u++)
		{
			int count = (Integer)counts.get_Item(u);
			LayerData layer = layerSet.getLayerAt(u);
			layers.addItem(layer);
			// Each layer owns as many consecutive slots as its count. Example: counts 2 and 1
			// record slots [0, 0, 1], so frame 2 maps to layer 1.
			for (int i = 0; i < count; i++)
			{
				layerCounts.add(u);
			}
		}
	}

	private IndexMap layerCounts;
	private List<LayerData> layers;
}
