package com.belvovio.signature.internal.biff.records;

class DocumentPropertiesCleaner
{
	static void writeAndStripSummaries(CompoundDocument doc, GraphicsCanvas graphicsCanvas, CategoryProvider categories) throws Exception
	{
		if (doc != null)
		{
			new SummaryPropertiesWriter().write(doc.getStorage(), graphicsCanvas, categories);
			doc.getStorage().removeEntry("\u0005SummaryInformation");
			doc.getStorage().removeEntry("\u0005DocumentSummaryInformation");
		}
	}
}
