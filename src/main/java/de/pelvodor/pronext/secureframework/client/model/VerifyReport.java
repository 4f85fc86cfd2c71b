package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class VerifyReport {

    private String report;
    private String signature;

}
