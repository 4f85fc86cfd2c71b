/*
 * Document entry for a XAdES signature file that summarises its XAdES signature children for
 * display. It labels the signature type as detached or enveloped, lists the external content the
 * signatures refer to, describes itself by file name and maps its cumulated signal to a reason.
 * Both summaries walk the same child list and inspect each child's detached content data; children
 * of other types are ignored.
 */
package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vii.common.CumulatableDocumentEntry;
import de.dalrefen.vii.common.Describable;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.LocalizableDescription;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.util.ades.AbstractAdESDocumentEntry;
import de.dalrefen.vii.util.xmlsignature.XMLSignatureDetachedContentData;
import de.dalrefen.xadestoolbox.xml.signature.verification.DetachedContentData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class XAdESDocumentEntry extends AbstractAdESDocumentEntry implements Describable, CumulatableDocumentEntry {

  public XAdESDocumentEntry(VIIDocumentEntry parent) {
    super(parent);
  }

  @Override
  public Description getSignatureTypeDescription() {
    // A set, so several signatures of the same kind count as one type.
    Set<String> types = new HashSet<String>();
    List<VIISignatureEntry> signatureChilds = getSignatureChilds();
    if (signatureChilds!=null && !signatureChilds.isEmpty()) {
      for (VIISignatureEntry signatureChild:signatureChilds) {
        if (signatureChild instanceof XAdESSignatureEntry) {
          XAdESSignatureEntry xadesSignatureChild = (XAdESSignatureEntry) signatureChild;
          List<DetachedContentData> detachedContentDataList = xadesSignatureChild.getDetachedContentDataList();
          // A signature with any detached content data counts as detached, one with a null or
          // empty list as enveloped.
          boolean detached = detachedContentDataList!=null && !detachedContentDataList.isEmpty(); 
          if (detached) {
            types.add("de.dalrefen.vii.doctype.xades.signaturetype.detached");
          } else {
            types.add("de.dalrefen.vii.doctype.xades.signaturetype.enveloped");
          }
        }
      }
    }
    
    Description result = null;
    // Only a single uniform type is shown as is. Mixed children, for example one detached and one
    // enveloped giving two keys, and the case of no XAdES children giving none, are both shown as
    // detached.
    if (types.size()==1) {
      result = new LocalizableDescription(
          "de.dalrefen.vii.doctype.xades.signaturetype",
          types.iterator().next(),
          "de.dalrefen.vii.doctype.xades.xades_messages");      
    } else {
      // show as detached
      result = new LocalizableDescription(
          "de.dalrefen.vii.doctype.xades.signaturetype",
          "de.dalrefen.vii.doctype.xades.signaturetype.detached",
          "de.dalrefen.vii.doctype.xades.xades_messages");      
    }
    return result;
  }

  @Override
  public Description getDocumentDescription() {
    return new DescriptionLocalizableCaption(
        "de.dalrefen.vii.doctype.XAdESDocumentEntry",
        getFilename(),
        "de.dalrefen.vii.doctype.xades.xades_messages");
  }

  @Override
  public SignalReason getCumulatedReason() {
    return SignalReasons.getSignalReasonForSignal(getCumulated());
  }

  @Override
  public List<Description> getDocumentSpecificDescriptions() {
    // No document-specific descriptions are offered; callers receive null, not an empty list.
    return null;
  }

  @Override
  public Description getDetachedContentsDescription() {
    // A list rather than a set keeps the names in the order they are first met.
    List<String> references = new ArrayList<String>();
    List<VIISignatureEntry> signatureChilds = getSignatureChilds();
    if (signatureChilds!=null && !signatureChilds.isEmpty()) {
      for (VIISignatureEntry signatureChild:signatureChilds) {
        if (signatureChild instanceof XAdESSignatureEntry) {
          XAdESSignatureEntry xadesSignatureChild = (XAdESSignatureEntry) signatureChild;
          List<DetachedContentData> detachedContentDatas = xadesSignatureChild.getDetachedContentDataList();
          if (detachedContentDatas!=null && !detachedContentDatas.isEmpty()) {
            for (DetachedContentData detachedContentData:detachedContentDatas) {
              String uri = detachedContentData.getURI();
              // A URI starting with # points inside the signature document itself and is not
              // external content.
              if (uri!=null && uri.startsWith("#")) {
                // skip internal references
                continue;
              }
              String friendlyName;
              // The friendly name is preferred where the data type offers one; otherwise the raw
              // URI is shown.
              if (detachedContentData instanceof XMLSignatureDetachedContentData) {
                friendlyName = ((XMLSignatureDetachedContentData) detachedContentData).getFriendlyName();
              } else {
                friendlyName = uri;
              }
              // Duplicates are dropped, which also makes indexOf below return each name's own
              // position.
              if (!references.contains(friendlyName)) {
                references.add(friendlyName);
              }
            }
          }
        } // end if xadessignaturechild
      }
    }
    
    Description result = null;
    // With no external references the result stays null.
    if (!references.isEmpty()) {
      // bsp: "A, B, C", separator ", "
      StringBuilder sb = new StringBuilder();
      for (String reference:references) {
        // Only the first name, at index 0, gets no separator; for names a.xml and b.xml the
        // caption text becomes a.xml, b.xml.
        if (references.indexOf(reference)>0) {
          sb.append(", ");
        }
        sb.append(reference);
      }
      result = new DescriptionLocalizableCaption(
          "de.dalrefen.vii.doctype.xades.content_references",
          sb.toString(),
          "de.dalrefen.vii.doctype.xades.xades_messages");
    }
    return result;
  }
  
}
