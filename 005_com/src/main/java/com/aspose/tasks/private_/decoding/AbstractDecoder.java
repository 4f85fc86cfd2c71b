/*
 * Builds a table of dequantization multipliers for each component, keyed by the component id. The
 * constructor fills each table from the quantization table whose id matches the one the frame
 * gives that component. Subclasses read these tables through scale.
 */
package com.aspose.tasks.private_.decoding;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.dct.BlockSize;
import com.aspose.tasks.private_.jpeg.ComponentInfo;
import com.aspose.tasks.private_.jpeg.DecoderState;
import com.aspose.tasks.private_.jpeg.QuantizationTable;

public abstract class AbstractDecoder implements Decoder {
	protected final DecoderState source;
	protected final HashIntMap<Integer, CoefficientBlock> blocks;

	public AbstractDecoder(DecoderState source) {
		this.source = source;
		blocks = new HashIntMap<Integer, CoefficientBlock>();

		for (ComponentInfo component : this.source.getFrame().getComponents()) {
			// Ids are masked to 0–255 so the keys match the masked lookups used later. If no table
			// matches a component, its block stays all zeros, so every coefficient of that
			// component dequantizes to zero.
			blocks.add(Integer.valueOf(component.getComponentId() & 0xff), new CoefficientBlock());

			// copy the quantization table assigned to this component
			HashIntMap.ValueCollection.ValueIterator iterator = this.source.getComponentMap().getValues().iterator();
			while (iterator.hasNext()) {
				QuantizationTable table = (QuantizationTable) iterator.next();

				// Null entries and tables with other ids are skipped. The break below makes the
				// first matching table win.
				if (table == null || (table.getId() & 0xff) != (component.getQuantTableId() & 0xff)) {
					continue;
				}

				System.arraycopy(table.values, 0, blocks.get(component.getComponentId() & 0xff).coefficients, 0,
						BlockSize.LENGTH);

				break;
			}

		}
	}

	protected int scale(int data, int factor) {
		return data * factor;
	}

	protected static class CoefficientBlock {
		public final int[] coefficients;

		public CoefficientBlock() {
			coefficients = new int[BlockSize.LENGTH];
		}
	}
}
