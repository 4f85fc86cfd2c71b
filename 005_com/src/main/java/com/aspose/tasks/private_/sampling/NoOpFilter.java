/*
 * BlockFilter whose filter call leaves every block array unchanged.
 */
package com.aspose.tasks.private_.sampling;

public class NoOpFilter implements BlockFilter {
	@Override
	public void filter(byte[][][] blocks) {
		// do nothing
	}
}
