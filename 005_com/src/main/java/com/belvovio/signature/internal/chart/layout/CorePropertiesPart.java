/*
 * Reads and writes the package part that holds core document properties such as title, author,
 * timestamps and revision, mapping them to and from DocumentProperties. Reading scans the XML for
 * coreProperties elements in the core-properties namespace and copies each one's values. Writing
 * fills a CoreProperties object and serializes it as one coreProperties element. Each method
 * brackets its work with the base class's start and finish calls. Both cast the properties to
 * DocumentPropertiesImpl to reach the three timestamps.
 */
package com.belvovio.signature.internal.chart.layout;

class CorePropertiesPart extends com.belvovio.signature.internal.opc.contenttypes.OpenXmlPartBase
{
	public CorePropertiesPart(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, com.belvovio.signature.internal.engine.office.slides.impl.opc.DocumentFormatInfo formatInfo)
	{
		super(part, formatInfo);
	}

	public CorePropertiesPart(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart parentContentEntity)
	{
		super(part, parentContentEntity);
	}

	void readProperties(DocumentProperties properties)
	{
		startReading();
		// The loop does not stop at the first match; every coreProperties element found is copied
		// in turn.
		while (getXmlReader().read())
		{
			// Nodes whose type code is not 1, and elements with another namespace or name, are
			// skipped.
			if (getXmlReader().getNodeType() != 1)
			{
				continue;
			}

			if (!"http://schemas.openxmlformats.org/package/2006/metadata/core-properties".equals(getXmlReader().getNamespace()))
			{
				continue;
			}

			if (!getXmlReader().getName().equals("coreProperties"))
			{
				continue;
			}

			com.belvovio.signature.internal.odf.text.CoreProperties coreProperties = new com.belvovio.signature.internal.odf.text.CoreProperties(getXmlReader());
			properties.setTitle(coreProperties.getTitle());
			properties.setAuthor(coreProperties.getCreator());
			properties.setSubject(coreProperties.getSubject());
			properties.setKeywords(coreProperties.getKeywords());
			// Each _x000d_ sequence is removed from the description before it is stored as the
			// comments.
			properties.setComments(com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.replaceString(coreProperties.getDescription(), "_x000d_", ""));
			properties.setCategory(coreProperties.getCategory());
			properties.setContentStatus(coreProperties.getContentStatus());
			properties.setContentType(coreProperties.getContentType());

			((DocumentPropertiesImpl) properties).copyCreatedTimeTo(coreProperties.getCreated().getValue());
			((DocumentPropertiesImpl) properties).copyLastSavedTimeTo(coreProperties.getModified().getValue());
			((DocumentPropertiesImpl) properties).copyPrintedTimeTo(coreProperties.getLastPrinted().getValue());

			properties.setLastSavedBy(coreProperties.getLastModifiedBy());
			// The revision is parsed into a one-element array, and only a successful parse changes
			// the revision number. For example, the text 12 stores 12, while non-numeric text
			// leaves the previous number in place.
			int[] revision = {0};
			boolean getRevisionSuccessful = com.belvovio.signature.internal.engine.office.slides.ms.System.Int32Helper.tryParseInt(coreProperties.getRevision(), revision);
			int revisionValue = revision[0];
			if (getRevisionSuccessful)
			{
				properties.setRevisionNumber(revisionValue);
			}
		}
		markComplete();
	}

	void writeProperties(DocumentProperties properties)
	{
		startWriting();

		com.belvovio.signature.internal.odf.text.CoreProperties coreProperties = new com.belvovio.signature.internal.odf.text.CoreProperties();
		coreProperties.setTitle(properties.getTitle());
		coreProperties.setCreator(properties.getAuthor());
		coreProperties.setSubject(properties.getSubject());
		coreProperties.setKeywords(properties.getKeywords());
		coreProperties.setDescription(properties.getComments());
		coreProperties.setCategory(properties.getCategory());
		coreProperties.setContentStatus(properties.getContentStatus());
		coreProperties.setContentType(properties.getContentType());

		coreProperties.setCreated(((DocumentPropertiesImpl) properties).getCreatedTimeValue().getValue());
		coreProperties.setModified(((DocumentPropertiesImpl) properties).getLastSavedTimeValue().getValue());
		coreProperties.setLastPrinted(((DocumentPropertiesImpl) properties).getPrintedTimeValue().getValue());

		coreProperties.setLastModifiedBy(properties.getLastSavedBy());
		// The invariant culture is used so that the written digits do not depend on the current
		// locale.
		coreProperties.setRevision(com.belvovio.signature.internal.engine.office.slides.ms.System.Int32Helper.intToStringWithProvider(properties.getRevisionNumber(), com.belvovio.signature.internal.text.collation.Culture.getInvariant()));

		// The element is written between startWriting and finishWriting, which bracket all output
		// to the part.
		coreProperties.writeXml(null, getXmlWriter(), "coreProperties");
		finishWriting();
	}
}
