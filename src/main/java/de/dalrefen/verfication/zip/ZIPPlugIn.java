/*
 * Registers the ZIP document type under the name zip, tying ZIPDocument to ZIPParser and supplying
 * one ZIPAggregator and one ZIPDocumentEntryPreMarshaller. The controller is only stored and
 * returned through the ControllerAware accessors.
 */
package de.dalrefen.verfication.zip;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.AbstractVIIPlugIn;
import de.dalrefen.vii.doctype.InnerStructureController;

import java.util.ArrayList;
import java.util.List;

public class ZIPPlugIn
		extends
		AbstractVIIPlugIn<ZIPParser>
		implements
		ControllerAware<de.dalrefen.vii.doctype.InnerStructureController, ZIPPlugIn, ZIPParser> {

	public static final String NAME = "zip";

	private InnerStructureController controller;

	public ZIPPlugIn() {
		super(NAME, ZIPDocument.class, ZIPParser.class);

		// Each list holds a single instance, so ZIP entries are aggregated by ZIPAggregator and
		// prepared for XML by ZIPDocumentEntryPreMarshaller.
		List<Aggregator<?>> list = new ArrayList<Aggregator<?>>();
		list.add(new ZIPAggregator());
		this.setAggregators(list);

		List<PreMarshaller<?>> preMarshallers = new ArrayList<>();

		preMarshallers.add(new ZIPDocumentEntryPreMarshaller());

		this.setPreMarshallers(preMarshallers);
	}

	@Override
	public void setController(
			de.dalrefen.vii.doctype.InnerStructureController _controller) {
		this.controller = _controller;

	}

	@Override
	public InnerStructureController getController() {
		return this.controller;
	}
}
