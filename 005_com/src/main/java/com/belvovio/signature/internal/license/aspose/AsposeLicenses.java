/*
 * Applies one block of license data to each bundled Aspose library in a fixed order, cells first
 * and barcode last. applyLicenses reads the stream into a byte array once, and each helper wraps
 * that array in a new ByteArrayInputStream, so every library reads the data from its start. Each
 * helper catches its own Exception, logs it at debug level and prints its message, so one library
 * rejecting the data does not stop the rest; a failure in toBytes or in the logger calls is not
 * caught here.
 */
package com.belvovio.signature.internal.license.aspose;

import com.aspose.email.g;
import com.aspose.note.License;
import com.aspose.pdf.bo;
import com.aspose.tasks.Q;
import com.belvovio.signature.internal.core.vendor.barcode.BarcodeLicense;
import com.belvovio.signature.internal.cad.CadLicense;
import com.belvovio.signature.internal.biff.records.CellsLicense;
import com.belvovio.signature.internal.visio.model.DiagramLicense;
import com.belvovio.signature.internal.drawing.LicenseHelper;
import com.belvovio.signature.internal.core.vendor.slides.SlidesLicense;
import com.belvovio.signature.internal.fields.WordsLicense;
import com.belvovio.signature.utils.Logger2;
import com.belvovio.signature.utils.io.streams.LicenseStream;

import java.io.ByteArrayInputStream;

public class AsposeLicenses
{

	/**
	 * Shared by every helper; each failure goes both to this logger and to standard output.
	 */
	private static final Logger2 logger = Logger2.getLogger(AsposeLicenses.class);
	
	/**
	 * Applies the license data to each bundled product.
	 */
	public static void applyLicenses(LicenseStream stream) throws Exception
	{
		// Reading into an array lets each library get its own stream over the same bytes; an empty
		// stream gives an empty array passed to every library.
		byte[] licenseData = stream.toBytes();
		logger.logObject("Starting applying Aspose licenses...");
		applyCellsLicense(licenseData);
		applyPdfLicense(licenseData);
		applySlidesLicense(licenseData);
		applyWordsLicense(licenseData);
		applyDiagramLicense(licenseData);
		applyEmailLicense(licenseData);
		applyTasksLicense(licenseData);
		applyImagingLicense(licenseData);
		applyCadLicense(licenseData);
		applyNoteLicense(licenseData);
		applyBarcodeLicense(licenseData);
		logger.logObject("Stopping applying Aspose licenses...");
	}

	/**
	 * Same pattern in every helper below: a fresh stream over the shared bytes, and any Exception
	 * is logged under the helper's label and printed rather than rethrown.
	 */
	private static void applyCellsLicense(byte[] licenseData)
	{
		try
		{
			new CellsLicense().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseCells", e);
			System.out.println("LicenseCells: " + e.getMessage());
		}
	}
	
	/**
	 * Declared throws Exception, but the catch covers Exception, so only an Error leaves it; the
	 * same holds for every other helper declared that way.
	 */
	private static void applyPdfLicense(byte[] licenseData) throws Exception
	{
		try
		{
			new bo().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicensePdf", e);
			System.out.println("LicensePdf: " + e.getMessage());
		}
	}
	
	private static void applySlidesLicense(byte[] licenseData)
	{
		try
		{
			new SlidesLicense().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseSlides", e);
			System.out.println("LicenseSlides: " + e.getMessage());
		}
	}
	private static void applyWordsLicense(byte[] licenseData) throws Exception
	{
		try
		{
			new WordsLicense().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseWords", e);
			System.out.println("LicenseWords: " + e.getMessage());
		}
	}
	private static void applyDiagramLicense(byte[] licenseData) throws Exception
	{
		try
		{
			new DiagramLicense().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseDiagram", e);
			System.out.println("LicenseDiagram: " + e.getMessage());
		}
	}
	private static void applyEmailLicense(byte[] licenseData)
	{
		try
		{
			new g().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseEmail", e);
			System.out.println("LicenseEmail: " + e.getMessage());
		}
	}
	private static void applyTasksLicense(byte[] licenseData) throws Exception
	{
		try
		{
			new Q().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseTasks", e);
			System.out.println("LicenseTasks: " + e.getMessage());
		}
	}
	/**
	 * Logged under the LicenseImaging label although the class used is LicenseHelper, so search
	 * logs by that label.
	 */
	private static void applyImagingLicense(byte[] licenseData) throws Exception
	{
		try
		{
			new LicenseHelper().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseImaging", e);
			System.out.println("LicenseImaging: " + e.getMessage());
		}
	}
	private static void applyCadLicense(byte[] licenseData)
	{
		try
		{
			new CadLicense().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseCad", e);
			System.out.println("LicenseCad: " + e.getMessage());
		}
	}
	private static void applyNoteLicense(byte[] licenseData)
	{
		try
		{
			new License().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseNote", e);
			System.out.println("LicenseNote: " + e.getMessage());
		}
	}
	/**
	 * Last in the sequence, so its message, if any, is printed just before the closing log entry.
	 */
	private static void applyBarcodeLicense(byte[] licenseData) throws Exception
	{
		try
		{
			new BarcodeLicense().setLicense(new ByteArrayInputStream(licenseData));
		}
		catch (Exception e)
		{
			logger.debug("LicenseBarcode", e);
			System.out.println("LicenseBarcode: " + e.getMessage());
		}
	}
}
