package de.cynenex.bea.schema.model;

/**
 * A value of an xJustiz code list: the code and the version of the list it is taken from.
 */
public class Code {

    protected String code;
    protected String listVersionID;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setListVersionID(String listVersionID) {
        this.listVersionID = listVersionID;
    }
}
