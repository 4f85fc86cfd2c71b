/*
 * Validates an XML string against an XSD found on the system class path, using the JAXP validation
 * API. The schema is compiled on every call. Validated events are fed into a JDOM SAXHandler whose
 * tree is not used afterwards. Under the validator's default error handling, schema errors are
 * thrown, so failures reach the caller as exceptions. The method returns errorMsg, an instance
 * field that is reset at the start of each call.
 */
package za.co.cybevan.easypackager.validator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.jdom2.input.sax.SAXHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import za.co.cybevan.easypackager.resources.ResourceReader;

public class XMLValidator {
	
	private final SimpleErrorHandler errorHandler = new SimpleErrorHandler();
	
	private String errorMsg = "";
	
	public String validateXML(String xml, String XSDName) 
			throws SAXParseException, SAXException, ParserConfigurationException, IOException,
			Exception {
		ByteArrayInputStream arrayInputStream = null;
		// errorMsg is per-instance state, so one XMLValidator used by several threads shares it.
		errorMsg = "";
		
		// A missing schema resource gives a null URL, which makes newSchema fail.
		URL url 	= ResourceReader.getResourceByName(XSDName);

		try {		
			String schemaLang = "http://www.w3.org/2001/XMLSchema";

			// Get the factory
			SchemaFactory jaxp = SchemaFactory.newInstance(schemaLang);

			// Compile the schema
			Schema schema = jaxp.newSchema(url);

			// Get a validator
			javax.xml.validation.Validator validator = schema.newValidator();
			// Do not resolve external DTDs from the validated document
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");

			// The SAXResult gives the validator somewhere to send the validated document's events.
			SAXHandler handler = new SAXHandler();
			SAXResult  sax     = new SAXResult(handler);

			// getBytes uses the platform default charset.
			SAXSource saxSource = new SAXSource(new InputSource((arrayInputStream = new ByteArrayInputStream(xml.getBytes()))));
			validator.validate(saxSource, sax);
		} finally {
			if (arrayInputStream != null) {
				arrayInputStream.close();
			}
		}
		return errorMsg;
	}

	/**
	 * An inner class, so it writes the enclosing instance's errorMsg. Each callback overwrites the
	 * previous message, so only the last one is kept.
	 */
	class SimpleErrorHandler implements ErrorHandler {
		@Override
		public void warning(SAXParseException e) throws SAXException {
			errorMsg = e.getMessage();
		}
		
		@Override
		public void error(SAXParseException e) throws SAXException {
			errorMsg = e.getMessage();
		}
		
		@Override
		public void fatalError(SAXParseException e) throws SAXException {
			errorMsg = e.getMessage();
		}
	}
}
