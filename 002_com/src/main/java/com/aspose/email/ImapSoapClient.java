/*
 * Declares a client that sends a SOAP message, returns the reply message, and can be closed.
 */
package com.aspose.email;

import java.io.IOException;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

interface ImapSoapClient {

	SOAPMessage send(SOAPMessage message) throws SOAPException, IOException;

	void close();

}
