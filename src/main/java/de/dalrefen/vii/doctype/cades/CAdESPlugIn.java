/*
 * Registers the CAdES document type under the name cades with its document and parser classes, and
 * installs pre-marshallers for document and signature entries. It also holds a CAdESController,
 * which it only stores and returns.
 */
package de.dalrefen.vii.doctype.cades;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.util.ades.AbstractAdESPlugin;

import java.util.ArrayList;
import java.util.List;

public class CAdESPlugIn extends
		AbstractAdESPlugin<CAdESParser> implements ControllerAware<CAdESController, CAdESPlugIn, CAdESParser> {

	public static final String NAME = "cades";

	public CAdESPlugIn() {
		super(NAME, CAdESDocument.class, CAdESParser.class);

		List<PreMarshaller<?>> preMarshallers = new ArrayList<PreMarshaller<?>>();
		preMarshallers.add(new CAdESDocumentEntryPreMarshaller());
		preMarshallers.add(new CAdESSignatureEntryPreMarshaller());

		setPreMarshallers(preMarshallers);
	}

	private CAdESController controller;

	@Override
	public void setController(CAdESController controller) {
		this.controller = controller;
	}

	@Override
	public CAdESController getController() {
		return controller;
	}
	
}
