/*
 * Single-method predicate used to select items; NotFilter inverts one, and FieldDef's filters test
 * definitions.
 */
package com.aspose.tasks;

public interface Filter<T>
{
	boolean test(T value);
}
