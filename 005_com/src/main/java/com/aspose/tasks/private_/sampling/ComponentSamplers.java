/*
 * Picks one Resampler per component id by comparing the component's DC and AC table-id bytes with
 * the given horizontal and vertical values. Equal pairs get an identity resampler. Half the
 * horizontal value alone gets HalfWidthResampler, and half of both gets BoxDownsampler. Any other
 * pairing makes the constructor throw, so a built instance covers every component it was given.
 */
package com.aspose.tasks.private_.sampling;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.jpeg.ComponentInfo;

public class ComponentSamplers {
	private final int horizontalSampling;

	private final int verticalSampling;

	/**
	 * Keyed by the component id byte read as 0 to 255.
	 */
	private final HashIntMap<Integer, Resampler> samplers;

	public ComponentSamplers(ComponentInfo[] components, int horizontal, int vertical) {
		this.horizontalSampling = horizontal;
		this.verticalSampling = vertical;
		this.samplers = new HashIntMap<>();

		// Example with horizontal 2 and vertical 2: a component with 2,2 gets identity, 1,2 gets
		// half width, 1,1 gets the box downsampler.
		for (ComponentInfo component : components) {
			// identity resampler, does nothing
			if ((component.getDcTableId() & 0xFF) == this.horizontalSampling
					&& (component.getAcTableId() & 0xFF) == this.verticalSampling) {
				samplers.put(component.getComponentId() & 0xFF, new IdentityResampler());
			} else if ((component.getDcTableId() & 0xFF) * 2 == this.horizontalSampling
					&& (component.getAcTableId() & 0xFF) == this.verticalSampling) {
				samplers.put(component.getComponentId() & 0xFF, new HalfWidthResampler());
			} else if ((component.getDcTableId() & 0xFF) * 2 == this.horizontalSampling
					&& (component.getAcTableId() & 0xFF) * 2 == this.verticalSampling) {
				samplers.put(component.getComponentId() & 0xFF, new BoxDownsampler());
			} else {
				// A pairing such as 1,2 against 2,1 matches no branch, so construction fails.
				throw new InvalidOperationException2("JpegException: Component configuration",
						new NotSupportedException("Jpeg component configuration not supported."));
			}
		}
	}

	public Resampler getSampler(int componentId) {
		return samplers.get(componentId);
	}
}
