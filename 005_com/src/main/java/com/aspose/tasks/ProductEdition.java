/*
 * Two product editions; copyValues returns a cloned array of the constants.
 */
package com.aspose.tasks;

enum ProductEdition
{
	Professional,
	Enterprise;

	public static ProductEdition[] copyValues()
    {
        return (ProductEdition[])values().clone();
    }
}
