/*
 * Declares access to a header, an offset list loader and data blocks by index.
 */
package com.aspose.tasks;

interface SheetSource
{
	HeaderInfo getHeader();
	OffsetListLoader getOffsetLoader();
	DataBlock getBlock(int index);
}
