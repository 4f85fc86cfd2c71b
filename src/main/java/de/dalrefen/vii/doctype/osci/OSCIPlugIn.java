/*
 * Sets up the OSCI document-type plug-in by building its strategy lists and handing them to the
 * superclass setters. There are two aggregators (content signatures and transport signature), one
 * determinator for the transport signature certificate, and four pre-marshallers. setController
 * stores the controller and passes it on to the transport-signature aggregator and determinator,
 * which read it during their own checks. Until setController is called, the controller is null.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.AbstractVIIPlugIn;
import de.dalrefen.vii.doctype.InnerStructureController;
import de.dalrefen.vii.validate.Determinator;

import java.util.ArrayList;
import java.util.List;

public class OSCIPlugIn extends AbstractVIIPlugIn<OSCIParser> 
        implements ControllerAware<InnerStructureController, OSCIPlugIn, OSCIParser> 
{
	public static final String NAME = "osci";
	
	private InnerStructureController controller;
	/**
	 * Kept as fields so that setController can reach these two later; the content-signature
	 * aggregator takes no controller and so stays a local.
	 */
	private OSCITransportSignatureAggregator tsAggregator;
	private OSCITransportSignatureDeterminator tsDeterminator;

	/**
     * construct and initialise a new instance of this plug in
     * <p>
     * This includes the initialisation of internal lists of {@link Aggregator}s, {@link Determinator}s and
     * {@link PreMarshaller}. 
     */
    public OSCIPlugIn()
    {
        // The name, document class and parser class go to the superclass before any strategy list
        // is set.
        super(NAME, OSCIDocument.class, OSCIParser.class);
        List<Aggregator<?>> strategies = new ArrayList<Aggregator<?>>();
        OSCISignatureAggregator sigAggregator = new OSCISignatureAggregator();
        strategies.add(sigAggregator);
        tsAggregator = new OSCITransportSignatureAggregator();
        strategies.add(tsAggregator);
        setAggregators(strategies);
        List<Determinator<?>> determinators = new ArrayList<Determinator<?>>();
        tsDeterminator = new OSCITransportSignatureDeterminator();
        determinators.add(tsDeterminator);
        setDeterminators(determinators);
        List<PreMarshaller<?>> preMarshallers = new ArrayList<PreMarshaller<?>>();
        preMarshallers.add(new OSCIDocumentEntryPreMarshaller(OSCIDocumentEntry.class));
        preMarshallers.add(new OSCIAttachmentEntryPreMarshaller());
        preMarshallers.add(new OSCIEncryptedDataEntryPreMarshaller());
        preMarshallers.add(new OSCIMessageEntryPreMarshaller());
        setPreMarshallers(preMarshallers);
    }

	/**
	 * Calling this again replaces the controller here and in both transport-signature strategies
	 * together.
	 */
	public void setController(InnerStructureController controller) {
		this.controller = controller;
		if (tsAggregator != null) {
			tsAggregator.setController(controller);
		}
		if (tsDeterminator != null) {
			tsDeterminator.setController(controller);
		}
	}

	public InnerStructureController getController() {
		return controller;
	}
}
