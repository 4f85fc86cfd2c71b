package de.dalrefen.vii;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.validate.Determinator;

import java.util.List;

/**
 * A document type: its parser, and how its entries are judged and reported.
 */
public interface VIIPlugIn<P extends VIIParser> {

    String getName();

    /**
     * @return a parser that has opened the document, or an
     *         {@link de.dalrefen.vii.doctype.unparsable.UnparsableParser} if this plug-in cannot
     */
    VIIParser newParser(SourceDocument document, VIITempFileManager tempFileManager);

    List<Aggregator<?>> getAggregators();

    List<Determinator<?>> getDeterminators();

    List<PreMarshaller<?>> getPreMarshallers();
}
