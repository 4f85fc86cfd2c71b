package de.dalrefen.vii.doctype.cms;

import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.LocalizableDescription;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Document entry of a CMS signature, holding the content file and whether the signature is detached.
 */
public class CMSDocumentEntry extends VIIDocumentEntry implements BaseCMSDocumentEntry
{
  /**
   * Constructor
   *
   * @param parent the parent document entry
   */
  public CMSDocumentEntry( final VIIDocumentEntry parent )
  {
    super( parent );
  }

  @Override
  public Description getDocumentDescription()
  {
    return new DescriptionLocalizableCaption( "de.dalrefen.vii.doctype.CMSDocumentEntry",
        getFilename(),
        "de.dalrefen.vii.doctype.cms.cms_messages" );
  }

  @Override
  public List<Description> getDescriptions()
  {
    List<Description> descriptions = new ArrayList<>();
    
    // Detached entries also list the content file name, while enveloped ones show only the
    // signature type.
    if ( isDetached() )
    { // detached
      descriptions.add( new LocalizableDescription( "de.dalrefen.vii.doctype.cms.signaturetype",
          "de.dalrefen.vii.doctype.cms.signaturetype.detached",
          "de.dalrefen.vii.doctype.cms.cms_messages" ) );
      descriptions.add( new DescriptionLocalizableCaption( "de.dalrefen.vii.doctype.cms.contentFilename",
          getContentFilename(),
          "de.dalrefen.vii.doctype.cms.cms_messages" ) );
    }
    else
    { // enveloped
      descriptions.add( new LocalizableDescription( "de.dalrefen.vii.doctype.cms.signaturetype",
          "de.dalrefen.vii.doctype.cms.signaturetype.enveloped",
          "de.dalrefen.vii.doctype.cms.cms_messages" ) );
    }
    
    return descriptions;
  }

  /**
   * Returns the filename of the content file, if the cms message is not enveloped.
   *
   * @return the filename of the content file
   */
  public String getContentFilename()
  {
    // Null when no content file was set, as for enveloped signatures.
    return getContentFile() == null ? null : getContentFile().getName();
  }

  /**
   * Returns the content file, if the contents of this data are transmitted as attachment.
   *
   * @return The file, which contains the contents of the enveloped data of this signature file
   */
  @Override
  public File getContentFile()
  {
    // The cast relies on setContentFile being the only writer of this key.
    return (File) get( "de.dalrefen.vii.doctype.cms.contentFile" );
  }

  /**
   * Sets the content file, if the contents of this data are transmitted as attachment.
   *
   * @param f the file, which contains the contents of the enveloped data of this signature file
   */
  @Override
  public void setContentFile( final File f )
  {
    put( "de.dalrefen.vii.doctype.cms.contentFile", f );
  }

    /**
     * Returns true, if the contents of this data are transmitted as attachment.
     *
     * @return true, if the contents of this data are transmitted as attachment.
     */
    @Override
    public boolean isDetached() {
      // A flag that was never set counts as enveloped, and the null check keeps the unboxing below
      // from throwing.
      if (get("de.dalrefen.vii.doctype.cms.isDetached") == null)
        return false;
      return (Boolean) get("de.dalrefen.vii.doctype.cms.isDetached");
    }

    /**
     * Sets true, if the contents of this data are transmitted as attachment.
     *
     * @param b true, if the contents of this data are transmitted as attachment.
     */
    @Override
    public void setDetached(final boolean b) {
      put("de.dalrefen.vii.doctype.cms.isDetached", b);
    }
  
  @Override
  public SignalReason getCumulatedReason()
  {
    // The cumulated signal is mapped to its matching signal reason.
    return SignalReasons.getSignalReasonForSignal( getCumulated() );
  }
}
