/*
 * Reporting context bound to a document, whose getErrorCode override returns 18.
 */
package com.belvovio.signature.internal.fields;

final class XamlContext extends ReportingBase
{
	public XamlContext(Document2 document)
	{
		super(document);
	}
	@Override
	protected final int getErrorCode(){return 18;}
}
