package de.dalrefen.vii.doctype;

import de.dalrefen.vii.Controller;

import java.io.File;

/**
 * Decides which files found inside a document (attachments, archive entries, signed content) are
 * verified too.
 */
public interface InnerStructureController extends Controller {

    boolean isProcessingDesiredFor(File innerStructureContentFile, VIIDocumentEntry parentDocEntry);
}
