package de.dalrefen.pruefvermerk;

/**
 * Enumeration fuer das Signaturformat.
 * 
 * 
 */
public enum Signaturformat {
	/**
	 * Signaturformat fuer PDF.
	 */
	PADES,
	/**
	 * Signaturformat fuer beliebigen Inhalt.
	 */
	CADES,
	/**
	 * Signaturformat fuer XML-Dokumente.
	 */
	OSCI;

} // end: Signaturformat
