/*
 * Detects and walks ZIP archives, handing root-level signature and PDF entries to the cms and
 * pades plug-ins. canOpen probes the file and stores it as currentSource, which parse reads, so
 * canOpen must succeed before parse. parse copies each handled entry to a temp file; for a CMS
 * signature it also extracts the content entry named like the signature without its extension. It
 * then runs the matching plug-in parser with the new ZIP entry as parent, and attaches that entry
 * to the given parent after the archive is closed.
 */
package de.dalrefen.verfication.zip;

import de.dalrefen.verfication.VIIUtils;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.VIIPlugIn;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.AbstractVIIParser;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.InnerStructureController;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.cms.CMSDocument;
import de.dalrefen.vii.doctype.pades.PAdESDocument;
import de.dalrefen.vii.doctype.unparsable.UnparsableDocumentEntry;
import de.dalrefen.vii.doctype.unparsable.UnparsableParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ZIPParser
		extends
		AbstractVIIParser<ZIPDocument, ZIPDocumentEntry>
		implements
		ControllerAware<de.dalrefen.vii.doctype.InnerStructureController, ZIPPlugIn, ZIPParser> {

	private static final Logger LOGGER = LogManager.getLogger(ZIPParser.class);

	private de.dalrefen.vii.doctype.InnerStructureController controller;

	public ZIPParser(VIIConfiguration vii) {
		super(vii);
	}

	@Override
	public boolean canOpen(SourceDocument source) {

		// A ZIPDocument is rewrapped as a FileDocument over the same file so the type check below
		// accepts it.
		if (source instanceof ZIPDocument) {
			source = new FileDocument(source.signatureFile);
		}

		if (!(source instanceof FileDocument)) {
			return false;
		}

		ZipFile zipFile;
		try {
			// Opening and closing the archive is the probe; any exception, such as a file that is
			// not a readable ZIP, is logged and makes the answer false.
			zipFile = new ZipFile(source.signatureFile);
			zipFile.close();
		} catch (Exception ex) {
			LOGGER.warn(ex);
			return false;
		}

		currentSource = new ZIPDocument(source.signatureFile);

		return true;

	}

	@Override
	public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {

		// Created without a parent; if parsing throws, the exception leaves before the last line,
		// so nothing is attached to parentDocumentEntry.
		currentDocumentEntry = new ZIPDocumentEntry(null);
		currentDocumentEntry
				.setCachedFile(currentSource.signatureFile);
		currentDocumentEntry
				.setFilename(currentSource.signatureFile
						.getName());

		// A plug-in missing from the configuration turns off its branch, and matching entries are
		// skipped without adding any child entry.
		boolean shouldCheckCMSFile = vii.getPlugInForName("cms") != null;
		boolean shouldCheckPDFFile = vii.getPlugInForName("pades") != null;

		ZipFile zipFile = new ZipFile(
				currentSource.signatureFile);
		try {
			Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();

			while (entries.hasMoreElements()) {
				ZipArchiveEntry zipEntry = entries.nextElement();
				if (zipEntry.isDirectory()) {
					continue;
				}

				String zipEntryName = zipEntry.getName();

				// only entries in the archive root are examined
				if ((zipEntry.getName().indexOf("/") == -1)
						&& (zipEntry.getName().indexOf("\\") == -1)) {

					// CMS is tested before PDF, so a name that passes both checks is handled as a
					// signature.
					if (shouldCheckCMSFile
							&& VIIUtils.isCMSFile(zipEntryName)) {

						File signatureFile = tempFileManager
								.createNewTempFile(zipEntryName);
						try {
							copy(zipFile.getInputStream(zipEntry),
									signatureFile);
						} catch (Exception e) {
							// A signature that cannot be extracted becomes a YELLOW unparsable
							// child, and the walk moves on to the next entry.
							UnparsableDocumentEntry unparsableContent = new UnparsableDocumentEntry(
									null);
							unparsableContent.setFilename(zipEntryName);
							unparsableContent
									.setParent(currentDocumentEntry);
							unparsableContent.setUnparsable(currentSource);
							unparsableContent.setCumulated(Signal.YELLOW);
							unparsableContent.setCachedFile(signatureFile);

							currentDocumentEntry
									.addDocumentEntry(unparsableContent);
							continue;
						}

						// the signed content is the entry named like the signature without its extension
						String contentFilePathInZIP = zipEntry.getName()
								.substring(0,
										zipEntry.getName().lastIndexOf('.'));
						// Example: for an entry named a.b.c the last dot is at index 3, giving
						// a.b.
						String contentFileName = contentFilePathInZIP;

						ZipArchiveEntry contentFilePathInZIPEntry = zipFile
								.getEntry(contentFilePathInZIP);

						File contentFile = null;

						// If no such entry exists, contentFile stays null and the CMS document is
						// built without content.
						if (contentFilePathInZIPEntry != null) {
							contentFile = tempFileManager
									.createNewTempFile(contentFileName);
							try {
								copy(zipFile
										.getInputStream(contentFilePathInZIPEntry),
										contentFile);
							} catch (IOException e) {
								// In either catch the partly written temp file is deleted and
								// contentFile reset, so CMS parsing proceeds as if the content
								// were absent.
								LOGGER.info(e);
								if (contentFile != null) {
									if (!contentFile.delete()) {
										LOGGER.warn("could not delete file: "
												+ contentFile);
									}
									contentFile = null;
								}
							} catch (Exception e) {
								LOGGER.error("", e);
								if (contentFile != null) {
									if (!contentFile.delete()) {
										LOGGER.warn("could not delete file: "
												+ contentFile);
									}
									contentFile = null;
								}
							}

						}

						CMSDocument cms = new CMSDocument(signatureFile,
								contentFile);

						VIIPlugIn<?> cmsPlugIn = vii.getPlugInForName("cms");

						VIIParser cmsParser = cmsPlugIn.newParser(cms,
								tempFileManager);
						// Parse failures are only logged, so one bad signature does not stop the
						// walk over the remaining entries.
						try {
							cmsParser.parse(currentDocumentEntry);
						} catch (Exception e) {
							LOGGER.debug("", e);
						}
					} else if (shouldCheckPDFFile
							&& VIIUtils.isPDFFile(zipEntryName)) {

						File tmpFile = tempFileManager
								.createNewTempFile(zipEntryName);
						// A failed copy is logged, and the PAdES parser still runs on the temp
						// file.
						try {
							copy(zipFile.getInputStream(zipEntry), tmpFile);
						} catch (Exception e) {
							LOGGER.debug("", e);
						}

						PAdESDocument pdf = new PAdESDocument(tmpFile);

						VIIPlugIn<?> pdfPlugIn = vii.getPlugInForName("pades");

						VIIParser pdfParser = pdfPlugIn.newParser(pdf,
								tempFileManager);

						try {
							pdfParser.parse(currentDocumentEntry);
						} catch (Exception e) {
							LOGGER.debug("", e);
						}

						// Relies on the unparsable parser having appended its entry as the last
						// child of the archive entry, which is then marked YELLOW.
						if (pdfParser instanceof UnparsableParser) {
							currentDocumentEntry
									.getDocument(
											currentDocumentEntry
													.documentChildCount() - 1)
									.setCumulated(Signal.YELLOW);
						}

					}

				}
			}
		} finally {
			// Runs whether or not the walk fails, so the archive handle is released before any
			// exception propagates.
			LOGGER.info("umount: "
					+ currentSource.signatureFile
							.getAbsolutePath());
			zipFile.close();
		}

		parentDocumentEntry.addDocumentEntry(currentDocumentEntry);

	}

	/**
	 * Streams is into _target through an 8 KiB buffer until read returns -1; both streams are
	 * closed afterwards and errors from closing are ignored, while read or write errors propagate
	 * as IOException.
	 */
	private static void copy(InputStream is, File _target) throws IOException {
		try {
			OutputStream os = new FileOutputStream(_target);
			try {
				byte[] buf = new byte[8 * 1024];

				for (int read = is.read(buf); read != -1; read = is.read(buf)) {
					os.write(buf, 0, read);
				}
			} finally {
				try {
					os.close();
				} catch (IOException ioe) {
					// ignore close exception
				}
			}
		} finally {
			try {
				is.close();
			} catch (IOException ioe) {
				// ignore close exception
			}
		}
	}

	@Override
	public void setController(InnerStructureController _controller) {
		this.controller = _controller;
	}

	@Override
	public InnerStructureController getController() {
		return this.controller;
	}

}
