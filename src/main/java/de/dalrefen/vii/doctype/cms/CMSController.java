package de.dalrefen.vii.doctype.cms;

import de.dalrefen.vii.doctype.ContentAttachingController;
import de.dalrefen.vii.doctype.InnerStructureController;

/**
 * Controller of CMS signatures: finds the content of detached ones and decides whether signed
 * content (such as an archive) is verified too.
 */
public interface CMSController extends ContentAttachingController, InnerStructureController {
}
