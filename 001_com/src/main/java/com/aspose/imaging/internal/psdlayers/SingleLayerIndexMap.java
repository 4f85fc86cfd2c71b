/*
 * Variant of the layer index map that ignores the frame index. Every lookup returns the single
 * layer given at construction, with index 0. The parent's count and layer lists are never built.
 */
package com.aspose.imaging.internal.psdlayers;

import com.aspose.imaging.internal.framelayers.LayerData;

/**
 * Single layer index map implementation
 */
public class SingleLayerIndexMap extends LayerIndexMap
{

	/**
	 * Initializes a new instance of the <see cref="SingleLayerIndexMap"/> class.
	 * 
	 * @param layer The base layer.
	 */
	public SingleLayerIndexMap(LayerData layer)
	{
		singleLayer = layer;
	}

	/**
	 * Gets the layer.
	 * 
	 * @return The base layer.
	 */
	@Override
	public LayerData getLayer(int index)
	{
		return singleLayer;
	}

	/**
	 * Gets the layer index for the selected index.
	 * 
	 * @return The 0 (zero).
	 */
	@Override
	public int getLayerIndex(int index)
	{
		return 0;
	}

	private final LayerData singleLayer;
}
