/*
 * Sends a SOAP message for an ExchangeRequestBase over a SAAJ connection and returns a response
 * rebuilt from text. Before sending, it copies the request's extra and impersonation headers onto
 * the message, replacing same-named ones. It then adds an authentication header from basic
 * credentials or an OAuth access token. When request.getAlgorithmName() is non-null, the request
 * text, request headers, response text and response headers are written through
 * request.writeLogEntry. Each call opens its own connection and closes it in finally; only the
 * connection factory is kept between calls.
 */
package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/**  
 * Sends SOAP messages and returns the responses.
 *
 */
class SoapCallHandler implements ImapSoapClient {
	
	public SoapCallHandler(ExchangeRequestBase request)
	{
		this.request = request;
	}
	
	private ExchangeRequestBase request;

	/**
	 * Created by the first createConnection call and reused by later ones.
	 */
	SOAPConnectionFactory connectionFactory = null;

	/**
	 * Create SOAP connection.
	 * 
	 * @return	SOAPConnection
	 * @throws UnsupportedOperationException
	 * @throws SOAPException
	 */
	public SOAPConnection createConnection() throws UnsupportedOperationException, SOAPException {
		// Every call returns a new connection, and send closes it after use.
		if (connectionFactory == null) {

			connectionFactory = SOAPConnectionFactory.newInstance();
		}
		return connectionFactory.createConnection();
	}

	/**
	 * Get basic authorization token.
	 * 
	 * @param credentials - Credentials.
	 * 
	 * @return Basic token
	 */
	private String getBasicToken(com.aspose.email.system.ICredentials credentials) {
		NetworkCredential networkCredential = (NetworkCredential) credentials;

		// The domain and a backslash are prefixed only when the domain is non-empty. Domain
		// "corp", user "jo" and password "pw" give "corp\jo:pw" before encoding; no domain gives
		// "jo:pw".
		String troynka = networkCredential.getDomain() == null ? "" : networkCredential.getDomain();
		troynka = (troynka.equals("") ? "" : troynka + "\\");

		troynka += networkCredential.getUserName();

		String parol = networkCredential.getPassword();

		String tokenJAVA = "";
		try {
			// The user:password string becomes bytes under a charset name from StringDecoder and
			// is then Base64-encoded. An unsupported charset is rethrown wrapped in another
			// exception.
			tokenJAVA = Base64Decoder
					.toBase64((troynka + ":" + parol).getBytes(StringDecoder.decode(new byte[]{})));
		} catch (UnsupportedEncodingException ex) {
			throw new AsposeException(ex);
		}

		return tokenJAVA;
	}

	/**
	 * returns true if no credentials or no user name are given.
	 * 
	 * @param credentials
	 */
	private boolean isAnonymous(com.aspose.email.system.ICredentials credentials) {
		// No credentials, or a null or empty user name, means no basic header is added.
		if (credentials == null)
			return true;

		NetworkCredential networkCredential = (NetworkCredential) credentials;

		if (networkCredential.getUserName() == null || networkCredential.getUserName().equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * Method to send SOAP message
	 * 
	 * @param message - SOAP message
	 * @return Response SOAP message
	 * @throws SOAPException
	 * @throws IOException
	 */
	@Override
	public SOAPMessage send(SOAPMessage message) throws SOAPException, IOException {
		SOAPMessage obSoapMessage = (SOAPMessage) message;
		// log request
		if (request.getAlgorithmName() != null) {
			// With logging on, the message is serialized, logged and re-parsed. The headers below
			// are therefore set on the re-parsed copy, not on the caller's message.
			String strMessage = messageToString(message);
			request.writeLogEntry( strMessage, false);
			MessageFactory messageFactory = MessageFactory.newInstance();
			obSoapMessage = messageFactory.createMessage(null,
					new ByteArrayInputStream(strMessage.getBytes(StringDecoder.decode(new byte[]{}))));
		}

		// add extra headers
		if (request.getExtraHeaders() != null) {
			// Each extra header replaces any existing header of the same name instead of adding a
			// second value.
			for (com.aspose.email.system.collections.generic.KeyValuePair<String, String> keyValuePair : request.getExtraHeaders()) {
				obSoapMessage.getMimeHeaders().removeHeader(keyValuePair.getKey());
				obSoapMessage.getMimeHeaders().addHeader(keyValuePair.getKey(), keyValuePair.getValue());

				// When key and value both equal decoded constants, a further header carrying a
				// freshly generated GUID is added.
				if (StringDecoder.decode(new byte[]{}).equals(keyValuePair.getKey())
						&& StringDecoder.decode(new byte[]{}).equals(keyValuePair.getValue())) {
					obSoapMessage.getMimeHeaders().addHeader(StringDecoder.decode(new byte[]{}),
							com.aspose.email.internal.runtime.Guid2.newGuid().toString());
				}
			}
		}

		if (request.getImpersonationHeaders() != null) {
			for (com.aspose.email.system.collections.generic.KeyValuePair<String, String> keyValuePair : request.getImpersonationHeaders()) {
				obSoapMessage.getMimeHeaders().removeHeader(keyValuePair.getKey());
				obSoapMessage.getMimeHeaders().addHeader(keyValuePair.getKey(), keyValuePair.getValue());
			}
		}

		SOAPConnection connection = this.createConnection();
		try {
			SOAPMessage response = null;

			// Non-anonymous credentials add a header whose value is a decoded prefix followed by
			// the token from getBasicToken.
			if (!this.isAnonymous(request.credentials))
				obSoapMessage.getMimeHeaders().addHeader(StringDecoder.decode(new byte[]{}),
						StringDecoder.decode(new byte[]{}) + this.getBasicToken(request.credentials));

			// For OAuth credentials, a token provider, when set, supplies the token in place of
			// the stored one. Any header with that name is removed first, so only the token value
			// remains under it.
			if (request.credentials != null && (request.credentials instanceof OAuthNetworkCredential)) {

				OAuthNetworkCredential oAuthNetworkCredential = (OAuthNetworkCredential) request.credentials;

				String accessToken = oAuthNetworkCredential.getAccessToken();

				if (oAuthNetworkCredential.getTokenProvider() != null)
					accessToken = oAuthNetworkCredential.getTokenProvider().getAccessToken().getToken();

				// replace the header with one carrying the access token
				obSoapMessage.getMimeHeaders().removeHeader(StringDecoder.decode(new byte[]{}));
				obSoapMessage.getMimeHeaders().addHeader(StringDecoder.decode(new byte[]{}),
						StringDecoder.decode(new byte[]{}) + accessToken);
			}

			// Headers are logged after all of them are set, so the log matches what is sent.
			if (request.getAlgorithmName() != null) {
				// log request header;
				this.request.writeLogEntry(this.getHeadersText(obSoapMessage.getMimeHeaders()), false);
			}

			// The connection is closed in finally whether this call returns or throws.
			response = connection.call(obSoapMessage, request.getServerUrl());

			// The response text is rewritten by a regex replaceAll with a decoded pattern and
			// replacement before it is logged and parsed.
			String repsonseString = this.messageToString(response).replaceAll(StringDecoder.decode(new byte[]{}),
					StringDecoder.decode(new byte[]{}));

			if (request.getAlgorithmName() != null) {
				// log response messag
				this.request.writeLogEntry( repsonseString, true);
				// log response headers;
				this.request.writeLogEntry( this.getHeadersText(response.getMimeHeaders()), true);
			}
			// The caller receives a new message parsed from the rewritten text, not the one the
			// connection returned.
			MessageFactory messageFactory = MessageFactory.newInstance();
			response = messageFactory.createMessage(null,
					new ByteArrayInputStream(repsonseString.getBytes(StringDecoder.decode(new byte[]{}))));
			return response;
		} finally {
			connection.close();
		}
	}

	/**
	 * Method to convert MimeHeaders embedded in SOAPMessage to String
	 * 
	 * @param headers - MimeHeaders
	 * 
	 * @return MimeHeaders string
	 */
	private String getHeadersText(MimeHeaders headers) {
		// Concatenates each header as name, decoded separator, value and decoded terminator.
		String headersText = "";
		Iterator iterator = headers.getAllHeaders();

		while (iterator.hasNext()) {

			javax.xml.soap.MimeHeader header = (javax.xml.soap.MimeHeader) iterator.next();
			headersText += header.getName() + StringDecoder.decode(new byte[]{}) + header.getValue()
					+ StringDecoder.decode(new byte[]{});
		}
		return headersText;
	}

	/**
	 * method to convert SOAPMessage to String
	 * 
	 * @param soapMessage SOAPMessage
	 * 
	 * @return String based soap message
	 * 
	 * @throws SOAPException
	 * @throws IOException
	 */
	private String messageToString(SOAPMessage soapMessage) throws SOAPException, IOException {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		soapMessage.writeTo(baos);
		// Bytes are decoded with a charset name from StringDecoder.
		return new String(baos.toByteArray(), StringDecoder.decode(new byte[]{}));
	}

	/**
	 * Nothing to release here; send closes each connection itself.
	 */
	@Override
	public void close() {
	}
}
