/*
 * Holds one identifier as a type name and a value, each checked by its setter. setType accepts
 * nine names, matched ignoring case: four document types and five entity types. setValue checks
 * length and numeric form and reports failures through ExceptionHandler.
 */
package za.co.cybevan.easypackager.bean;

import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.exception.ExceptionHandler;

public class EntityIdentifier {
	private String type;
	private String value;
	
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 * @throws EasyPackagerException 
	 */
	public void setType(String type) throws EasyPackagerException {
		// Both branches store the name as passed, so "mrn number" is kept in lower case. A null
		// type throws NullPointerException, and any name outside the nine throws
		// EasyPackagerException listing them.
		if(type.equalsIgnoreCase("MRN Number") || type.equalsIgnoreCase("Single Registration Number") || type.equalsIgnoreCase("Declaration Number") || type.equalsIgnoreCase("Application Number")){
			this.type = type;
		}else if(type.equalsIgnoreCase("U3TM Party Number") || type.equalsIgnoreCase("Trader Identification Number") || type.equalsIgnoreCase("South African ID Number") || type.equalsIgnoreCase("Permanent Residency Number") || type.equalsIgnoreCase("Company Registration Number")){
			this.type = type;
		}else{
			throw new EasyPackagerException("Invalid Identifier Type: *Allowed document identifier types: MRN Number, Single Registration Number, Declaration Number, Application Number \n *Allowed entity identifier types: U3TM Party Number, Trader Identification Number, South African ID Number, Permanent Residency Number, Company Registration Number");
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
		// A null value throws NullPointerException here. For the limit, a 16-digit string passes
		// and a 17-digit one is reported.
		if(value.length() > 16){ 
			ExceptionHandler.handleException(new EasyPackagerException("Invalid input. Identifier Value cannot be more than 16 characters long"));
		}
		try {
			// Double.parseDouble also accepts forms such as "12.5" or "1e3", while "12A45" fails
			// and is reported.
			Double.parseDouble(value);
		} catch(NumberFormatException e) { 
			ExceptionHandler.handleException(new EasyPackagerException("Invalid input. Identifier Value must be numeric")); 
		}
		this.value = value;
	}
}
