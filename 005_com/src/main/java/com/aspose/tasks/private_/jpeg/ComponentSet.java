/*
 * Holds a fixed-length array of coefficient blocks, one slot per result depth, sized at
 * construction; the setter can swap the whole array.
 */
package com.aspose.tasks.private_.jpeg;

public class ComponentSet {
	private CoefficientBlock[] components;

	public CoefficientBlock[] getComponents() {
		return components;
	}

	public void setComponents(CoefficientBlock[] components) {
		this.components = components;
	}

	public ComponentSet(int resultDepth)
	{
		components = new CoefficientBlock[resultDepth];
	}
}
