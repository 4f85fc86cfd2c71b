/*
 * Component with a label and header collection that passes both to ComponentBase and adds nothing
 * else.
 */
package com.aspose.email;

class ResponseItem2 extends ComponentBase {
	public ResponseItem2(String label, HeaderCollection2 headers) {
		super(label, headers);
	}
}
