/*
 * Element context contract: reads from a PropertySet, attaches to a parent, and exposes namespace,
 * root style, document info, compliance, raw name and indexed names with settable values.
 */
package com.belvovio.signature.internal.fields;

interface ElementContext
{
	void read(PropertySet storage, boolean isIncremental) throws Exception;

	void attach(ElementContext parent, RunProperties2 children) throws Exception;

	String getNamespace();

	DrawingDocument getRootStyle();

	OoxmlWriter getDocumentInfo();

	int getCompliance();

	int getSize();

	boolean isUpperCase();

	String getNameAt(int index);
	void setValueAt(int index, String value) throws Exception;

	String getRawName();

	void write2(HeaderFooter data) throws Exception;
}
