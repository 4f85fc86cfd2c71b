/*
 * Reads a UserConfiguration once, at construction, by JAXB-unmarshalling XML from a URL and
 * validating it against the schema at XSD_URL, then hands out that object through
 * getConfiguration. Schema, parser and JAXB failures are all rethrown as IOException, so a caller
 * deals with a single failure type.
 */
package de.dalrefen.userconf.impl;

import de.dalrefen.userconf.UserConfigurationManager;
import de.dalrefen.userconf.xml.UserConfiguration;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UserConfigurationManagerImpl implements UserConfigurationManager {

	protected UserConfiguration configuration = null;


	/**
	 * Creates a new user configuraton manager object, by reading in a configuration file,
	 * identified by the given URL.
	 *
	 * @param userConfURL URL to configuration file
	 * @throws IllegalArgumentException  in case of given URL is null
	 * @throws IOException in case of any error while reading the file, or in case
	 * of parsing errors
	 */
	public UserConfigurationManagerImpl(final URL userConfURL)
			throws IllegalArgumentException, IOException {

		if (userConfURL == null) throw new IllegalArgumentException("URL not permitted as null");

    InputStream is = null;
		try {
			final JAXBContext jc = JAXBContext.newInstance( UserConfiguration.class );

  		final Unmarshaller u = jc.createUnmarshaller();
  		// Selects the W3C XML Schema language for the validating schema.
  		final SchemaFactory schemaFactory = SchemaFactory.newInstance( "http://www.w3.org/2001/XMLSchema" );
      final Schema schema = schemaFactory.newSchema( XSD_URL );
      u.setSchema( schema );
      // parser that does not resolve external entities
      final SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      // Namespace awareness lets the element namespaces reach the unmarshaller; the three features
      // stop the reader from loading external general entities, external parameter entities and
      // external DTDs.
      parserFactory.setNamespaceAware( true );
      parserFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      parserFactory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      parserFactory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
			is = userConfURL.openStream();
			final InputSource xmlSource = new InputSource( is );
			// Passing a SAXSource makes JAXB read through the reader configured above instead of
			// its own default parser, with schema validation applied while unmarshalling.
			configuration = (UserConfiguration)u.unmarshal( new SAXSource( parserFactory.newSAXParser().getXMLReader(), xmlSource ) );
      // Closing and clearing the stream here keeps the finally block from closing it a second
      // time.
      is.close();
      is = null;

		} catch (SAXException e) {
			throw new IOException( e.getMessage(), e );

		} catch (final ParserConfigurationException e) {
			throw new IOException( e.getMessage(), e );

		} catch (final UnmarshalException e) {
			// The linked exception carries the underlying parse or validation error, so its
			// message is preferred when present; otherwise the JAXB message is used.
			if (e.getLinkedException() != null && e.getLinkedException().getMessage() != null) {
				throw new IOException( e.getLinkedException().getMessage(), e.getLinkedException() );

			} else {
				throw new IOException( e.getMessage(), e );
			}

		} catch (final JAXBException e) {
			throw new IOException( e.getMessage(), e );
		} finally {
      // Closes the stream only when an exception was thrown after it was opened.
      if ( null != is ) {
        is.close();
        is = null;
      }
    }
	}

	@Override
	public UserConfiguration getConfiguration() {

		// Returns the same instance on every call, so changes made to it are seen by all callers.
		return configuration;
	}

}
