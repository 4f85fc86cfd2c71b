/*
 * Parses a CMS signature source into a CMSDocumentEntry. parse builds the entry under the given
 * parent and links external content through the controller when the signature embeds none. It
 * records the backing file when the source is file-based, and then fills the entry from the signed
 * data. Both controllers are handed in from outside through the setters.
 */
package de.dalrefen.vii.doctype.cms;

import de.dalrefen.ci.FSource;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.vii.ContextDependentControllerAware;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.doctype.ContentAttachingController;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.io.File;

/**
 * This Class parses the CMS document.
 */
public class CMSParser
extends AbstractCMSParser<CMSController, CMSDocument, CMSDocumentEntry>
implements ControllerAware<CMSController, CMSPlugIn, CMSParser>, ContextDependentControllerAware<ContentAttachingController>
{
    /**
     * Constructor
     *
     * @param vii the viiBox
     */
    public CMSParser( final VIIConfiguration vii )
    {
      super( vii, CMSDocument.class, "CMS" );
    }

    @Override
    public boolean canOpen( final SourceDocument source )
    {
      // Defers entirely to the inherited source check.
      return canOpenSpecific( source );
    }

    @Override
    public void parse( final VIIDocumentEntry parentDocumentEntry ) throws Exception
    {
      // The new entry is stored in the shared field before the later steps, which work on
      // currentDocumentEntry; currentSource must already be set, since its cms is read here.
      currentDocumentEntry = new CMSDocumentEntry( parentDocumentEntry );
      
      // Only a signature with no embedded content needs its content linked from elsewhere.
      if ( ! currentSource.cms.hasAnyContent() ) {
        // no embedded content: link the content file via the controller
        linkContentByController( currentSource );
      }
      
      // FIXME anders??? Das die Dateien zusammen gehören steht hier schon sicher fest.
      if (currentSource.cms.getSource() instanceof FSource) {
        // Only a file-backed source has a file to cache; other sources leave the cached file
        // unset.
        File sourceFile = ((FSource) currentSource.cms.getSource()).file;
        currentDocumentEntry.setCachedFile(sourceFile);
      }
      
      SignedData signedData = currentSource.cms.getSignedData();
      parseSignedData( currentDocumentEntry, signedData );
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
    
    @Override
    public void setContextDependentController( ContentAttachingController controller )
    {
      this.contextDependentController = controller;
    }
}
