/*
 * Marks a file as a ZIP source so ZIPParser can recognise it.
 */
package de.dalrefen.verfication.zip;

import de.dalrefen.vii.doctype.SourceDocument;

import java.io.File;

public class ZIPDocument extends SourceDocument {

	public ZIPDocument(File _zipFile) {
		super(_zipFile);

	}
}
