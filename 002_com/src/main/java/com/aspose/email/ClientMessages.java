/*
 * Holds two fixed error messages built by joining fragments: one about creating email in a pickup
 * directory, and one about connection-assignment modes whose fragments end in CRLF so it prints on
 * three lines.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class ClientMessages extends Object
{
	static final String pickupDirectoryError = StringHelper.concat(new String[] {"Email can't be created in specified pickup directory.", "Please note: only absolute directories are allowed for pickup directory."});
	static final String connectionModeError = StringHelper.concat(new String[] {" User cann't create default connections in 'ConnectionAsgmtType.UseMain' mode.\r\n", " To create default connections please chenge 'EmailClient.ConnectionAsgmtMode' \r\n", " to 'ConnectionAsgmtType.UseMainOrDefault' or 'ConnectionAsgmtType.UseDefault' mode."});
}
