package de.dalrefen.vii.doctype;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIConfigurationAware;
import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.VIIPlugIn;
import de.dalrefen.vii.VIITempFileManager;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.unparsable.UnparsableParser;
import de.dalrefen.vii.validate.Determinator;

import java.util.ArrayList;
import java.util.List;

/**
 * A plug-in that makes its parser by the parser's constructor taking the configuration.
 */
public abstract class AbstractVIIPlugIn<P extends VIIParser> implements VIIPlugIn<P>, VIIConfigurationAware {

    private final String name;
    private final Class<P> parserClass;
    private List<Aggregator<?>> aggregators = new ArrayList<>();
    private List<Determinator<?>> determinators = new ArrayList<>();
    private List<PreMarshaller<?>> preMarshallers = new ArrayList<>();
    protected VIIConfiguration vii;

    protected AbstractVIIPlugIn(String name, Class<? extends SourceDocument> documentClass, Class<P> parserClass) {
        this.name = name;
        this.parserClass = parserClass;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Aggregator<?>> getAggregators() {
        return aggregators;
    }

    public void setAggregators(List<Aggregator<?>> aggregators) {
        this.aggregators = aggregators;
        configure(aggregators);
    }

    @Override
    public List<Determinator<?>> getDeterminators() {
        return determinators;
    }

    public void setDeterminators(List<Determinator<?>> determinators) {
        this.determinators = determinators;
        configure(determinators);
    }

    @Override
    public List<PreMarshaller<?>> getPreMarshallers() {
        return preMarshallers;
    }

    public void setPreMarshallers(List<PreMarshaller<?>> preMarshallers) {
        this.preMarshallers = preMarshallers;
        configure(preMarshallers);
    }

    /**
     * Hands the configuration on to the aggregators, determinators and pre-marshallers that need it.
     */
    @Override
    public void setVIIConfiguration(VIIConfiguration viiConfig) {
        this.vii = viiConfig;
        configure(aggregators);
        configure(determinators);
        configure(preMarshallers);
    }

    private void configure(List<?> parts) {
        if (vii != null) {
            for (Object part : parts) {
                if (part instanceof VIIConfigurationAware) {
                    ((VIIConfigurationAware) part).setVIIConfiguration(vii);
                }
            }
        }
    }

    /**
     * Makes a parser with this plug-in's controller and lets it open the document.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public VIIParser newParser(SourceDocument document, VIITempFileManager tempFileManager) {
        P parser;
        try {
            parser = parserClass.getConstructor(VIIConfiguration.class).newInstance(vii);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the parser of " + name, e);
        }
        if (parser instanceof AbstractVIIParser) {
            ((AbstractVIIParser<?, ?>) parser).setTempFileManager(tempFileManager);
        }
        if (this instanceof ControllerAware && parser instanceof ControllerAware) {
            ((ControllerAware) parser).setController(((ControllerAware) this).getController());
        }
        if (parser.canOpen(document)) {
            return parser;
        }
        return new UnparsableParser(vii, document);
    }
}
