/*
 * Lists four document identification kinds; DocumentIdentifier stores its type as a string
 * instead.
 */
package za.co.cybevan.easypackager.bean;

public enum DocumentIdentificationType {
	MRN_NUMBER,
	SINGLE_REGISTRATION_NUMBER,
	DECLARATION_NUMBER,
	APPLICATION_NUMBER
}
