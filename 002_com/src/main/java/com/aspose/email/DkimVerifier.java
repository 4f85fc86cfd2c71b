/*
 * Checks a DKIM signature on a raw MIME message. Both public entry points lead to
 * verifyStreamCore. It reads the whole message into memory and splits the headers from the body at
 * the first blank line. It then parses the signature header's tags, recomputes and compares the
 * body hash, and canonicalizes the signed headers. Last, it fetches the public key through a DNS
 * TXT lookup and checks the RSA signature over those headers. Runtime exceptions inside
 * verifyStreamCore come back as a failed DkimResult instead of being thrown.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.crypto.DigestAlgorithm;
import com.aspose.email.internal.crypto.RsaKeyInfo;
import com.aspose.email.internal.crypto.Sha1Digest;
import com.aspose.email.internal.crypto.Sha256Digest;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectExt;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.security.RSACryptoServiceProvider;

import java.io.InputStream;
import java.util.Arrays;

/** 
 Verifies DKIM (DomainKeys Identified Mail) signatures on email messages.
*/
public class DkimVerifier
{
	/** 
	 Verifies the DKIM signature on a message from a MIME stream.
	 
	 @param mimeStream The source of the MIME message.
	 @return A {@link DkimResult} indicating whether the signature is valid.
	*/
	public static DkimResult verify(InputStream mimeStream)
	{
		// No dispose call is made on this path, so the caller keeps ownership of the given stream.
		return verifyStream(Stream.fromJava(mimeStream));
	}

	static com.aspose.email.DkimResult verifyStream(Stream mimeStream)
	{
		return verifyStreamCore(mimeStream);
	}

	/** 
	 Verifies the DKIM signature on a message from a file path.
	 
	 @param mimeFilePath Path to the MIME file.
	 @return A {@link DkimResult} indicating whether the signature is valid.
	*/
	public static DkimResult verify(String mimeFilePath)
	{
		// Null and empty paths are both rejected before any file is touched.
		if (StringHelper.isNullOrEmpty(mimeFilePath))
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		FileStream fileStream = FileHelper.openRead(mimeFilePath);
		// The stream opened above is disposed in the finally block, whether verification returns a
		// result or throws.
		try
		{
			return verifyStreamCore(fileStream);
		}
		finally
		{
			if (fileStream != null)
			{
				fileStream.dispose();
			}
		}
	}

	private static com.aspose.email.DkimResult verifyStreamCore(Stream mimeStream)
	{
		try
		{
			byte[] messageData = StreamCopyUtils.copyToMemory(mimeStream).toArray();

			// A message with no CR LF CR LF separator has no body to hash, so it fails at once.
			int headerEnd = findHeaderEnd(messageData);
			if (headerEnd < 0)
			{
				return DkimResult.failed(zbnx.a(new byte[]{}));
			}

			byte[] headerBytes = Arrays.copyOfRange(messageData, 0, headerEnd);
			// Adding 4 skips the separator itself: with the separator at index 100, the header is
			// bytes 0 to 99 and the body starts at byte 104.
			byte[] bodyBytes = Arrays.copyOfRange(messageData, headerEnd + 4, messageData.length);

			List<HeaderEntry> headers = parseHeaders(headerBytes);

			String dkimHeaderValue = HeaderEntries.getValue(headers, zbnx.a(new byte[]{}));
			if (dkimHeaderValue == null)
			{
				return DkimResult.failed(zbnx.a(new byte[]{}));
			}

			Dictionary<String, String> dkimTags = parseTags(dkimHeaderValue);

			// The body hash is checked before any DNS or RSA work, so a changed body fails without
			// a key lookup.
			if (!checkBodyHash(dkimTags, bodyBytes))
			{
				return DkimResult.failed(zbnx.a(new byte[]{}));
			}

			byte[] signedData = buildSignedData(dkimTags, headers);

			String domain = dkimTags.get_Item("");
			String selector = dkimTags.get_Item("");

			String publicKeyDnsValue = StringHelper.concat("", DnsTxtLookup.lookupTxtRecords(StringHelper.concatAll(new String[] { })));

			// Quote characters are stripped so that the key record can be parsed by the same tag
			// parser as the signature header.
			String publicKeyTagString = publicKeyDnsValue.replace("\"", "");
			Dictionary<String, String> keyTags = parseTags(publicKeyTagString);
			String publicKeyBase64 = keyTags.get_Item("");

			RsaKeyInfo publicKeyInfo = DerKeyParser.parsePublicKey(publicKeyBase64).getPublicKey();

			String algorithmNameString = dkimTags.get_Item("");
			DigestAlgorithm cryptoAlgorithm = createAlgorithm(algorithmNameString);

			String signatureBase64 = dkimTags.get_Item("");
			byte[] signatureBytes = BinaryEncoder.fromBase64(signatureBase64);

			// The RSA verifier takes a hash name, chosen from the digest type so that it matches
			// the algorithm tag.
			String hashAlgorithmName = ObjectExt.isInstanceOf(cryptoAlgorithm, Sha256Digest.class)
					? zbnx.a(new byte[]{}) : zbnx.a(new byte[]{});

			RSACryptoServiceProvider rsa = new RSACryptoServiceProvider();
			try
			{
				rsa.importParameters(publicKeyInfo.toParameters());
				boolean isValid = rsa.verifyData(signedData, hashAlgorithmName, signatureBytes);

				if (isValid)
				{
					return DkimResult.succeeded();
				}
				else
				{
					return DkimResult.failed(zbnx.a(new byte[]{}));
				}
			}
			finally
			{
				if (rsa != null)
				{
					rsa.dispose();
				}
			}
		}
		catch (RuntimeException ex)
		{
			return DkimResult.failed(ex.getMessage());
		}
	}

	/**
	 * Builds the bytes that the signature covers. The result is the headers named in one tag, kept
	 * in that order, plus one more fixed name. The signature header's entry is replaced by a
	 * synthetic entry, and then all of this is canonicalized.
	 */
	private static byte[] buildSignedData(Dictionary<String, String> dkimTags, List<HeaderEntry> headers)
	{
		// The original value is read before the remove call below, which would otherwise lose it.
		String originalDkimHeaderValue = HeaderEntries.getValue(headers, zbnx.a(new byte[]{}));

		HeaderList signedHeaders = new HeaderList();
		String[] headerNames = StringHelper.split(dkimTags.get_Item(""), ':');

		for (String headerName : headerNames)
		{
			String trimmedName = StringHelper.trim(headerName);
			// Listed names that are absent from the message are skipped, and a name listed twice
			// is added only once.
			if (HeaderEntries.contains(headers, trimmedName))
			{
				if (!signedHeaders.containsItem(trimmedName))
				{
					signedHeaders.addItem(trimmedName);
				}
			}
		}

		signedHeaders.addItem(zbnx.a(new byte[]{}));

		// The existing entry is removed so that the appended synthetic entry takes its place in
		// the list.
		HeaderEntries.remove(headers, zbnx.a(new byte[]{}));

		String processedHeaderValue = parseHeaderValue(originalDkimHeaderValue);

		HeaderEntry syntheticHeader = new HeaderEntry();
		syntheticHeader.name = zbnx.a(new byte[]{});
		syntheticHeader.value = processedHeaderValue;
		headers.addItem(syntheticHeader);

		// Passing false selects the first, header, part of the canonicalization tag.
		int headerCanonicalization = getCanonicalizationIndex(dkimTags.get_Item(""), false);
		byte[] canonicalizedHeaders = TextEncoding.getDefault().getBytes(HeaderCanonicalizer.canonicalizeHeaders(headers, signedHeaders, headerCanonicalization));

		return canonicalizedHeaders;
	}

	/**
	 * Decodes the body with the default encoding, trims it, canonicalizes it and hashes it with
	 * the digest named by the algorithm tag. It then compares the Base64 form of that hash with
	 * the received value as strings.
	 */
	private static boolean checkBodyHash(Dictionary<String, String> dkimTags, byte[] bodyBytes)
	{
		String receivedBodyHashBase64 = dkimTags.get_Item("");
		int bodyCanonicalizationAlgorithm = getCanonicalizationIndex(dkimTags.get_Item(""), true);
		DigestAlgorithm hasher = createAlgorithm(dkimTags.get_Item(""));

		String bodyText = TextEncoding.getDefault().getString(bodyBytes);
		String canonicalizedBody = HeaderCanonicalizer.canonicalizeText(StringHelper.trim(bodyText), bodyCanonicalizationAlgorithm);

		byte[] canonicalizedBodyBytes = TextEncoding.getDefault().getBytes(canonicalizedBody);
		byte[] computedHash = hasher.computeHash(canonicalizedBodyBytes);

		return StringHelper.areEqual(receivedBodyHashBase64, BinaryEncoder.toBase64(computedHash));
	}

	/**
	 * Reads headers until the reader is at its end or returns null. Order and duplicates are kept
	 * as read.
	 */
	private static List<HeaderEntry> parseHeaders(byte[] headerBlock)
	{
		List<HeaderEntry> parsedHeaders = new List<HeaderEntry>();
		LineBodyReader reader = new LineBodyReader(new MemoryStream(headerBlock));

		while (!reader.isAtEnd())
		{
			NamedData namedData = reader.readHeader();
			if (namedData == null)
			{
				break;
			}

			HeaderEntry header = new HeaderEntry();
			header.name = namedData.getName();
			header.value = TextEncoding.getDefault().getString(namedData.getData());
			parsedHeaders.addItem(header);
		}

		return parsedHeaders;
	}

	/** 
	 Takes the full value of the DKIM-Signature header and returns it with the value
	 from the located tag up to the next ';' (or the end) replaced.
	 
	 @param fullDkimHeaderValue The full DKIM-Signature header value.
	 @return The processed header value.
	*/
	private static String parseHeaderValue(String fullDkimHeaderValue)
	{
		int bIndex = StringHelper.indexOfString(fullDkimHeaderValue, "");

		// If the located tag is absent, the value is returned unchanged.
		if (bIndex < 0)
		{
			return fullDkimHeaderValue;
		}

		// Find where the tag value ends (either by semicolon or end of string)
		int endIndex = StringHelper.indexOfCharFrom(fullDkimHeaderValue, ';', bIndex);
		// A tag at the end with no trailing ';' runs to the end of the string.
		if (endIndex < 0)
		{
			endIndex = fullDkimHeaderValue.length();
		}

		// Removes the span from the tag start up to, but not including, the ';' and inserts a
		// fixed replacement at the same spot. For example, a start of 10 and a ';' at 50 remove 40
		// characters.
		return StringHelper.insert(StringHelper.remove(fullDkimHeaderValue, bIndex, endIndex - bIndex), bIndex, "");
	}

	private static int getCanonicalizationIndex(String canonicalizationHeaderValue, boolean isBody)
	{
		String[] parts = StringHelper.splitAny(canonicalizationHeaderValue, new char[] { });

		// Exactly two parts are required: isBody picks the second part, otherwise the first part
		// is used. Any other count throws.
		if (parts.length == 2)
		{
			String algorithmName = isBody ? parts[1] : parts[0];
			return canonicalizationToIndex(algorithmName);
		}

		throw new ArgumentException(zbnx.a(new byte[]{}));
	}

	/**
	 * Table index 0 maps to code 1 and index 1 maps to code 0. Names at index 2 or 3, or unknown
	 * names, throw.
	 */
	private static int canonicalizationToIndex(String canonicalizationString)
	{
		switch(algorithmNames.getIndex(canonicalizationString))
		{
			case 0:
				return 1;

			case 1:
				return 0;

			default:
				throw new ArgumentException(zbnx.a(new byte[]{}));
		}
	}

	// Holds the canonicalization names (indexes 0 and 1) and the signature algorithm names (indexes 2 and 3)
	private static final LookupTable algorithmNames = new LookupTable(zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}));

	private static DigestAlgorithm createAlgorithm(String signatureAlgorithmString)
	{
		// The name is lower-cased first, so matching ignores case here, unlike
		// canonicalizationToIndex. Index 2 gives SHA-1, index 3 gives SHA-256, and anything else
		// throws.
		switch(algorithmNames.getIndex(StringHelper.toLowerInvariant(signatureAlgorithmString)))
		{
			case 2:
				return new Sha1Digest();

			case 3:
				return new Sha256Digest();

			default:
			{
				throw new ArgumentException(zbnx.a(new byte[]{}));
			}
		}
	}

	private static int findHeaderEnd(byte[] messageData)
	{
		// Search for \r\n\r\n sequence
		for (int i = 0; i < messageData.length - 3; i++)
		{
			// Each byte is masked so it is read as unsigned. The loop bound keeps i + 3 in range,
			// so an array shorter than 4 bytes returns -1.
			if ((messageData[i] & 0xFF) == '\r' && (messageData[i + 1] & 0xFF) == '\n'
				&& (messageData[i + 2] & 0xFF) == '\r' && (messageData[i + 3] & 0xFF) == '\n')
			{
				return i;
			}
		}

		return -1;
	}

	/**
	 * Splits on ';' and then on the first '=' of each part, trimming keys and values. Parts
	 * without '=' are skipped, pairs with an empty key or value are dropped, and a repeated key
	 * keeps its last value. For example, "a=1; b= ;c=3" yields a=1 and c=3.
	 */
	private static Dictionary<String, String> parseTags(String valueList)
	{
		Dictionary<String, String> tags = new Dictionary<String, String>();
		String[] parts = StringHelper.split(valueList, ';');

		for (String part : parts)
		{
			int equalPos = StringHelper.indexOfChar(part, '=');
			if (equalPos != -1)
			{
				String key = StringHelper.trim(StringHelper.substring(part, 0, equalPos));
				String value = StringHelper.trim(StringHelper.substringFrom(part, equalPos + 1));

				if (value.length() != 0 && key.length() != 0)
				{
					tags.set_Item(key, value);
				}
			}
		}

		return tags;
	}
}
