package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class CheckedDocument {

    private String documentId;
    private String hashValue;
    private MimeType mimeType;
    private boolean proofResult;
    private String errorMessage;

}
