package com.aspose.email;

import com.aspose.email.system.IDisposable;

import java.io.IOException;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/** 
 Message handler for SOAP requests.
*/
class SoapMessageHandler extends ExchangeRequestBase implements IDisposable
{
	static boolean useNativeSoap = true;

	ImapSoapClient soapHandler;

	/** 
	 Returns the SOAP handler, creating it on first use.
	 
	 @return ImapSoapClient.
	*/
	private ImapSoapClient hasOAuthUser()
	{
		if (soapHandler == null)
		{
			soapHandler = new SoapCallHandler(this);
		}
		return soapHandler;
	}

	/** 
	 Sends a SOAP request.
	 
	 @param soapMessage SOAPMessage instance.
	 @return SOAPMessage response to request.
	*/
	@Override
	SOAPMessage sendSoapMessage(SOAPMessage soapMessage) throws SOAPException, IOException
	{
		return hasOAuthUser().send(soapMessage);
	}

	/** 
	 Frees resources for this instance.
	*/
	@Override
	public void dispose()
	{
		soapHandler.close();
	}
}
