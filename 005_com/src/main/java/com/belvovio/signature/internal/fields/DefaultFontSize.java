/*
 * Reporting helper for a document that differs from ReportingBase only by returning error code
 * 0x10.
 */
package com.belvovio.signature.internal.fields;

final class DefaultFontSize extends ReportingBase {
	DefaultFontSize(Document2 document) {
		super(document);
	}

	@Override
	protected final int getErrorCode() {
		return 0x10;
	}
}
