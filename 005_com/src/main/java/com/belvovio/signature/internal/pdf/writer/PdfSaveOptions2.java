package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.vendor.core.engine.dotnet.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.vendor.core.engine.impl.cache.GlyphWidthCache;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.errors2.ExceptionFilter;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.EncryptionOptions;
import com.belvovio.signature.internal.c.a.s.i.pdfsignature.SignatureParameters;

public class PdfSaveOptions2
{
	private SignatureParameters context;

	private EncryptionOptions encryption;

	private int pdfVersion;

	/**
	 * These defaults pass the PDF/A checks in validate().
	 */
	private int textCompression = 3;

	private int imageCompression = 0;

	private int quality = 95;

	private boolean linearized;

	private int complianceLevel = 0;

	private boolean optimized;

	private boolean embedFonts = true;

	/**
	 * These fields are created here and returned as the same instance, so callers change them in
	 * place and the getters never return null.
	 */
	private IntBox metadata = new IntBox();

	private NameIndex streamOptions = new NameIndex();

	private int outputFormat = 2;

	private Color2 colorSpace = Color2.TransparentWhite;

	private boolean transparent = false;

	private ExceptionFilter appearance;

	private long bufferSize = 8L;

	private GlyphWidthCache<HashKey, SourceKey> attributes;

	/**
	 * Checks that the options are consistent with each other.
	 */
	public final void validate()
	{
		// PDF/A conformance:
		if (isPdfACompliant())
		{
			// The encryption conflict is checked before the compression rules, so a PDF/A request
			// that is both encrypted and uses LZW reports the encryption error.
			if (hasEncryption())
			{
				throw new ArgumentException2("You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
			}
			// Check text compression algorithm:
			if (this.getTextCompression() == 2)
				throw new ArgumentException2("LZW text compression algorithm does not conforms with PDF/A standard.");
			// Check image compression algorithms:
			if ((this.getImageCompression() == 4) || (this.getImageCompression() == 5))
				throw new ArgumentException2("LZW image compression algorithms does not conforms with PDF/A standard.");
		}

		// Encryption:
		if (this.encryption != null)
		{
			// This throws only when both passwords are null or empty; one non-empty password of
			// either kind is enough.
			if ((CodecUtils.isNotNullOrEmpty(encryption.getOwnerPassword())) == false
					&& (CodecUtils.isNotNullOrEmpty(encryption.getUserPassword())) == false)
				throw new ArgumentException2("You have requested PDF encryption, but not specified either a user password or an owner password.");

			// Reaching this line means at least one password is non-empty, so equality here means
			// the same password was given for both.
			if (StringUtils.equalsNullSafe(encryption.getOwnerPassword(), encryption.getUserPassword()))
				throw new ArgumentException2("The PDF user password and owner password cannot be the same. Please enter different passwords.");
		}
	}

	/**
	 * Gets the get PDF Version.
	 * 
	 * @return the PDF Version
	 */
	public final int getPdfVersion()
	{
		return pdfVersion;
	}

	/**
	 * Gets the get Text Compression.
	 * 
	 * @return the Text Compression
	 */
	public final int getTextCompression()
	{
		return textCompression;
	}

	/**
	 * Sets the set Text Compression.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setTextCompression(int value)
	{
		// No check is made here. A PDF/A conflict (value 2) is caught only when validate() runs,
		// so the order of setter calls does not matter.
		this.textCompression = value;
	}

	/**
	 * Gets the get Image Compression.
	 * 
	 * @return the Image Compression
	 */
	public final int getImageCompression()
	{
		return imageCompression;
	}

	/**
	 * Sets the set Image Compression.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setImageCompression(int value)
	{
		// Values 4 and 5 are accepted here but fail validate() when the compliance level is 1 or
		// 2.
		this.imageCompression = value;
	}

	/**
	 * Gets the get Quality.
	 * 
	 * @return the Quality
	 */
	public final int getQuality()
	{
		return quality;
	}

	/**
	 * Sets the set Quality.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setQuality(int value)
	{
		// The accepted range is 0 to 100, both inclusive. An out-of-range value throws and leaves
		// the previous quality unchanged.
		if (value < 0 || value > 100)
			throw new ArgumentException2("value");
		this.quality = value;
	}

	/**
	 * Gets the get Linearized.
	 * 
	 * @return the Linearized
	 */
	public final boolean isLinearized()
	{
		return linearized;
	}

	/**
	 * Gets the get Compliance Level.
	 * 
	 * @return the Compliance Level
	 */
	public final int getComplianceLevel()
	{
		return complianceLevel;
	}

	/**
	 * Sets the set Compliance Level.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setComplianceLevel(int value)
	{
		this.complianceLevel = value;
	}

	/**
	 * Gets the get Metadata.
	 * 
	 * @return the Metadata
	 */
	public final IntBox getMetadata()
	{
		return metadata;
	}

	/**
	 * Gets the get PDF/A Compliance flag.
	 * 
	 * @return the PDF/A Compliance flag
	 */
	public final boolean isPdfACompliant()
	{
		// Only levels 1 and 2 count as PDF/A. Levels 0, 3, 4 and any other value return false, so
		// validate() skips the PDF/A checks for them.
		switch (this.getComplianceLevel())
		{
			case 1:
			case 2:
				return true;

			case 0:
			case 3:
			case 4:
			default:
				return false;
		}
	}

	/**
	 * Gets the get Encryption.
	 * 
	 * @return the Encryption
	 */
	public final EncryptionOptions getEncryption()
	{
		return encryption;
	}

	/**
	 * Sets the set Encryption.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setEncryption(EncryptionOptions value)
	{
		// Passing null turns encryption off, and validate() then skips both password checks.
		this.encryption = value;
	}

	/**
	 * Gets the hasEncryption flag.
	 * 
	 * @return the hasEncryption flag
	 */
	public final boolean hasEncryption()
	{
		// This is true for any non-null options object, even one with no passwords; validate()
		// then rejects that case.
		return (null != this.encryption);
	}

	/**
	 * Gets the get Color Space.
	 * 
	 * @return the Color Space
	 */
	public final Color2 getColorSpace()
	{
		return colorSpace;
	}

	/**
	 * Sets the set Color Space.
	 * 
	 * @param value
	 *            The value
	 */
	public final void setColorSpace(Color2 value)
	{
		this.colorSpace = value;
	}

	/**
	 * Gets the get Transparent flag.
	 * 
	 * @return the Transparent flag
	 */
	public final boolean isTransparent()
	{
		return transparent;
	}

	/**
	 * Sets the set Transparent flag.
	 * 
	 * @param value
	 *            The value
	 */
	public final void setTransparent(boolean value)
	{
		this.transparent = value;
	}

	/**
	 * Gets the get Context.
	 * 
	 * @return the Context
	 */
	public final SignatureParameters getContext()
	{
		return context;
	}

	/**
	 * Gets the optimized flag.
	 * 
	 * @return the optimized
	 */
	public final boolean isOptimized()
	{
		return optimized;
	}

	/**
	 * Returns the stream options.
	 * 
	 * @return the stream Options
	 */
	public final NameIndex getStreamOptions()
	{
		return streamOptions;
	}

	/**
	 * Gets the get Output Format.
	 * 
	 * @return the Output Format
	 */
	public final int getOutputFormat()
	{
		return outputFormat;
	}

	/**
	 * Sets the set Output Format.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setOutputFormat(int value)
	{
		this.outputFormat = value;
	}

	/**
	 * Gets the get Appearance.
	 * 
	 * @return the Appearance
	 */
	public final ExceptionFilter getAppearance()
	{
		return appearance;
	}

	/**
	 * Sets the set Appearance.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setAppearance(ExceptionFilter value)
	{
		this.appearance = value;
	}

	/**
	 * Gets the buffer size.
	 * 
	 * @return the buffer size
	 */
	public final long getBufferSize()
	{
		return bufferSize;
	}

	/**
	 * Gets the get Attributes.
	 * 
	 * @return the Attributes
	 */
	public final GlyphWidthCache<HashKey, SourceKey> getAttributes()
	{
		return attributes;
	}

	/**
	 * Sets the set Attributes.
	 * 
	 * @param value
	 *            The value.
	 */
	public final void setAttributes(GlyphWidthCache<HashKey, SourceKey> value)
	{
		this.attributes = value;
	}
}
