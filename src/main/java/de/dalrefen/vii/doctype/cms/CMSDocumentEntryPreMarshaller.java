/*
 * Turns a CMS document entry into its XML document type for marshalling. The constructor registers
 * the CMS context path and schema, and preMarshall marks the type as a CMS document and attaches
 * an info element that records the signature type.
 */
package de.dalrefen.vii.doctype.cms;

import bos.vr.profile.v1_3.cms.CMSDocumentInfoType;
import bos.vr.profile.v1_3.cms.CMSDocumentType;
import bos.vr.profile.v1_3.core.DocumentType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;
import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;
import de.dalrefen.vii.doctype.VIIEntry;

public class CMSDocumentEntryPreMarshaller extends VIIDocumentEntryPreMarshaller<CMSDocumentEntry>
{
  public CMSDocumentEntryPreMarshaller()
  {
    super( CMSDocumentEntry.class );
    addContextPath( CMSConstants.CMS_CONTEXT_PATH );
    addSchemaSource( "bos-vr-profile-cms-v1.3.xsd" );
  }

  @Override
  public boolean supports( final VIIEntry entry )
  {
    // Exact class match, so a subclass of CMSDocumentEntry is not handled by this pre-marshaller.
    return CMSDocumentEntry.class.equals( entry.getClass() );
  }

  @Override
  public void preMarshall( final CMSDocumentEntry doc,
                           final MarshallingContext context ) throws PreMarshallerException
  {
    // The base steps run first, and the DocumentType fetched next is the one the context keeps for
    // doc.
    super.preMarshall( doc, context );
    DocumentType docType = context.getDoc( doc );
    docType.setType( CMSDocumentType.DOCUMENTTYPE.value() );
    CMSDocumentInfoType info = CMSConstants.CMS_FACTORY.createCMSDocumentInfoType();
    // The signature type comes from isDetached, which reports false when no flag was ever stored
    // on the entry.
    info.setSignatureType( SignatureTypeTypeUtil.valueOf( doc.isDetached() ) );
    // This replaces any Other content on the document type with a new container that holds only
    // the CMS info.
    docType.setOther( MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType() );
    docType.getOther().getAny().add( CMSConstants.CMS_FACTORY.createCMSDocumentInfo( info ) );
  }
}
