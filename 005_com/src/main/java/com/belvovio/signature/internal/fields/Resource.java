/*
 * Base for a resource with an optional byte stream, a content type and a URI, all fixed at
 * construction; subclasses define how openStream produces input.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteStream;
import com.belvovio.signature.internal.pdf.InputStreamHandle;

abstract class Resource
{
	private ByteStream stream;
    private String contentType;
    private String uri;

    protected Resource(ByteStream stream, String contentType, String uri) {
        this.stream = stream;
        this.contentType = contentType;
    	this.uri = uri;
    }

	abstract InputStreamHandle openStream() throws Exception;

	/**
	 * False when the resource was built without a stream.
	 */
	final boolean hasStream() {
		return this.stream != null;
	}

	final ByteStream getStream() {
		return stream;
	}

	final String getContentType() {
		return contentType;
	}

    final String getUri() {
        return uri;
    }
}
