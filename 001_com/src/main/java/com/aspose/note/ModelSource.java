/*
 * Wraps access to a built model of type TModel through one getter.
 */
package com.aspose.note;

interface ModelSource<TModel>
{
	TModel getModel();
}
