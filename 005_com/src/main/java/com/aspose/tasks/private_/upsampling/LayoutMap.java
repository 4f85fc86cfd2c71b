/*
 * Chooses a BlockFilter for each component by comparing its getDcTableId and getAcTableId values
 * with factorX and factorY. The filter is stored under the masked component id, which blockFor
 * uses for lookup. Each filter receives the component's index in the array as its channel.
 */
package com.aspose.tasks.private_.upsampling;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.sampling.BlockFilter;
import com.aspose.tasks.private_.sampling.BlockReplicator;
import com.aspose.tasks.private_.sampling.NoOpFilter;
import com.aspose.tasks.private_.sampling.RowDuplicator;
import com.aspose.tasks.private_.jpeg.ComponentInfo;
import com.aspose.tasks.private_.jpeg.FrameHeader;

public class LayoutMap {
	private final HashIntMap<Integer, BlockFilter> blocks;

	public LayoutMap(FrameHeader frame, ComponentInfo[] components, int factorX, int factorY) {
		blocks = new HashIntMap<Integer, BlockFilter>();

		for (int i = 0; i < components.length; i++) {
			ComponentInfo info = components[i];
			// Branches are tried in order and the first match wins. With values 1 and 1 against
			// factors 2 and 2, the bilinear branch is taken even though the replicator test would
			// also pass. A component that matches none of the tests gets no entry.
			if ((info.getDcTableId() & 0xff) == factorX && (info.getAcTableId() & 0xff) == factorY) {
				blocks.set(Integer.valueOf(info.getComponentId() & 0xff), new NoOpFilter());
			} else if ((info.getDcTableId() & 0xff) * 2 == factorX && (info.getAcTableId() & 0xff) == factorY) {
				blocks.set(Integer.valueOf(info.getComponentId() & 0xff), new RowDuplicator(info, i));
			} else if ((info.getDcTableId() & 0xff) * 2 == factorX && (info.getAcTableId() & 0xff) * 2 == factorY) {
				blocks.set(Integer.valueOf(info.getComponentId() & 0xff), new BilinearUpsampler(info, i));
			} else if (factorX % (info.getDcTableId() & 0xff) == 0 && factorY % (info.getAcTableId() & 0xff) == 0) {
				blocks.set(Integer.valueOf(info.getComponentId() & 0xff), new BlockReplicator(info, i, factorX, factorY));
			}

		}
	}

	public BlockFilter blockFor(ComponentInfo info) {
		return blocks.get((info.getComponentId() & 0xff));
	}
}
