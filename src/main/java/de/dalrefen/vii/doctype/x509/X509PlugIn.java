/*
 * Registers the X.509 document type under the name x509, binding X509Document to X509Parser. It
 * wires in one aggregator, one determinator and one pre-marshaller for its entries. The controller
 * is only held for the ControllerAware accessors.
 */
package de.dalrefen.vii.doctype.x509;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.AbstractVIIPlugIn;
import de.dalrefen.vii.validate.Determinator;

import java.util.ArrayList;
import java.util.List;

public class X509PlugIn extends AbstractVIIPlugIn<X509Parser> implements
    ControllerAware<X509Controller, X509PlugIn, X509Parser> {

  public static final String NAME = "x509";
  private X509Controller controller;

  public X509PlugIn() {
    super(NAME, X509Document.class, X509Parser.class);

    // Each list is built fresh and handed to the base class, so every plug-in instance gets its
    // own strategy objects.
    List<Aggregator<?>> strategies = new ArrayList<Aggregator<?>>();
    strategies.add(new X509DocumentAggregator());
    setAggregators(strategies);
    
    List<Determinator<?>> determinators = new ArrayList<Determinator<?>>();
    determinators.add(new X509Determinator());
    setDeterminators(determinators);
    
    List<PreMarshaller<?>> preMarshallers = new ArrayList<PreMarshaller<?>>();
    preMarshallers.add(new X509DocumentEntryPreMarshaller());
    setPreMarshallers(preMarshallers);
  }

  @Override
  public void setController(X509Controller controller) {
    this.controller = controller;
  }

  @Override
  public X509Controller getController() {
    return controller;
  }
}
