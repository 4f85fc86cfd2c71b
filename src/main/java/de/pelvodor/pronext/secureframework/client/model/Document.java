package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class Document implements DataContainer {

    private String id;
    private String fileName;
    private String data;
    private String inspectedDocHash;

    @Override
    public String data() {
        return data;
    }

}
