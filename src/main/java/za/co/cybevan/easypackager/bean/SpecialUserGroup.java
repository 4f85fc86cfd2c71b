/*
 * Four user group categories, with NONE for no special group.
 */
package za.co.cybevan.easypackager.bean;

public enum SpecialUserGroup {
	NONE, VIP, LBC, PARLIMENTARIAN;
}
