package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vii.Controller;

/**
 * Controller of XAdES signatures.
 */
public interface XAdESController extends Controller {
}
