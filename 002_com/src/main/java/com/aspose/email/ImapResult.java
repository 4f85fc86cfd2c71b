/*
 * Declares an operation outcome: a success flag, the underlying response, a numeric code and a
 * message.
 */
package com.aspose.email;

interface ImapResult {

	boolean isSuccess();

	ImapResponseInfo getResponse();

	int getCode();

	String getMessage();

}
