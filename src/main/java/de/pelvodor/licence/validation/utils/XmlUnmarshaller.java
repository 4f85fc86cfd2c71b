package de.pelvodor.licence.validation.utils;

import de.pelvodor.licence.model.Licence;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Unmarshaller utility class based on {@link JAXBContext}.
 * 
 *
 */
public class XmlUnmarshaller {

	/**
	 * Static, so classes added by any instance or call are shared by all instances; Licence is
	 * always the first entry.
	 */
	private static final List<Class<?>> CLASS_LIST = new ArrayList<>();

	static {
		CLASS_LIST.add(Licence.class);
	}

	private JAXBContext jaxbContext;

	/**
	 * Default constructor.
	 */
	public XmlUnmarshaller() {
	}

	/**
	 * Alternate constructor which already provides some accepted classes for the
	 * underlying {@link JAXBContext}.
	 * 
	 * @param jaxbClasses
	 */
	public XmlUnmarshaller(Class<?>... jaxbClasses) {
		// Only extends the shared list; the context is built on the first unmarshall.
		CLASS_LIST.addAll(Arrays.asList(jaxbClasses));
	}

	/**
	 * 
	 * 
	 * @param licenceXmlStream
	 * @param jaxbClasses
	 * @return
	 * @throws JAXBException
	 */
	public Licence unmarshall(InputStream licenceXmlStream, Class<?>... jaxbClasses) throws JAXBException {

		// if new classes are provided for unmarshalling, add those to list and
		// update context
		if (jaxbClasses != null && jaxbClasses.length > 0) {
			// Each call with types appends them and builds a new JAXBContext.
			CLASS_LIST.addAll(Arrays.asList(jaxbClasses));
			updateContext();
		}

		// if there is no JAXBContext available create one
		if (jaxbContext == null) {
			updateContext();
		}

		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

		Object licenceObject = unmarshaller.unmarshal(licenceXmlStream);

		// Rejects XML whose root maps to another registered class instead of Licence.
		if (licenceObject instanceof Licence) {
			return (Licence) licenceObject;
		} else {
			throw new JAXBException("Provided InputStream does not contain a Licence object.");
		}
	}

	/**
	 * 
	 * 
	 * @throws JAXBException
	 */
	private void updateContext() throws JAXBException {
		// Built from the whole shared list, so classes given to earlier calls or instances remain
		// known.
		jaxbContext = JAXBContext.newInstance(CLASS_LIST.toArray(new Class<?>[CLASS_LIST.size()]));
	}

}
