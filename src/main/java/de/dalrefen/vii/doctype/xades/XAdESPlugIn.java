/*
 * Registers the XAdES signature type under the name xades, binding XAdESDocument to XAdESParser
 * with a signature aggregator passed to the AdES base class. It adds pre-marshallers for both the
 * document entry and its signature entries. The controller is only held for the ControllerAware
 * accessors.
 */
package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.util.ades.AbstractAdESPlugin;

import java.util.ArrayList;
import java.util.List;

public class XAdESPlugIn extends AbstractAdESPlugin<XAdESParser> implements
    ControllerAware<XAdESController, XAdESPlugIn, XAdESParser> {

  public static final String NAME = "xades";
  private XAdESController controller;

  public XAdESPlugIn() {
    super(NAME, XAdESDocument.class, XAdESParser.class, new XAdESSignatureAggregator());

    List<PreMarshaller<?>> preMarshallers = new ArrayList<PreMarshaller<?>>();
    preMarshallers.add(new XAdESDocumentEntryPreMarshaller());
    preMarshallers.add(new XAdESSignatureEntryPreMarshaller());
    setPreMarshallers(preMarshallers);
  }

  @Override
  public void setController(XAdESController controller) {
    this.controller = controller;
  }

  @Override
  public XAdESController getController() {
    return controller;
  }

}
