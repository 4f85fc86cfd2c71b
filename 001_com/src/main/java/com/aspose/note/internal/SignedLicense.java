package com.aspose.note.internal;

import com.aspose.note.internal.xml.XmlElement;
import com.aspose.note.internal.xml.XmlElementList;
import com.aspose.note.internal.xml.SignedDocument;
import com.aspose.note.internal.runtime.ByteHelper;
import com.aspose.note.internal.runtime.LicenseDate;
import com.aspose.note.internal.runtime.StringHelper;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.io.ByteStream;
import com.aspose.note.internal.io.MemoryStream;
import com.aspose.note.internal.resources.ResourceProvider;
import com.aspose.note.internal.text.TextEncoding;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.io.InputStream;
import java.security.Signature;
import java.util.HashSet;

/**
 * Base for a license read from signed XML. The constructor parses the Data element but does not
 * check the signature, so callers must test isVerified before trusting any field.
 */
abstract class SignedLicense {
	private final String keyName;
	private final String keyAlias;

	private SignedDocument document;
	private final InputStream blacklistStream;
	private final byte[] rawBytes;
	// The edition that the license is valid for.
	private int edition;
	// Unique number that identifies the license.
	private String licenseNumber;
	// Authorized users are able to receive product updates that are published prior to this date.
	private LicenseDate subscriptionExpiry = new LicenseDate();
	// The product cannot be used unless the actual date is earlier than this date.
	private LicenseDate licenseExpiry = new LicenseDate();
	// Names of the products that the license is valid for.
	private String[] productNames;

	// Initializes a new instance of the SignedLicense class.
	protected SignedLicense(String keyName, String keyAlias, byte[] rawBytes, InputStream blacklistStream) {
		this.keyName = keyName;
		this.keyAlias = keyAlias;
		this.rawBytes = rawBytes;
		this.blacklistStream = blacklistStream;

		// Parsing runs before any subclass constructor body, so it may use only fields of this
		// class. A missing Data or Products element makes a later lookup run on null and throw
		// here.
		parseLicense();
	}

	// Gets the edition that the license is valid for.
	public final int getEdition() {
		return edition;
	}

	private void setEdition(int value) {
		edition = value;
	}

	// Gets unique number that identifies the license.
	public final String getLicenseNumber() {
		return licenseNumber;
	}

	private void setLicenseNumber(String value) {
		licenseNumber = value;
	}

	// Gets authorized users are able to receive product updates that are published prior to this date.
	public final LicenseDate getSubscriptionExpiry() {
		return subscriptionExpiry.copy();
	}

	private void setSubscriptionExpiry(LicenseDate value) {
		subscriptionExpiry = value.copy();
	}

	// Gets product cannot be used unless the actual date is earlier than this date.
	public final LicenseDate getLicenseExpiry() {
		return licenseExpiry.copy();
	}

	private void setLicenseExpiry(LicenseDate value) {
		licenseExpiry = value.copy();
	}

	// Gets contents of the original (unverified) license file.
	public final byte[] getRawBytes() {
		// Returns the stored array itself, so caller changes reach the bytes that getDocument
		// parses if the document has not been loaded yet.
		return rawBytes;
	}

	// Gets names of the products that the license is valid for.
	public final String[] getProductNames() {
		return productNames;
	}

	private void setProductNames(String[] value) {
		productNames = value;
	}

	/**
	 * The document is parsed once and cached. The constructor's parse already triggers the load,
	 * so later calls reuse the same tree.
	 */
	protected final SignedDocument getDocument() {
		if (document == null) {
			document = new SignedDocument();
			document.load(new MemoryStream(getRawBytes()));
		}
		return document;
	}

	// Indicates whether the license is valid for this product.
	public abstract boolean isValidForProduct();

	// Indicates whether the license is verified.
	public final boolean isVerified() {
		// The signature is checked again on every call; no result is cached.
		return this.verifySignature(getDocument());
	}

	///  Parses the license.
	protected final void parseLicense() {
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}

		// Parse data
		XmlElement data = getFirstChild(getDocument().getDocumentElement(), "Data");

		// Names keep document order, and duplicates are kept. An empty Products element gives an
		// empty array.
		XmlElementList products = getFirstChild(data, "Products").getElementsByTagName("Product");
		setProductNames(new String[products.getCount()]);

		for (int i = 0; i < products.getCount(); i++) {
			getProductNames()[i] = products.item(i).getInnerText();
		}

		String editionTypeStr = getChildText(data, "EditionType");
		// Only these two exact strings map to 0 and 1. Any other value, or a missing EditionType
		// element, throws.
		if (StringHelper.areEqual(editionTypeStr, "Professional")) {
			setEdition(0);
		} else if (StringHelper.areEqual(editionTypeStr, "Enterprise")) {
			setEdition(1);
		} else {
			throw new InvalidOperationException("Invalid edition type.");
		}

		// A missing SerialNumber element gives an empty license number, and a missing expiry
		// element gives LicenseDate.UNSPECIFIED.
		setLicenseNumber(getChildText(data, "SerialNumber"));
		setSubscriptionExpiry(getExpiryDate(data, "SubscriptionExpiry"));
		setLicenseExpiry(getExpiryDate(data, "LicenseExpiry"));
		String editionNameCopy = editionName;
	}

	///  Indicates whether this license is not blacklisted.
	public final boolean isNotBlacklisted() {
		// The blacklist is loaded and verified on each call. The match is an exact string
		// comparison against the serial number.
		return !this.loadBlacklist().contains(this.getLicenseNumber());
	}

	///  Retrieves the blacklist.
	private HashSet<String> loadBlacklist() {
		if (blacklistStream == null) {
			throw new InvalidOperationException("Cannot find black listed licenses resource. Please report this error to Examplesoft.");
		}

		ByteStream stream = ByteStream.fromInputStream(blacklistStream);
		try {
			SignedDocument document = new SignedDocument();
			document.load(stream);

			XmlElement dataRoot = document.getDocumentElement();
			// The blacklist must carry a signature for the same key as the license. A bad list
			// throws instead of being skipped, and that exception leaves the whole license load.
			if (!this.verifySignature(document)) {
				throw new InvalidOperationException("Bad signed black licenses list.");
			}

			HashSet<String> result = new HashSet<String>();

			XmlElementList blacklistedNumbers = getFirstChild(dataRoot, "Data").getElementsByTagName("SN");
			for (int i = 0; i < blacklistedNumbers.getCount(); i++) {
				String licenseNumber = blacklistedNumbers.item(i).getInnerText();
				result.add(licenseNumber);
			}

			return result;
		} finally {
			stream.close();
		}
	}

	// Verifies the signature of the specified document.
	protected final boolean verifySignature(SignedDocument document) {
		// The result below also depends on ValidationState still being 0 after the check, so it is
		// cleared first.
		ValidationState.reset();

		XmlElement rootNode = document.getDocumentElement();
		XmlElement dataNode = getFirstChild(rootNode, "Data");
		XmlElement signatureNode = getFirstChild(rootNode, "Signature");

		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}

		// The signature covers the outer XML of the Data element as serialized here. Any
		// difference in that text makes verification fail. A missing element contributes an empty
		// string.
		String data = dataNode != null ? dataNode.getOuterXml() : StringHelper.EMPTY;

		byte[] dataBytes = TextEncoding.getInstance().getBytes(data);
		String signature = signatureNode != null ? signatureNode.getInnerText() : StringHelper.EMPTY;
		byte[] signatureBytes = ByteHelper.decodeBase64(signature);

		// The key strings are decoded without using the result.
		ByteHelper.decodeBase64(keyName);
		ByteHelper.decodeBase64(keyAlias);

		try {
			// Any exception, including the mismatch thrown below or a missing algorithm or key, is
			// turned into false rather than passed on.
			Signature sha1WithRsa = Signature.getInstance("SHA1withRSA");

			sha1WithRsa.initVerify(KeyProvider.getPublicKey(keyName, keyAlias));

			sha1WithRsa.update(dataBytes);
			if (!sha1WithRsa.verify(signatureBytes)) {
				throw new InvalidOperationException("The signature is invalid.");
			}
		} catch (Exception e) {
			return false;
		}

		String editionNameCopy = editionName;
		// A matching signature still gives false if ValidationState became non-zero during the
		// check.
		return ValidationState.getState() == 0;
	}

	private static ByteStream findResource(ResourceProvider provider, String resourceName){
		String[] resources = provider.getResourceNames();
		for (String resource : resources){
			if (StringHelper.indexOf(resource, resourceName) != -1)
				return  provider.getResource(resource);
		}

		return null;
	}

	private static String getChildText(XmlElement parent, String localName) {
		XmlElement child = getFirstChild(parent, localName);
		return (child != null) ? child.getInnerText() : StringHelper.EMPTY;
	}

	/**
	 * The date must be exactly eight digits in year, month, day order. Other text makes parseExact
	 * fail, while an empty or missing value gives UNSPECIFIED.
	 */
	private static LicenseDate getExpiryDate(XmlElement parent, String localName) {
		String dateString = getChildText(parent, localName);
		return (!StringHelper.isNullOrEmpty(dateString)) 
				? LicenseDate.parseExact(dateString, "yyyyMMdd", CultureInfo.getInvariant()) 
						: LicenseDate.UNSPECIFIED;
	}

	/**
	 * getElementsByTagName searches all descendants, not only direct children, so this returns the
	 * first match in document order, or null.
	 */
	private static XmlElement getFirstChild(XmlElement parent, String localName) {
		XmlElementList children = parent.getElementsByTagName(localName);
		return (children.getCount() > 0) ? (XmlElement)children.item(0) : null;
	}
}
