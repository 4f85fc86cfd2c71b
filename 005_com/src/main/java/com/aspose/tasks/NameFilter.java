/*
 * Declares a single yes-or-no test applied to a name string.
 */
package com.aspose.tasks;

interface NameFilter
{
	boolean accept(String name);
}
