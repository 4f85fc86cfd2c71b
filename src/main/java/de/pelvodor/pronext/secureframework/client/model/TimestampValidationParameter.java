package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class TimestampValidationParameter {

    private String timestamp;
    private String data;

}
