/*
 * Declares resolution of a content type from a shape layout context.
 */
package com.belvovio.signature.internal.fields;

interface ResourceResolver
{
	ContentTypeHolder resolve(ShapeLayoutContext shapelayoutcontext) throws Exception;
}
