/*
 * Four named request operations; declaration order gives their ordinal values.
 */
package za.co.cybevan.easypackager.bean;

public enum RequestOperation {
	RECEIVE_NEW_DOCUMENT, NOTIFY_SUPPORTING_DOCUMENT, NOTIFY_TRANSACTION_WITH_METADATA, APPEND_CASE_NUMBER;
}
