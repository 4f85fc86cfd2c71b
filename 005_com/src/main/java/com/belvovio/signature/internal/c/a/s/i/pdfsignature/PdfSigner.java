/*
 * Signs a PDF in place when it already holds a signature object with a blank, fixed-size /Contents
 * slot. sign finds the slot for the given object id, writes the /ByteRange numbers, signs the
 * bytes outside the slot as CMS, and writes the result as hex into the slot. The steps share one
 * FloatRectangle whose X, Y, Width and Height are the four /ByteRange numbers, and each helper
 * receives its own copy. Every helper saves and restores the stream position, so the caller's
 * position is left as it was.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfsignature;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.certificates.Certificate;
import com.belvovio.signature.internal.cms.signer.CmsSignatureBuilder;
import com.belvovio.signature.internal.cms.signer.ContentInfo;
import com.belvovio.signature.internal.cms.signer.SignOptions2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.common.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.conversion.ByteArrayConverter;
import com.belvovio.signature.internal.crypto.transform.ObjectIdentifier;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/// <summary>
/// Implements low level processing of PDF digital signature
/// </summary>
public class PdfSigner
{
	public static void sign(RandomAccessStream stream, int id, Certificate certificate, int hashAlgorithm)
	{
		FloatRectangle placeholder = PdfSigner.findContentsPlaceholder(stream, id).copy();
		// The /ByteRange value has to be written before the signed range is read, because it lies
		// in the bytes before the slot and is itself covered by the signature.
		PdfSigner.writeByteRange(stream, placeholder.copy());

		byte[] signature = PdfSigner.createSignature(PdfSigner.readSignedRange(stream, placeholder.copy()), certificate, hashAlgorithm);
		PdfSigner.writeSignatureHex(stream, signature, placeholder.copy());
	}

	/**
	 * Searches for the header "\r\n{id} 0 obj\r\n" and, at each match, expects "Contents" at a
	 * fixed distance: the header length, plus 13 for " <</ByteRange", 30 for the padded value and
	 * 1 more. For id 5 the header is 11 bytes, so a match at 1000 checks offset 1055. On success Y
	 * becomes 1064, just past "Contents" and one more byte, and Width becomes 1064 + 32002. If no
	 * match is found, Y stays 0 and Width is 32002.
	 */
	private static FloatRectangle findContentsPlaceholder(RandomAccessStream stream, int id)
	{
		FloatRectangle rect = FloatRectangle.EMPTY.copy();
		long current = stream.getPosition();

		stream.setPosition(0L);
		String objectStart = StringUtils.format("\r\n{0} 0 obj\r\n", id);
		byte[] buf = new byte[8];
		byte[] contents = Encoding.getASCII().getBytes("Contents");
		byte[] src = Encoding.getASCII().getBytes(objectStart);
		int size = 0;
		byte[] dest = new byte[src.length];
		// The loop stops one header length before the end, so each read fills dest; it reads once
		// at every byte offset.
		for (int i = 0; i < stream.getLength() - dest.length; i++)
		{
			stream.setPosition(i);
			stream.read(dest, 0, dest.length);
			if (src.length == dest.length && (ArrayUtils.regionEquals(src, dest, src.length)))
			{
				// expected position of "Contents" after the padded /ByteRange value
				int offset = i + dest.length + StringUtils.format(" <</ByteRange").length() + 30 + 1;
				stream.setPosition(offset);
				stream.read(buf, 0, 8);
				if (contents.length == buf.length && (ArrayUtils.regionEquals(contents, buf, contents.length)))
				{
					offset += 9;
					size = offset;
					break;
				}
				stream.setPosition(i);
			}
		}

		rect.setY(size);
		rect.setWidth(size + 16000 * 2 + 2);
		// Height is the number of bytes from the end of the slot to the end of the file, which is
		// the second signed segment.
		rect.setHeight(stream.getLength() - rect.getWidth());

		stream.setPosition(current);
		return rect;
	}

	private static void writeByteRange(RandomAccessStream stream, FloatRectangle rect)
	{
		// Y minus 40 undoes the 9 and the 30 + 1 added during the search, landing just after "
		// <</ByteRange".
		int offset = TypeHelper.toInt(rect.getY(), 13);
		// step back from the /Contents value to the start of the /ByteRange value
		offset -= 40;

		long current = stream.getPosition();
		// The value is padded to the same 30 characters that SignatureDictionary reserves, so the
		// four numbers with their brackets and spaces must fit in that width.
		String value = StringUtils.padRight(StringUtils.format("[{0} {1} {2} {3}]", rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), 30);
		byte[] data = new byte[value.length()];
		for (int i = 0; i < value.length(); i++)
			data[i] = (byte) value.charAt(i);

		stream.setPosition(offset);
		stream.write(data, 0, data.length);

		stream.setPosition(current);
	}

	/**
	 * Builds the data to be signed: Y bytes starting at X, then Height bytes starting at Width,
	 * joined in memory so that the hex slot between them is left out.
	 */
	private static RandomAccessStream readSignedRange(RandomAccessStream stream, FloatRectangle rect)
	{
		long current = stream.getPosition();

		byte[] pre = new byte[TypeHelper.toInt(rect.getY(), 13)];
		byte[] post = new byte[TypeHelper.toInt(rect.getHeight(), 13)];

		stream.setPosition(TypeHelper.toInt(rect.getX(), 13));
		stream.read(pre, 0, pre.length);

		stream.setPosition(TypeHelper.toInt(rect.getWidth(), 13));
		stream.read(post, 0, post.length);

		byte[] data = new byte[pre.length + post.length];

		SystemArray.wrap(pre).copyTo(SystemArray.wrap(data), 0);
		SystemArray.wrap(post).copyTo(SystemArray.wrap(data), pre.length);

		MemoryStream memoryStream = new MemoryStream(data);
		stream.setPosition(current);
		return memoryStream;
	}

	/**
	 * Reads the whole signed range, wraps it as CMS content and signs it with the certificate and
	 * the chosen digest. The encoded result is zero-filled to exactly 16000 bytes, so its hex form
	 * always fills the 32000-digit slot. A larger signature throws instead of being written.
	 */
	private static byte[] createSignature(RandomAccessStream stream, Certificate certificate, int hashAlgorithm)
	{
		byte[] bytes = new ByteArrayConverter().convert(CodecUtils.readAllBytes(stream));
		ContentInfo info = new ContentInfo(bytes);
		CmsSignatureBuilder builder = new CmsSignatureBuilder(info, true);
		SignOptions2 options = new SignOptions2(certificate);
		options.setSignatureType(2);
		options.setDigestAlgorithm(hashAlgorithmFor(hashAlgorithm));

		builder.computeSignatureChecked(options, false);
		byte[] signature = builder.getEncoded();
		if (signature.length > 16000)
			throw new InvalidOperationException2("Can't insert digital signature to the PDF document. The size of the digital signature exceeds allocated space.");
		byte[] data = new byte[16000];
		SystemArray.copy(SystemArray.wrap(signature), 0, SystemArray.wrap(data), 0, signature.length);
		return data;
	}

	private static void writeSignatureHex(RandomAccessStream stream, byte[] signature, FloatRectangle rect)
	{
		// Removing the hyphens leaves two hex digits per byte, which is 32000 digits for the
		// 16000-byte buffer the loop below reads.
		String hex = StringUtils.replaceString(BitConverter.toHyphenString(signature), "-", StringUtils.Empty);
		byte[] data = new byte[16000 * 2];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) hex.charAt(i);

		long current = stream.getPosition();
		// Y + 1 skips the byte at Y, so the digits start one byte into the 32002-byte gap.
		stream.setPosition(TypeHelper.toInt(rect.getY(), 13) + 1);
		stream.write(data, 0, data.length);
		stream.setPosition(current);
	}

	/**
	 * Maps the codes 0 to 4 to SHA1, SHA256, SHA384, SHA512 and MD5; any other value throws.
	 */
	private static ObjectIdentifier hashAlgorithmFor(int algorithm)
	{
		switch (algorithm)
		{
			case 0:
				return new ObjectIdentifier("SHA1");
			case 1:
				return new ObjectIdentifier("SHA256");
			case 2:
				return new ObjectIdentifier("SHA384");
			case 3:
				return new ObjectIdentifier("SHA512");
			case 4:
				return new ObjectIdentifier("MD5");
			default:
				throw new ArgumentException2("Invalid hash algorithm.");
		}
	}
}
