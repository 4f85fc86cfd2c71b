package de.pelvodor.commons.pdf.entity;

import java.io.InputStream;
import java.util.function.Supplier;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Entity to represent a PDF-Attachment.
 * The Name property is used as a filename for the embedded file.
 *
 */
@EqualsAndHashCode
@RequiredArgsConstructor
@ToString
public final class PdfAttachment {

    /**
     * Name of the Attachment.
     * This is used as the filename of the embedded attachment.
     */
    @Getter
    private final String name;

    /**
     * Mimetype of the attached data.
     */
    @Getter
    private final String mimetype;

    /**
     * Size of the attachment in bytes.
     */
    @Getter
    private final int size;

    /**
     * Dataprovider for the underlying data.
     */
    @Getter
    private final Supplier<InputStream> dataProvider;

}
