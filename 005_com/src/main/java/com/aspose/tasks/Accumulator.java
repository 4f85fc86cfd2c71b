/*
 * Declares a generic sink that can be emptied and then fed values one at a time.
 */
package com.aspose.tasks;

interface Accumulator<T>
{
	void clear();
	void add(T value);
}
