/*
 * Registers the "pades" document type with its document and parser classes and its signature and
 * document aggregators. It adds pre-marshallers for the document, revision and signature entries,
 * and holds the inner-structure controller given to it.
 */
package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.doctype.InnerStructureController;
import de.dalrefen.vii.util.ades.AbstractAdESPlugin;

import java.util.ArrayList;
import java.util.List;

public class PAdESPlugIn extends AbstractAdESPlugin<PAdESParser> implements ControllerAware<InnerStructureController, PAdESPlugIn, PAdESParser> {

	public static final String NAME = "pades";
	private InnerStructureController controller;

	public PAdESPlugIn() {
		super(NAME,PAdESDocument.class,
    			PAdESParser.class,
    			new PAdESSignatureAggregator(),
    			new PAdESDocumentAggregator());

    	// One pre-marshaller is registered for each of the three PAdES entry types written out.
    	List<PreMarshaller<?>> preMarshallers = new ArrayList<PreMarshaller<?>>();
    	preMarshallers.add(new PAdESDocumentEntryPreMarshaller());
    	preMarshallers.add(new PAdESRevisionEntryPreMarshaller());
    	preMarshallers.add(new PAdESSignatureEntryPreMarshaller());

        setPreMarshallers(preMarshallers);
	}

	@Override
	public void setController(InnerStructureController controller) {
		this.controller = controller;
	}

	@Override
	public InnerStructureController getController() {
		return controller;
	}

}
