/*
 * Registers the CMS document type. The constructor names the plug-in, binds the document and
 * parser classes, and installs the single CMS pre-marshaller, while the CMS controller is handed
 * in and read back through the setter and getter.
 */
package de.dalrefen.vii.doctype.cms;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.doctype.AbstractVIIPlugIn;

import java.util.ArrayList;
import java.util.List;

/**
 * Plug-in for CMS documents.
 */
public class CMSPlugIn extends AbstractVIIPlugIn<CMSParser> implements ControllerAware<CMSController,CMSPlugIn,CMSParser>
{

  public static final String NAME = "cms";

  private CMSController controller;
  
  /**
   * Constructor
   */
  public CMSPlugIn()
  {
    super( NAME, CMSDocument.class, CMSParser.class );
    List<PreMarshaller<?>> preMarshallers = new ArrayList<PreMarshaller<?>>();
    preMarshallers.add( new CMSDocumentEntryPreMarshaller() );
    setPreMarshallers( preMarshallers );
  }
  
  @Override
  public void setController( CMSController controller )
  {
    this.controller = controller;
  }
  
  @Override
  public CMSController getController()
  {
    return this.controller;
  }
}
