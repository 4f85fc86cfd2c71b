package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class SecoderInfo {

    private boolean supported;
    private String interfaceVersion;
    private int columns;

}
