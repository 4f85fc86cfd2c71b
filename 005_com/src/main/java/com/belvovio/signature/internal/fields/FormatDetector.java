package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.ByteReader;
import com.belvovio.signature.internal.common.CompoundFile;
import com.belvovio.signature.internal.common.DataStream;
import com.belvovio.signature.internal.common.DetectionOptions;
import com.belvovio.signature.internal.common.EntryStream;
import com.belvovio.signature.internal.pdf.FlatXmlPackage;
import com.belvovio.signature.internal.common.FormatReader;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.common.StringSwitchMap;
import com.belvovio.signature.internal.common.StringUtil;
import com.belvovio.signature.internal.pdf.XmlReader;
import com.belvovio.signature.internal.pdf.ZipArchiveReader;
import java.util.zip.ZipException;

/**
 * Low-level format detector.
 * Input: Stream pointing to the start of a format.
 * Output: LoadInfo with format information.
 */
final class FormatDetector
{
	private FormatReader reader;

	private LoadInfo result;

	private final static StringSwitchMap contentTypes = new StringSwitchMap
	(
		"Default",
		"Override",
		"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml",
		"application/vnd.ms-word.document.macroEnabled.main+xml",
		"application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml",
		"application/vnd.ms-word.template.macroEnabledTemplate.main+xml"
	);

	/**
     * Detect format.
     *
     */
	final LoadInfo detect(DataStream input, DetectionOptions options) throws Exception
	{
		this.reader = new FormatReader(input, options);
		this.result = new LoadInfo();

		try
		{
			this.reader.rewind();
			CompoundFile file;
			if (reader.startsWithSignature(CompoundFile.getSignature()))
				file = new CompoundFile(this.reader.getStream());
			else
				file = null;
			if (file != null)
			{
				if (file.hasStream("\u0006DataSpaces"))
				{
					this.result.setLoadFormat(20);
					this.result.setEncrypted(true);
				}
				else if (file.hasStream("WordDocument"))
				{
					BinaryDocument doc = new BinaryDocument(new BinaryReader(file.getStream("WordDocument")), null, 0);
					if (doc.isOldWordFormat())
						this.result.setLoadFormat(12);
					else
						this.result.setLoadFormat(doc.isWord97 ? 11 : 10);
					this.result.setEncrypted(doc.isEncrypted);

					boolean hasSignatures = file.hasStream("_xmlsignatures");
					boolean hasDigSignatures = file.hasStream("_signatures");
					this.result.setLenient(hasSignatures || hasDigSignatures);
					if (hasSignatures)
						this.result.setDepth(2);
					else if (hasDigSignatures)
						this.result.setDepth(1);
					else
						this.result.setDepth(0);
				}

				this.result.setDecryptor(
					this.result.getLoadFormat() != 255 ? file : null);

				if (this.result.getLoadFormat() == 255)
					file = null;
			}

			boolean zipFormat = file != null || detectZipFormat();

			if (!zipFormat)
			{
				boolean rtfFormat = this.reader.startsWithText("{\\rtf");
				if (rtfFormat)
					this.result.setLoadFormat(30);

				if (!rtfFormat)
				{
					MobiHeaderReader mobiHeaderReader = new MobiHeaderReader();
					boolean mobi = mobiHeaderReader.isMobiFormat(new ByteReader(this.reader.getStream()));
					if (mobi)
						this.result.setLoadFormat(52);

					if (!mobi)
					{
						boolean vml = false;
						LoadInfo loadInfo = ShapeUtils.detectVml(this.reader);
						if (loadInfo != null)
						{
							this.result = loadInfo;
							vml = true;
						}

						if (!vml)
						{
							if (!reader.startsWithText("%" + "PDF"))
							{
								reader.readText();

								boolean word2003 = reader.contains("<w:" + "wordDocument");
								if (word2003)
									this.result.setLoadFormat(31);

								if (!word2003)
								{
									boolean flat = false;
									if (reader.contains("<" + "pkg:package") && reader.contains("Word." + "Document"))
									{
										reader.rewind();
										FlatXmlPackage flatXmlPackage = new FlatXmlPackage(this.reader.getStream());
										Part wordDocument = flatXmlPackage.getPart(null, RelationshipUris.getRelationshipUri(0, false));
										switch (contentTypes.indexOf(wordDocument.getContentType()))
										{
											case 2:
												this.result.setLoadFormat(24);
												flat = true;
												break;
											case 3:
												this.result.setLoadFormat(25);
												flat = true;
												break;
											case 4:
												this.result.setLoadFormat(26);
												flat = true;
												break;
											case 5:
												this.result.setLoadFormat(27);
												flat = true;
												break;
										}
									}

									boolean html = false;
									if (!flat)
									{
										loadInfo = HtmlDocumentLoader.load(this.reader);
										if (loadInfo != null)
										{
											this.result = loadInfo;
											html = true;
										}
									}

									if (!flat && !html)
									{
										this.reader.resetText();

										loadInfo = PlainTextDetector.detect(this.reader);
										if (loadInfo != null)
											this.result = loadInfo;
									}
								}
							}
						}
					}
				}
			}

			return this.result;
		}
		finally
		{
			this.reader.close();
		}
	}


	/**
     * Check for XPS format.
     *
     */
	static boolean isXpsFile(DataStream input) throws Exception
	{
		FormatReader r = new FormatReader(input);
		try
		{
			return hasXpsContentType(r);
		}
		finally
		{
			r.close();
		}
	}


	private boolean detectZipFormat()
		throws Exception
	{
		ZipArchiveReader zip = null;
		try
		{
			zip = openZip(this.reader);
		}
		catch (ZipException ex)
		{
			throw new CorruptedDocumentException(ex);
		}
		catch (Exception ex)
		{
		}
		if (zip == null) return false;

		try
		{
			while (zip.moveNext())
			{
				if (StringUtil.equalsIgnoreCase(zip.getEntryName(), "[" + "Content_Types].xml"))
					this.result.setLoadFormat(PackageReader.detectLoadFormat(zip.openEntryStream()));
				else if (StringUtil.equalsIgnoreCase(zip.getEntryName(), "_rels/.rels"))
					this.result.setLenient(PackageReader.hasDigitalSignatureOrigin(zip.openEntryStream()));
				else if (StringUtil.equalsIgnoreCase(zip.getEntryName(), "mimetype"))
					this.result.setLoadFormat(OdfImporter.detectFormatFromMimetype(zip.openEntryStream()));
				else if (StringUtil.equalsIgnoreCase(zip.getEntryName(), "META-INF/manifest.xml"))
				{
					EntryStream manifest = zip.openEntryStream();
					boolean encrypt = OdfImporter.isEncrypted(manifest);
					this.result.setEncrypted(encrypt);
					if (!encrypt)
						this.result.setLoadFormat(OdfImporter.detectFormatFromManifest(manifest));
				}
				else if (StringUtil.equalsIgnoreCase(zip.getEntryName(), "META-INF/documentsignatures.xml"))
					this.result.setLenient(OdfImporter.hasSignatures(zip.openEntryStream()));
			}
		}
		finally
		{
			zip.dispose();
		}
		return this.result.getLoadFormat() != 255;
	}

	private static boolean hasXpsContentType(FormatReader r) throws Exception
	{
		ZipArchiveReader zip = openZip(r);
		if (zip == null)
			return false;

		try
		{
			while (zip.moveNext())
			{
				if (StringUtil.equalsIgnoreCase(zip.getEntryName(), "[" + "Content_Types].xml"))
				{
					XmlReader xmlReader = new XmlReader(zip.openEntryStream());

					while (xmlReader.readChild("Types"))
					{
						switch (contentTypes.indexOf(xmlReader.getLocalName()))
						{
							case 0:
							case 1:
								if ("application/vnd.ms-package.xps-fixeddocument+xml".equals(
									xmlReader.getAttribute("ContentType", "")))
									return true;
								break;
							default:
								xmlReader.skip();
								break;
						}
					}
				}
			}
		}
		finally
		{
			zip.dispose();
		}
		return false;
	}

	private static ZipArchiveReader openZip(FormatReader r) throws Exception
	{
		r.rewind();
		if (r.startsWithText("PK"))
			return new ZipArchiveReader(r.getStream());
		else
			return null;
	}

}
