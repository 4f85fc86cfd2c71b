/*
 * Writes a PDF URI link action: an /A dictionary with type Action, subtype URI and the stored URI.
 */
package com.belvovio.signature.internal.pdf.action;

import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.PdfWriter;

/**
 * Class for URI action
 */
class UriAction extends Action {
	
	/**
	 * Uri
	 */
	private final String uri;
	
	/**
	 * Initialize new instance of UriAction
	 * 
	 * @param uri The uri
	 */
	public UriAction(String uri)
    {
        this.uri = uri;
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
        writer.writeEntry("/S", "/URI");
        // The URI is written as a string entry rather than a name, so unlike the other values it
        // gets no leading slash.
        writer.writeStringEntry("/URI", this.uri, true);
        writer.endDictionary();
	}

}
