/*
 * Extends NodeDescriptor with a getter that returns a Document.
 */
package com.aspose.note;

interface DocumentNode extends NodeDescriptor
{
	Document getDocument();
}
