package de.dalrefen.vii.util.ades;

import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.AbstractVIIPlugIn;
import de.dalrefen.vii.doctype.SourceDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plug-in of AdES signatures: the given aggregators first, then the one of all AdES signatures.
 */
public abstract class AbstractAdESPlugin<P extends VIIParser> extends AbstractVIIPlugIn<P> {

    protected AbstractAdESPlugin(String name, Class<? extends SourceDocument> documentClass, Class<P> parserClass,
            Aggregator<?>... aggregators) {
        super(name, documentClass, parserClass);
        List<Aggregator<?>> list = new ArrayList<>(Arrays.asList(aggregators));
        list.add(new AdESSignatureAggregator<>(AbstractAdESSignatureEntry.class));
        setAggregators(list);
    }
}
