/*
 * Reads and writes the document-settings part of a presentation package. Reading scans the whole
 * stream and hands every document-settings element it parses to the presentation's table store.
 * Writing takes the stored settings, or a new empty element, and may add a LoadReadonly
 * configuration item based on license state. It then serializes the element, with the begin and
 * end calls bracketing each pass.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ConfigItemElement;
import com.belvovio.signature.internal.odf.text.ConfigItemSet;
import com.belvovio.signature.internal.odf.text.DocumentSettingsElement;
import com.belvovio.signature.internal.odf.text.SettingsElement;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class SettingsWriter
  extends OdpSerializerBase
{
  void readDocumentSettings(Presentation2 presentation)
  {
    beginRead();
    while (getReader().read())
    {
      // The loop runs to the end of the stream, so several matching elements each reach
      // setDocumentSettings in turn.
      if ((getReader().getNodeType() == 1) && ("document-settings".equals(getReader().getLocalName())))
      {
        DocumentSettingsElement documentSettings = new DocumentSettingsElement(getReader());
        
        presentation.getTableStore().setDocumentSettings(documentSettings);
      }
    }
    endRead();
  }
  
  final void writeDocumentSettings(Presentation2 presentation)
  {
    beginWrite();
    DocumentSettingsElement documentSettings = presentation.getTableStore().getDocumentSettings();
    // Without stored settings, a fresh element is written, so the output always contains
    // document-settings.
    if (documentSettings == null) {
      documentSettings = new DocumentSettingsElement();
    }
    String[][] productNames = new String[1][];
    int[] status = { 0 };
    byte[][] blob = new byte[1][];
    // Single-element arrays act as out parameters: readSecretBlob fills blob[0] and returns a
    // status code.
    status[0] = Presentation2.readSecretBlob((TimedPair)presentation.getTag(), blob);
    byte[] blobBytes = blob[0];
    
    productNames[0] = License2.getProductNames();
    // License product names are the default. They are replaced only when the blob was read and is
    // non-empty, by its decoded text split on any of the four line-break forms.
    if ((status[0] == BlobReadStatus.READ) && (blobBytes != null) && (blobBytes.length > 0)) {
      productNames[0] = StringUtils.splitLimited(
        Presentation2.decodeString(blobBytes), new String[] { "\r\n", "\n", "\r", "\n\r" }, 
        0);
    }
    // When the license check fails, the saved document is flagged to load read-only.
    boolean loadReadonly = (License2.isNotLicensed()) && (status[0] != BlobReadStatus.EXEMPT) && 
      (MeteredBillingChecker.getBillingMode() != 1);
    
    int statusValue = status[0];
    String[] names = productNames[0];
    if (loadReadonly)
    {
      // A new configuration-settings item set is added to the settings before the LoadReadonly
      // item is placed in it.
      ConfigItemSet configItemSet = createConfigurationSettings(documentSettings.getSettingsAccessor().getSettings());
      
      addLoadReadonlyItem(configItemSet, true);
    }
    // The settings element is written under the tag "document-settings", whether or not a
    // LoadReadonly item was added.
    documentSettings.writeXml(null, getWriter(), "document-settings");
    endWrite();
  }
  
  public SettingsWriter(PackagePart2 packagePart, OdpPackageContext packageContext)
  {
    super(packagePart, packageContext);
  }
  
  public SettingsWriter(PackagePart2 packagePart, OdpContentContext contentContext)
  {
    super(packagePart, contentContext);
  }
  
  private ConfigItemSet createConfigurationSettings(SettingsElement settings)
  {
    ConfigItemSet configItemSet = settings.getAddConfigItemSetDelegate()
      .invoke();
    configItemSet.setConfigName("ooo:configuration-settings");
    return configItemSet;
  }
  
  private void addLoadReadonlyItem(ConfigItemSet configItemSet, boolean value)
  {
    ConfigItemElement configItem = (ConfigItemElement)configItemSet.getItemFactory()
      .createPosition("config-item").asElement();
    configItem.setName("LoadReadonly");
    configItem.setType(1);
    configItem.setValue(value ? "true" : "false");
  }
}
