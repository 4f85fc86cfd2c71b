/*
 * Supplies a value of type T through getValue.
 */
package com.aspose.note;

interface Provider<T>
{
	T getValue();
}
