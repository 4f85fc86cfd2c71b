/*
 * Validates a signed XML license and keeps the last valid one as process-wide state. validate
 * parses the stream, then load checks an RSA signature over the text that serialize rebuilds and
 * reads features, edition, licensee and dates. validate then checks the licensee against a signed
 * blacklist resource loaded once, then the product feature list, the build date and the expiry.
 * Only when every check passes does the instance become Licensed and the static current. getState
 * reports Licensed only while current exists, is Licensed and has not expired.
 */
package com.aspose.tasks;

import java.math.BigInteger;

class License3
{
	/**
	 * Last instance whose validate call passed every check; shared by all getState callers and
	 * null until then.
	 */
	private static License3 current = null;
	private java.util.Date expiry;
	private String licensee;
	private java.util.Date buildDate;
	private ProductEdition edition;
	private String[] features;
	private LicenseState state = LicenseState.Evaluation;
	/**
	 * Licensee entries from the signed resource; null until loadBlacklist succeeds, so a failed
	 * load is tried again on the next validate.
	 */
	private static java.util.ArrayList<String> blacklist = null;

	java.util.Date getExpiry()
	{
		return expiry;
	}

	static LicenseState getState()
	{
		// Resolves the edition name; the result is not used further.
		ProductEdition defaultEdition = ProductEdition.Professional;
		switch (defaultEdition)
		{
			case Professional:
			{
				String editionName = StringTable.textConstant29;
				break;
			}
			case Enterprise:
			{
				String editionName = StringTable.textConstant15;
				break;
			}
			default:
				throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant18);
		}
		ProductEdition checkedEdition = ProductEdition.Professional;
		String editionName;
		switch (checkedEdition)
		{
			case Professional:
				editionName = StringTable.textConstant29;
				break;
			case Enterprise:
				editionName = StringTable.textConstant15;
				break;
			default:
				throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant18);
		}
		String resolvedEditionName = editionName;

		// Expiry is compared with the clock on each call, so a license that validated earlier
		// reports Evaluation once its expiry has passed.
		boolean localIsEvaluation = current == null || current.state == LicenseState.Evaluation || current.getExpiry().before(new java.util.Date());

		return localIsEvaluation ? LicenseState.Evaluation : LicenseState.Licensed;
	}

	/**
	 * Both values are read as unsigned magnitudes by the BigInteger(1, bytes) constructor, so a
	 * set top bit in the first byte never makes the modulus or exponent negative.
	 */
	private static java.security.PublicKey createPublicKey(String modulus, String exponent) throws Exception
	{
		byte[] b = com.aspose.tasks.private_.decimal.Conversions.fromBase64(modulus);
		byte[] e = com.aspose.tasks.private_.decimal.Conversions.fromBase64(exponent);
		b = stripLeadingZeros(b);
		e = stripLeadingZeros(e);
		BigInteger nM = new BigInteger(1, b);
		BigInteger xponent = new BigInteger(1, e);
		java.security.spec.RSAPublicKeySpec rsaKeySpec = new java.security.spec.RSAPublicKeySpec(nM, xponent);
		java.security.KeyFactory keyFactory = java.security.KeyFactory.getInstance(StringTable.textConstant31);
		return keyFactory.generatePublic(rsaKeySpec);
	}

	/**
	 * Removes every occurrence of two decoded one-byte strings, then trims only when what is left
	 * holds nothing but ' ' characters, the empty case included; text with any other character
	 * keeps its outer spaces.
	 */
	private static String normalize(String s)
	{
		String result = s.replace(StringDecoder.decode(new byte[] { -11 }), StringDecoder.decode(new byte[] {  })).replace(StringDecoder.decode(new byte[] { -14 }), StringDecoder.decode(new byte[] {  }));
		boolean onlyWhiteSpaces = true;
		for (char ch : result.toCharArray())
		{
			if (ch != ' ')
			{
				onlyWhiteSpaces = false;
				break;
			}
		}
		if (onlyWhiteSpaces)
		{
			result = result.trim();
		}
		return result;
	}

	private static java.util.Date readDate(org.w3c.dom.Element parent, String elementName) throws java.text.ParseException
	{
		java.util.Date date;
		String value = readText(parent, elementName);
		// readText returns this same decoded empty-array value for a missing element, so both a
		// missing element and one whose text equals it take the fixed constant date below.
		if (!StringDecoder.decode(new byte[] {  }).equals(value))
		{
			date = DateUtils.parseDate(StringTable.textConstant42, value);
		}
		else
		{
			date = new java.util.Date(253402300799999L);
		}
		return date;
	}

	private static org.w3c.dom.Element findElement(org.w3c.dom.Element parent, String elementName)
	{
		// getElementsByTagName searches all descendants in document order, so a nested element
		// with the same name can match and the first match wins; null when there is none.
		org.w3c.dom.NodeList list = parent.getElementsByTagName(elementName);
		return list.getLength() > 0 ? (org.w3c.dom.Element)list.item(0) : null;
	}

	/**
	 * Rebuilds the exact text the signature covers, so any change to tags, escapes or normalize
	 * changes what verifySignature checks. Non-element nodes add nothing. An element with one text
	 * child writes its normalized, escaped value; a lone child of another type adds nothing; zero
	 * or several children are serialized recursively in order.
	 */
	private static String serialize(org.w3c.dom.Node element)
	{
		String result = StringDecoder.decode(new byte[] {  });
		if (element.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
		{
			result += StringTable.textConstant20 + element.getNodeName() + StringTable.textConstant16;
			org.w3c.dom.NodeList list = element.getChildNodes();
			if (list.getLength() == 1)
			{
				org.w3c.dom.Node node = list.item(0);
				if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE)
				{
					String value = normalize(node.getNodeValue()).replace(StringTable.textConstant01, StringTable.textConstant02).replace(StringTable.textConstant20, StringTable.textConstant21).replace(StringTable.textConstant16, StringTable.textConstant17);
					result += value;
				}
			}
			else
			{
				for (int i = 0; i < list.getLength(); i++)
				{
					result += serialize(list.item(i));
				}
			}

			result += StringTable.textConstant20 + StringDecoder.decode(new byte[] { -41 }) + element.getNodeName() + StringTable.textConstant16;
		}
		return result;
	}

	private static String readText(org.w3c.dom.Element parent, String elementName)
	{
		org.w3c.dom.Element node = findElement(parent, elementName);
		// Only the first child node's value of the first match is read.
		return node != null ? node.getFirstChild().getNodeValue() : StringDecoder.decode(new byte[] {  });
	}

	/**
	 * synchronized together with the null check means concurrent first callers parse the resource
	 * once; later calls return at once.
	 */
	private static synchronized void loadBlacklist() throws Exception
	{
		if (blacklist != null)
		{
			return;
		}
		// The resource is looked up relative to License2's class, not this one.
		java.io.InputStream is = License2.class.getResourceAsStream(StringTable.textConstant03);
		if (is == null)
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant09);
		}
		try
		{
			org.w3c.dom.Document document = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
			org.w3c.dom.Element list = document.getDocumentElement();
			org.w3c.dom.Element blacklist = findElement(list, StringTable.textConstant10);
			org.w3c.dom.Element signature = findElement(list, StringTable.textConstant34);
			verifySignature(blacklist, signature);
			// Filled only after the signature verifies, so a failing check throws and leaves the
			// list null.
			License3.blacklist = new java.util.ArrayList<String>();
			org.w3c.dom.NodeList nodeList = blacklist.getElementsByTagName(StringTable.textConstant35);
			for (int i = 0; i < nodeList.getLength(); i++)
			{
				License3.blacklist.add(nodeList.item(i).getFirstChild().getNodeValue());
			}
		}
		finally
		{
			// Closes the stream whether parsing, verification or reading fails.
			is.close();
		}
	}

	/**
	 * j ends as the index of the last leading zero and ++j turns it into their count. Example:
	 * {0,0,5} gives j=1, then 2, and the copy {5}; {0,0} gives an empty array; an array without
	 * leading zeros, or an empty one, is returned itself.
	 */
	private static byte[] stripLeadingZeros(byte[] a)
	{
		byte[] result;
		int j = -1;
		for (int i = 0; i < a.length; i++)
		{
			if (a[i] != 0)
			{
				break;
			}
			j = i;
		}
		if (++j > 0)
		{
			result = new byte[a.length - j];
			System.arraycopy(a, j, result, 0, result.length);
		}
		else
		{
			result = a;
		}
		return result;
	}

	private static void verifySignature(org.w3c.dom.Node data, org.w3c.dom.Node signature) throws Exception
	{
		// Resolves the edition name; the result is not used further.
		ProductEdition defaultEdition = ProductEdition.Professional;
		switch (defaultEdition)
		{
			case Professional:
			{
				String editionName = StringTable.textConstant29;
				break;
			}
			case Enterprise:
			{
				String editionName = StringTable.textConstant15;
				break;
			}
			default:
				throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant18);
		}
		ProductEdition checkedEdition = ProductEdition.Professional;
		String editionName;
		switch (checkedEdition)
		{
			case Professional:
				editionName = StringTable.textConstant29;
				break;
			case Enterprise:
				editionName = StringTable.textConstant15;
				break;
			default:
				throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant18);
		}

		String textData = data != null ? serialize(data) : StringDecoder.decode(new byte[] {  });
		byte[] signatureBytes;
		// The charset named by textConstant39 must match the one the data was signed with, or
		// verify fails.
		byte[] dataBytes = textData.getBytes(StringTable.textConstant39);

		String signatureData = signature != null ? signature.getFirstChild().getNodeValue() : StringDecoder.decode(new byte[] {  });

		signatureBytes = com.aspose.tasks.private_.decimal.Conversions.fromBase64(signatureData);

		java.security.Signature signer = java.security.Signature.getInstance(StringTable.textConstant33);
		// The key comes from two fixed constants, so only data signed with the matching private
		// key verifies.
		signer.initVerify(createPublicKey(StringTable.textConstant04, StringTable.textConstant05));

		signer.update(dataBytes);

		if (!signer.verify(signatureBytes))
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant19);
		}
		String resolvedEditionName = editionName;
	}

	/**
	 * Verifies the signature before reading any field, so unverified content never reaches them;
	 * state and current stay untouched here and are set only by validate.
	 */
	void load(org.w3c.dom.Document document) throws Exception
	{
		org.w3c.dom.Element signedPart = document.getDocumentElement();
		org.w3c.dom.Element data = findElement(signedPart, StringTable.textConstant10);
		org.w3c.dom.Element signature = findElement(signedPart, StringTable.textConstant34);
		verifySignature(data, signature);

		org.w3c.dom.Element featuresElem = findElement(data, StringTable.textConstant27);
		// Every descendant with the feature tag counts, in document order; an empty list leaves
		// features empty, which later fails the product check.
		org.w3c.dom.NodeList list = featuresElem.getElementsByTagName(StringTable.textConstant26);

		features = new String[list.getLength()];

		for (int i = 0; i < features.length; i++)
		{
			features[i] = list.item(i).getFirstChild().getNodeValue();
		}

		String editionString = readText(data, StringTable.textConstant14);
		// Only the two known edition texts are accepted; anything else throws.
		if (StringTable.textConstant29.equals(editionString))
		{
			edition = ProductEdition.Professional;
		}
		else if (StringTable.textConstant15.equals(editionString))
		{
			edition = ProductEdition.Enterprise;
		}
		else
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant18);
		}

		licensee = readText(data, StringTable.textConstant32);
		buildDate = readDate(data, StringTable.textConstant37);
		expiry = readDate(data, StringTable.textConstant23);
	}

	/**
	 * Checks run in a fixed order: signature and fields, blacklist, product, build date, expiry;
	 * the first failure throws and leaves state and current unchanged.
	 */
	void validate(java.io.InputStream is) throws Exception
	{
		if (is == null)
		{
			throw new NullPointerException(StringTable.textConstant36);
		}

		// External entities and DTDs are not resolved for the supplied license
		javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
		org.w3c.dom.Document doc = builder.parse(is);
		load(doc);

		loadBlacklist();
		for (String blacklistedLicensee : blacklist)
		{
			// An exact equals match against any listed licensee rejects the license.
			if (licensee.equals(blacklistedLicensee))
			{
				throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant12);
			}
		}

		boolean correctProduct = false;

		// One matching feature is enough. Accepted are the product key with a prefix, two fixed
		// feature texts, the combined key, and lookupKeyFour alone or with a suffix; one fixed
		// text and the bare lookupKeyFour count only when lookupKeySix equals textConstant13.
		for (String feature : features)
		{
			if (feature.equals(StringTable.textConstant38 + ConstantKeys.lookupKeySix))
			{
				correctProduct = true;
				break;
			}
			else if (StringTable.textConstant06.equals(feature) && StringTable.textConstant13.equals(ConstantKeys.lookupKeySix))
			{
				correctProduct = true;
				break;
			}
			else if (StringTable.textConstant07.equals(feature))
			{
				correctProduct = true;
				break;
			}
			else if (feature.equals(ConstantKeys.combinedLookupKey))
			{
				correctProduct = true;
				break;
			}
			else if (feature.equals(ConstantKeys.lookupKeyFour) && StringTable.textConstant13.equals(ConstantKeys.lookupKeySix))
			{
				correctProduct = true;
				break;
			}
			else if (feature.equals(ConstantKeys.lookupKeyFour + StringTable.textConstant28))
			{
				correctProduct = true;
				break;
			}
		}

		if (!correctProduct)
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant24);
		}

		java.util.Date maxBuildDate = DateUtils.parseDate(StringTable.textConstant41, ConstantKeys.lookupKeyFive);

		// Rejects when the date parsed from lookupKeyFive is later than the license's build date;
		// an equal build date passes, and the message shows both dates through formatRange.
		if (maxBuildDate.after(buildDate))
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(DateUtils.formatRange(buildDate, maxBuildDate));
		}

		// after is strict, so an expiry equal to the current instant still passes.
		if (new java.util.Date().after(expiry))
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(StringTable.textConstant22);
		}

		// Set last, so current only ever holds an instance that passed every check.
		state = LicenseState.Licensed;
		current = this;
	}
}
