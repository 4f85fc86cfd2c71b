/*
 * Declares a single-method callback that receives a ChildElementList bundle.
 */
package com.aspose.note;

interface Callback
{
	void accept(ChildElementList bundle);
}
