/*
 * Lets a filter replace component sample arrays inside blocks in place.
 */
package com.aspose.tasks.private_.sampling;

public interface BlockFilter {
	void filter(byte[][][] blocks);
}
