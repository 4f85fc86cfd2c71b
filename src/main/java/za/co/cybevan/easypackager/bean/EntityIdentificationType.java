/*
 * Holds the same four constants as DocumentIdentificationType, in the same order.
 */
package za.co.cybevan.easypackager.bean;

public enum EntityIdentificationType {
	MRN_NUMBER,
	SINGLE_REGISTRATION_NUMBER,
	DECLARATION_NUMBER,
	APPLICATION_NUMBER
}
