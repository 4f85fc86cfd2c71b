package de.pelvodor.licence.validation;

import de.pelvodor.licence.model.Component;
import de.pelvodor.licence.model.Licence;
import de.pelvodor.licence.model.Product;
import de.pelvodor.licence.model.Validity;
import de.pelvodor.pronext.secureframework.common.licence.InvalidLicenceException;
import de.pelvodor.licence.validation.exceptions.LicenceComponentNotFoundException;
import de.pelvodor.licence.validation.exceptions.LicenceValidationException;
import de.pelvodor.licence.validation.utils.SignedDataExtractor;
import de.pelvodor.licence.validation.utils.XmlUnmarshaller;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBException;

import org.bouncycastle.util.io.Streams;

/**
 * 
 * Validates a provided licence.
 *
 */
public class LicenceValidator {

	private final SignedDataExtractor signedDataExtractor;

	private final XmlUnmarshaller unmarshaller;

	private final LicenceParser licenceParser;

	public LicenceValidator(SignedDataExtractor signedDataExtractor, XmlUnmarshaller unmarshaller, LicenceParser licenceParser) {
		this.signedDataExtractor = signedDataExtractor;
		this.unmarshaller = unmarshaller;
		this.licenceParser = licenceParser;
	}

	/**
	 * Tries to unmarshal the provided {@link InputStream}, checks signature
	 * validity as well as licence validity.
	 * 
	 * @param licenceData
	 *            The licence-data represented by an {@link InputStream}
	 * @param types
	 *            All {@link Class}-type(s) accepted by the underlying
	 *            {@link JAXBContext}. The {@link Licence}-type is already
	 *            provided.
	 * @return A validated {@link Licence} object.
	 * @throws LicenceValidationException
	 *             if unmarshalling fails.
	 * @throws InvalidLicenceException
	 *             if validation fails.
	 */
	public Licence validateLicenceValidity(InputStream licenceData, Class<?>... types) throws LicenceValidationException, InvalidLicenceException {

		try {

			// Order matters: the signature is checked over the raw bytes before any XML is parsed,
			// and only the signed content is unmarshalled.
			byte[] licenceFileContent = readLicenceStream(licenceData);

			byte[] signedContent = signedDataExtractor.parseDocument(licenceFileContent);

			// The given types are added to the unmarshaller's class list and stay there for later
			// calls.
			Licence licence = unmarshaller.unmarshall(new ByteArrayInputStream(signedContent), types);

			// The date check runs last, on the already verified and unmarshalled licence.
			checkLicenceValidity(licence.getValidity());

			return licence;
		} catch (IOException e) {
			// Read and unmarshal failures surface as LicenceValidationException; signature and
			// date problems come as InvalidLicenceException.
			throw new LicenceValidationException("Failed to read licence input stream.", e);
		} catch (JAXBException e) {
			throw new LicenceValidationException("Failed to unmarshal licence.", e);
		}
	}

	/**
	 * Try to extract a component of the given type from a product of the given
	 * type.
	 * 
	 * @param licence
	 * @param productType
	 * @param componentType
	 * @return
	 * @throws LicenceComponentNotFoundException
	 */
	public <T extends Component, P extends Product> T findComponent(Licence licence, Class<P> productType, Class<T> componentType)
	    throws LicenceComponentNotFoundException {

		return licenceParser.extractComponentLicence(licence, productType, componentType);
	}

	/**
	 * Reads an {@link InputStream} as Array of {@link Byte}s.
	 * 
	 * @param inStream
	 *            The {@link InputStream} to be read.
	 * @return The {@link InputStream} as Array of {@link Byte}s.
	 * @throws IOException
	 *             Is thrown if reading the {@link InputStream} fails.
	 */
	private byte[] readLicenceStream(InputStream inStream) throws IOException {
		if (inStream == null) {
			throw new IOException("Provided licence file stream is NULL.");
		}

		// The caller's stream is closed here after reading, even when reading fails.
		try (InputStream in = inStream) {
			return Streams.readAll(in);
		}
	}

	/**
	 * 
	 * @param licenceValidity
	 * @throws InvalidLicenceException
	 */
	private void checkLicenceValidity(Validity licenceValidity) throws InvalidLicenceException {

		// A licence without validity is rejected; a validity with no start or no end leaves that
		// side open.
		if (licenceValidity == null) {
			throw new InvalidLicenceException("No time validity information available in licence file.");
		}

		Date start = licenceValidity.getStart();
		Date end = licenceValidity.getEnd();
		Calendar now = new GregorianCalendar();
		// Dates are compared by calendar day in the default time zone, ignoring time of day.
		// Example: end on day 120 of a year, today day 120 is still valid, day 121 is "not valid
		// any more".
		int year = now.get(Calendar.YEAR);
		int dayOfYear = now.get(Calendar.DAY_OF_YEAR);

		if (start != null) {
			Calendar startC = new GregorianCalendar();
			startC.setTime(start);
			final boolean outOfRangeBefore = startC.get(Calendar.YEAR) > year
			    || (startC.get(Calendar.YEAR) == year && (startC.get(Calendar.DAY_OF_YEAR) > dayOfYear));
			if (outOfRangeBefore) {
				throw new InvalidLicenceException("The licence is not yet valid.");
			}
		}

		if (end != null) {
			Calendar endC = new GregorianCalendar();
			endC.setTime(end);
			final boolean outOfRangeAfter = endC.get(Calendar.YEAR) < year || (endC.get(Calendar.YEAR) == year && (endC.get(Calendar.DAY_OF_YEAR) < dayOfYear));
			if (outOfRangeAfter) {
				throw new InvalidLicenceException("The licence is not valid any more.");
			}
		}
	}

}
