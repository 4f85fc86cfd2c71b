/*
 * Holds an identifier's type label and numeric value, with both setters validating input. setType
 * accepts nine fixed labels, four for documents and five for entities, and throws for anything
 * else. setValue sends a length or numeric failure to ExceptionHandler.handleException, and the
 * assignment still runs unless that call throws.
 */
package za.co.cybevan.easypackager.bean;

import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.exception.ExceptionHandler;

public class DocumentIdentifier {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    /**
     * A null type throws NullPointerException from equalsIgnoreCase. Matching ignores case, but
     * the label is stored as passed, so "mrn number" stays lowercase.
     */
    public void setType(String type) throws EasyPackagerException {
        if(
        		type.equalsIgnoreCase("MRN Number") ||
        		type.equalsIgnoreCase("Single Registration Number") ||
        		type.equalsIgnoreCase("Declaration Number") ||
        		type.equalsIgnoreCase("Application Number")
        	){
            this.type = type;
        } else if (
        		type.equalsIgnoreCase("U3TM Party Number") ||
        		type.equalsIgnoreCase("Trader Identification Number") ||
        		type.equalsIgnoreCase("South African ID Number") ||
        		type.equalsIgnoreCase("Permanent Residency Number") ||
        		type.equalsIgnoreCase("Company Registration Number")
        		){
            this.type = type;
        } else {
        	throw new EasyPackagerException("Invalid Identifier Type: " +
        			"*Allowed document identifier types: MRN Number, Single Registration Number, Declaration Number, Application Number " +
        			"\n *Allowed entity identifier types: U3TM Party Number, Trader Identification Number, South African ID Number, Permanent Residency Number, Company Registration Number");
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) throws EasyPackagerException {
		// A 17-digit string fails here, while 16 digits pass.
		if(value.length() > 16){
			ExceptionHandler.handleException(
					new EasyPackagerException("Invalid input. Identifier Value cannot be more than 16 characters long"));
		}
    	try{
    		// Double.parseDouble accepts forms such as "-3", "12.5" and "1e5", but rejects "12A".
    		Double.parseDouble(value);
    	} 
    	catch (NumberFormatException e) {
    		ExceptionHandler.handleException(
    				new EasyPackagerException("Invalid input. Identifier Value must be numeric"));
    	}
        this.value = value;
    }

}
