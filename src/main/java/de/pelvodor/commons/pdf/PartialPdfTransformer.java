/*
 * Turns one input value into a list of PDF components to lay out.
 */
package de.pelvodor.commons.pdf;

import de.pelvodor.commons.pdf.component.PdfComponent;

import java.util.List;

public interface PartialPdfTransformer<T> {

	List<PdfComponent<?>> transform(T data);

}
