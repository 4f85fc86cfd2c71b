package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CertificateSigner;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

/// <summary>
/// Reference to either an internal or external entity
/// by means of a URI. Internal references are identified by
/// a preceding #.
/// </summary>
final class Reference
{
	private StreamConverter owner;
	private TransformChain transforms = new TransformChain();
	private String uri;
	private String digestValue;
	private String digestMethod;
	private boolean valid;
	private static final ElementNameTable knownAttributeNames = new ElementNameTable("DigestValue", "DigestMethod", "Transforms");

	/// <summary>
	/// Initializes a new instance of the <see cref="Reference"/> class.
	/// </summary>
	/// <param name="uri">The URI.</param>
	Reference(String uri)
	{
		this.uri = uri;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="Reference"/> class.
	/// </summary>
	/// <param name="uri">The URI.</param>
	/// <param name="contentType">Type of the content.</param>
	Reference(String uri, String contentType)
	{
		this.uri = StringHelper.format("{0}?ContentType={1}", uri, contentType);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="Reference"/> class.
	/// </summary>
	/// <param name="reader">The reader.</param>
	Reference(XmlReader reader)
	{
		this.uri = reader.getAttribute("URI", (String)null);
		while (reader.moveToElement("Reference"))
		{
			switch (Reference.knownAttributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					this.digestValue = reader.readString();
					continue;
				case 1:
					this.digestMethod = reader.getAttribute("Algorithm", "");
					continue;
				case 2:
					this.transforms.read(reader);
					continue;
			}
			reader.skipElement();
		}
	}

	/// <summary>
	/// Writes to.
	/// </summary>
	/// <param name="writer">The writer.</param>
	final void writeTo(PageSizeUtil writer) throws Exception
	{
		writer.startElement("Reference");
		String originalValue;
		StringBuilder builder;
		originalValue = this.uri;

		builder = new StringBuilder();
		for (int index = 0; index < originalValue.length(); index++)
		{
			if ('\u0001' <= originalValue.charAt(index) && originalValue.charAt(index) <= '\t')
			{
				Adapters.appendFormat(builder, "&#{0};", new Object[] {
					(char)('0' + originalValue.charAt(index))
				});
			}
			else
				builder.append(originalValue.charAt(index));
		}
		writer.writeAttribute("URI", builder.toString());
		this.transforms.write(writer);
		writer.startElement("DigestMethod");
		writer.writeAttribute("Algorithm", "http://www.w3.org/2001/04/xmlenc#sha256");
		writer.endElement();
		byte[] digestInput;
		digestInput = this.transforms.apply(this.owner.convertToStream(this)).toArray();
		byte[] digest;
		writer.writeElement("DigestValue", Adapters.toBase64(digest = Adapters.computeHash(CertificateSigner.createDigest(3), digestInput)));
		writer.endElement("Reference");
	}

	/// <summary>
	/// Gets the URI reference.
	/// </summary>
	/// <value>The URI.</value>
	final String getUri()
	{
		return this.uri;
	}

	/// <summary>
	/// Gets the name reference.
	/// </summary>
	/// <value>The name.</value>
	final String getName()
	{
		return StringHelper.split(XmlEntities.expand(this.uri), '?')[0];
	}

	/// <summary>
	/// Gets the digest value.
	/// </summary>
	/// <value>The digest value.</value>
	final String getDigestValue()
	{
		return this.digestValue;
	}

	/// <summary>
	/// Gets the digest method.
	/// </summary>
	/// <value>The digest method.</value>
	final String getDigestMethod()
	{
		return this.digestMethod;
	}

	/// <summary>
	/// Gets the transforms.
	/// </summary>
	/// <value>The transforms.</value>
	final TransformChain getTransforms()
	{
		return this.transforms;
	}

	/// <summary>
	/// Gets a value indicating whether this content is external.
	/// </summary>
	/// <value><c>true</c> if this instance is external; otherwise, <c>false</c>.</value>
	final boolean isExternal()
	{
		return !this.uri.startsWith("#");
	}

	/// <summary>
	/// Gets a value indicating whether this instance is valid.
	/// </summary>
	/// <value><c>true</c> if this instance is valid; otherwise, <c>false</c>.</value>
	final boolean isValid()
	{
		return this.valid;
	}

	/// <summary>
	/// Sets the validity.
	/// </summary>
	/// <value><c>true</c> if the object is valid; otherwise, <c>false</c>.</value>
	final void setValid(boolean valid)
	{
		this.valid = valid;
	}

	/// <summary>
	/// Gets the owner.
	/// </summary>
	/// <value>The owner.</value>
	final StreamConverter getOwner()
	{
		return this.owner;
	}

	/// <summary>
	/// Sets the owner.
	/// </summary>
	/// <value>The owner.</value>
	final void setOwner(StreamConverter value)
	{
		this.owner = value;
	}
}
