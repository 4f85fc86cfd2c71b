/*
 * Holds an identifier type and value like EntityIdentifier. Here setType also accepts "LRN Number"
 * among the document types, giving ten allowed names, and setValue stores any value unchecked.
 */
package za.co.cybevan.easypackager.bean;

import za.co.cybevan.easypackager.exception.EasyPackagerException;

public class Identifier {
	private String type;
	private String value;
	
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param thisType the type to set
	 * @throws EasyPackagerException 
	 */
	public void setType(String thisType) throws EasyPackagerException {
		// Names match ignoring case and are stored as passed. A null name throws
		// NullPointerException, and any other name throws EasyPackagerException listing the
		// allowed names.
		if(thisType.equalsIgnoreCase("MRN Number") || thisType.equalsIgnoreCase("Single Registration Number") || thisType.equalsIgnoreCase("Declaration Number") || thisType.equalsIgnoreCase("Application Number") || thisType.equalsIgnoreCase("LRN Number")){
			this.type = thisType;
		}else if(thisType.equalsIgnoreCase("U3TM Party Number") || thisType.equalsIgnoreCase("Trader Identification Number") || thisType.equalsIgnoreCase("South African ID Number") || thisType.equalsIgnoreCase("Permanent Residency Number") || thisType.equalsIgnoreCase("Company Registration Number")){
			this.type = thisType;
		}else{
			throw new EasyPackagerException("Invalid Identifier Type: *Allowed document identifier types: MRN Number, LRN Number, Single Registration Number, Declaration Number, Application Number \n *Allowed entity identifier types: U3TM Party Number, Trader Identification Number, South African ID Number, Permanent Residency Number, Company Registration Number");
		}
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 * @throws EasyPackagerException 
	 */
	public void setValue(String value) throws EasyPackagerException {
		// No length, numeric or null check here, unlike EntityIdentifier.setValue.
		this.value = value;
	}
}
