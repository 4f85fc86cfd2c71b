package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class KeyHolder {

    private String dn;
    private String cn;
    private String c;
    private String o;
    private String ou;
    private String e;
    private String serialNumber;

}
