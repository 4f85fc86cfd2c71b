package de.dalrefen.vii.doctype.cades;

import de.dalrefen.vii.doctype.cms.CMSController;

/**
 * Controller to present, create and verify CAdES signatures.
 */
public interface CAdESController extends CMSController {

}
