package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Maps DrawingML object types to their namespace URIs, in strict and transitional variants.
 */
final class DrawingMlNamespaces
{
	// <summary> 
	// Returns a namespace of specified DML type.
	// </summary>
	// <param name="type">Type of DrawingML object.</param>
	// <param name="isTransitional">True to return the purl.oclc.org namespace.</param>
	// <returns>The namespace of specified DML type.</returns>
	static String getDrawingMlNamespace(int type, boolean isTransitional)
	{
		// Only the listed types have namespaces; any other type throws IllegalArgumentException.
		switch (type)
		{
			case 2:		// Picture
			case 5:		// LockedCanvas
			case 6:		// Chart
			case 7:		// Diagram
			case 8:		// WordprocessingShape
			case 9:		// WordprocessingGroup
			case 10:	// WordprocessingCanvas
			case 11: 	// Ink
			case 13:	// ChartEx
				if (isTransitional)
				{
					return (String) transitionalNamespaces.get(type);
				}

				return (String) strictNamespaces.get(type);
        }
			throw new IllegalArgumentException("Unexpected DrawingML type.");
	}

	// <summary>
	// Prefixes the specified name with 'w14:' when the prefix is 'w14'.
	// </summary>
	// <param name="prefix">The prefix in which the namespace is currently defined.</param>
	// <param name="namespace">The name to prefix.</param>
	// <returns>Prefixed name, or the name unchanged for any other prefix.</returns>
	static String prefixNamespace(String prefix, String namespace)
	{
		// Comparing from the literal keeps a null prefix from throwing; it just returns the name
		// unchanged.
		if (!"w14".equals(prefix))
		{
			return namespace;
		}

		return StringHelper.format("{0}:{1}", prefix, namespace);
	}

	/**
	 * Both tables hold the same keys. Only chart, diagram, lockedCanvas and picture differ between
	 * them; chartex and the Word 2010 namespaces are identical.
	 */
	private static GlyphList strictNamespaces;
	private static GlyphList transitionalNamespaces;

	static
	{
		strictNamespaces = new GlyphList();
		strictNamespaces.set(6, "http://schemas.openxmlformats.org/drawingml/2006/chart");
		strictNamespaces.set(13, "http://schemas.microsoft.com/office/drawing/2014/chartex");
		strictNamespaces.set(7, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		strictNamespaces.set(5, "http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas");
		strictNamespaces.set(2, "http://schemas.openxmlformats.org/drawingml/2006/picture");
		strictNamespaces.set(10, "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
		strictNamespaces.set(9, "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
		strictNamespaces.set(8, "http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
		strictNamespaces.set(11, "http://schemas.microsoft.com/office/word/2010/wordprocessingInk");

		transitionalNamespaces = new GlyphList();
		transitionalNamespaces.set(6, "http://purl.oclc.org/ooxml/drawingml/chart");
		transitionalNamespaces.set(13, "http://schemas.microsoft.com/office/drawing/2014/chartex");
		transitionalNamespaces.set(7, "http://purl.oclc.org/ooxml/drawingml/diagram");
		transitionalNamespaces.set(5, "http://purl.oclc.org/ooxml/drawingml/lockedCanvas");
		transitionalNamespaces.set(2, "http://purl.oclc.org/ooxml/drawingml/picture");
		transitionalNamespaces.set(10, "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
		transitionalNamespaces.set(9, "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
		transitionalNamespaces.set(8, "http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
		transitionalNamespaces.set(11, "http://schemas.microsoft.com/office/word/2010/wordprocessingInk");
	}
}
