package com.belvovio.signature.internal.fields;

/**
 * Writes section styles in the paragraph phase and text:section elements in the drawing phase.
 */
final class SectionWriter
{
	private OdtExporter context;
	private StyleWriter sectionNames;

	/** 
	 Initializes a new instance of the SectionWriter class.
	*/
	SectionWriter(OdtExporter context)
	{
		this.context = context;
		this.sectionNames = new StyleWriter(this.context);
	}

	/** 
	 Exports node as ODT.
	 
	 @param node The node to export.
	*/
	final int exportSection(SectionNode2 node) 
	{
		Document2 doc = this.context.getDocument();
		this.context.setCurrentSection(node);

		// A document with one section gets a section element only when column balancing is off.
		if (doc.getSections().getCount() > 1
				|| doc.getSettings().compatSettings.getNoColumnBalance())
		{
			if (this.context.isParagraphPhase())
			{
				this.sectionNames.writeSectionStyle(node);
			}

			if (this.context.isDrawingPhase())
			{
				XmlWriter xmlWriter = this.context.getXmlWriter();

				if (this.context.isInNoteBody())
				{
					// Inside a note body a soft page break is written instead of a section.
					xmlWriter.writeEmptyElement("text:soft-page-break");
					return 0;
				}

				xmlWriter.startElement("text:section");
				xmlWriter.writeAttribute("text:style-name", this.sectionNames.nextSectionStyleName());
				xmlWriter.writeAttribute("text:name", this.sectionNames.nextSectionStyleName());

				// The protected attribute is written only in protection mode 2.
				if (doc.getSettings().layoutSettings.getProtectionMode() == 2)
				{
					DocumentSettings sectionProps = node.getSectionAttrs();

					// Editable sections are written as unprotected.
					boolean isEditable = ((Boolean) sectionProps.getProperty(2390)).booleanValue();
					xmlWriter.writeAttribute("text:protected", isEditable ? "false" : "true");
				}
			}
		}

		return 0;
	}

	/** 
	 Ends node as ODT.
	*/
	final int endSection() 
	{
		// Nothing is closed inside a note body, where exportSection wrote only a soft page break.
		if (this.context.isDrawingPhase() && (this.context.getDocument().getSections().getCount() > 1
				|| this.context.getDocument().getSettings().compatSettings.getNoColumnBalance()))
		{
			if (!this.context.isInNoteBody())
			{

				this.context.getXmlWriter().endElement("text:section");
			}
		}

		return 0;
	}
}
