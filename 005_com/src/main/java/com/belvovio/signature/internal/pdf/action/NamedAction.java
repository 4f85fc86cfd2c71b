/*
 * Writes a PDF named action as a small /A dictionary whose /N value is a fixed viewer command; the
 * static factories build the five commands used by Action.parse.
 */
package com.belvovio.signature.internal.pdf.action;

import com.belvovio.signature.internal.common.rendering.engine.internal.environment.StringExtensions;
import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.PdfWriter;

/**
 * Class for named action
 */
class NamedAction extends Action {

	private final String destinationName;
	
	/**
	 * Initialize new instance of NamedAction
	 * 
	 * @param destinationName The destination name
	 */
	public NamedAction(String destinationName)
    {
		this.destinationName = destinationName;
    }
	
	/**
	 * Writes action
	 * 
	 * @param writer The pdf writer
	 */
	@Override
	public void write(PdfWriter writer) {
		writer.writeName("/A");
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Action");
        writer.writeEntry("/S", "/Named");
        // The stored name has no slash, so one is prepended to form a PDF name such as /NextPage.
        writer.writeEntry("/N", StringExtensions.concat(new String[]{"/", this.destinationName}));
        writer.endDictionary();
	}
	
	public static NamedAction nextPage() {
		return new NamedAction("NextPage");
	}
	
	public static NamedAction prevPage() {
		return new NamedAction("PrevPage");
	}
	
	public static NamedAction firstPage() {
		return new NamedAction("FirstPage");
	}
	
	public static NamedAction lastPage() {
		return new NamedAction("LastPage");
	}
	
	public static NamedAction goBack() {
		return new NamedAction("GoBack");
	}

}
