package de.pelvodor.commons.pdf.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Metadata for a pdf
 */
@EqualsAndHashCode
@RequiredArgsConstructor
@ToString
public final class PdfMetadata {

    /**
     * Document Title
     */
    @Getter
    private final String title;

    /**
     * Document Autor
     */
    @Getter
    private final String creator;

    /**
     * Creating Application
     */
    @Getter
    private final String creatorTool;

}
