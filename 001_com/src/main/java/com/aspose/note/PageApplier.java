/*
 * Declares applying a drawing element to a page with a child list.
 */
package com.aspose.note;

interface PageApplier
{
    public abstract void apply(ChildElementList childElementList, Page page, com.aspose.note.internal.graphics.DrawingElement documentNodeChild);
}
