package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class Algorithm {

    private String name;
    private String oid;
    private String algorithmRef;

}
