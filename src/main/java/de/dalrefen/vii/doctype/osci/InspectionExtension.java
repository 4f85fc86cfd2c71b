/*
 * Wraps an OSCI inspection record for one signer certificate and turns its text results into
 * traffic-light signals, a quality level and a timestamp. createForRole finds the inspection for
 * the certificate by issuer name and serial number, and also records whether the certificate is a
 * seal, which getQuality reads later. The result methods compare the online, offline and math
 * results with fixed strings, so any other value falls to the middle or default case.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.QLevel;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.ETSIQCObjectIdentifier;
import de.dalrefen.ci.asn1.x509.Extension;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.ci.asn1.x509.Name;
import de.dalrefen.ci.asn1.x509.QCStatement;
import de.dalrefen.ci.asn1.x509.ext.QCStatementsExtension;
import de.dalrefen.vii.common.AssertUtil;
import de.dalrefen.vii.common.Signal;
import de.osci.osci12.messageparts.Inspection;
import de.osci.osci12.roles.OSCIRoleException;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Date;

public class InspectionExtension
{
  /**
   * The wrapped inspection, never null because the constructor checks it.
   */
  private final Inspection delegateInsp;
  private boolean isSeal = false;

  private InspectionExtension( Inspection inspection )
  {
    AssertUtil.notNull( inspection, "Inspection must not be null" );
    this.delegateInsp = inspection;
  }

  /**
   * Returns null when inspections is null or no entry matches, and otherwise the first match. The
   * serial is compared as the decimal string of the certificate's serial, e.g. serial 255 must
   * appear as "255" in the inspection.
   */
  public static InspectionExtension createForRole( final X509Certificate x509SignerCert,
                                                   final Inspection[] inspections ) throws OSCIRoleException,
      ParseException
  {
    if ( inspections != null )
    {
      Name issuerDN = new Name( x509SignerCert.getIssuerX500Principal().getEncoded(),
          true );
      String serialNumber = x509SignerCert.getSerialNumber().toString();
      // The flag is set before matching and stored on the instance that is returned, so
      // getQuality reads the value for that instance's signer certificate.
      final boolean seal = isSeal(x509SignerCert);
      for ( Inspection in : inspections )
      {
        Name inspIssuerDN = new Name( in.getX509IssuerName() );
        String biInsp = in.getX509SerialNumber();
        if ( issuerDN.matches( inspIssuerDN ) && serialNumber.equals( biInsp ) )
        {
          InspectionExtension extension = new InspectionExtension( in );
          extension.isSeal = seal;
          return extension;
        }
      }
    }
    return null;
  }

  /**
   * True only when the certificate parses, carries a QC statements extension and has a QcType
   * statement whose identifier, with the prefix 0.4.0.1862.1.6 removed, is exactly ".2"; a
   * certificate that fails to parse counts as no seal.
   */
  private static boolean isSeal(X509Certificate x509SignerCert) {
      FlatCertificate certificate = null;
      try {
          certificate = FlatCertificate.Factory.forX509(x509SignerCert);
      } catch (CertificateEncodingException | ParseException e) {
          e.printStackTrace();
      }
      if (certificate != null) {
          for (Extension ext : certificate.getExtensions().getExtensions())
              if (ext.getOID().equals(QCStatementsExtension.OID)) {
                  QCStatementsExtension qcext = (QCStatementsExtension) ext;
                  for (QCStatement statement : qcext.getQCStatements())
                      if (statement.getName().equals("QcType")) {
                          // Example: identifier text 0.4.0.1862.1.6.2 becomes ".2" and matches,
                          // while 0.4.0.1862.1.6.1 becomes ".1" and does not.
                          String qctype = ((ETSIQCObjectIdentifier) statement.getValue()).getText().replace("0.4.0.1862.1.6", "");
                          if (qctype.equals(".2"))
                              return true;
                      }
              }
      }
      return false;
  }

  /**
   * GREEN needs all three checks good, and any one of revoked, invalid or corrupted gives RED.
   * Everything else gives YELLOW, such as an inspection not checked online ("none") with no
   * failing result.
   */
  public Signal getIdentityResult()
  {
    final String offlineResult = delegateInsp.getOfflineResult();
    final String mathResult = delegateInsp.getMathResult();
    final String onlineResult = delegateInsp.isOnlineChecked() ? ( delegateInsp.getOnlineResult() ? "ok"
        : "revoked" ) : "none";
    if ( "ok".equals( onlineResult ) && "valid".equals( offlineResult )
        && "ok".equals( mathResult ) )
    {
      return Signal.GREEN;
    }
    else if ( "revoked".equals( onlineResult ) || "invalid".equals( offlineResult )
        || "corrupted".equals( mathResult ) )
    {
      return Signal.RED;
    }
    return Signal.YELLOW;
  }

  public Signal[] getIdentityReason( FlatCertificate _cert, Date _verificationTime )
  {
    Signal[] result = new Signal[] { Signal.NONE, Signal.NONE, Signal.NONE, Signal.NONE };
    String offlineResult = delegateInsp.getOfflineResult();
    String mathResult = delegateInsp.getMathResult();
    // When the math check is not ok, the offline verdict is recomputed from the certificate's
    // validity period, using the inspection timestamp if no verification time is given.
    if ( !"ok".equals( mathResult ) )
    {
      Date notBefore = _cert.getNotBefore();
      Date notAfter = _cert.getNotAfter();
      if ( _verificationTime == null )
        _verificationTime = getDate();
      // Both bounds are strict, so a time equal to notBefore or notAfter gives "invalid".
      if ( _verificationTime.after( notBefore ) && _verificationTime.before( notAfter ) )
        offlineResult = "valid";
      else
        offlineResult = "invalid";
    }
    final String onlineResult;
    if ( delegateInsp.isOnlineChecked() )
    {
      onlineResult = delegateInsp.getOnlineResult() ? "ok" : "revoked";
    }
    else
    {
      onlineResult = "none";
    }

    if ( "ok".equals( onlineResult ) && "valid".equals( offlineResult )
        && "ok".equals( mathResult ) )
    {
      result = new Signal[] { Signal.GREEN, Signal.GREEN, Signal.GREEN, Signal.GREEN };
    }
    else
    {
      // Slots 0 and 1 both reflect the online check, slot 2 the math check and slot 3 the offline
      // verdict; slot 3 has no YELLOW case.
      result[0] = "revoked".equals( onlineResult ) ? Signal.RED : ( "ok".equals( onlineResult ) ? Signal.GREEN : Signal.YELLOW );
      result[1] = result[0];
      result[2] = "corrupted".equals( mathResult ) ? Signal.RED
          : ( "ok".equals( mathResult ) ? Signal.GREEN : Signal.YELLOW );
      result[3] = "valid".equals( offlineResult ) ? Signal.GREEN : Signal.RED;
    }
    return result;
  }

  /**
   * Joins the online check names with single spaces, e.g. {"a", "b"} gives "a b"; no names, or
   * only blank text, yields null.
   */
  public String getValidationMethods()
  {
    StringBuffer s = new StringBuffer();
    if ( delegateInsp.getOnlineCheckNames() != null )
    {
      String vm[] = delegateInsp.getOnlineCheckNames();
      for ( int i = 0; i < vm.length; i++ )
      {
        s.append( vm[i] );
        if ( i + 1 < vm.length )
        {
          s.append( ' ' );
        }
      }
    }
    final String result = s.toString().trim();
    return result.length() == 0 ? null : result;
  }

  public Date getDate()
  {
    // Null when the factory gives no description for the inspection timestamp.
    TimeStampDescription result = TimeStampDescription.Factory.create( delegateInsp.getTimeStamp() );
    if ( result != null )
    {
      return result.getDate();
    }
    return null;
  }

  /**
   * Maps the certificate type string to a level. "qualified" and "advanced" split further on the
   * seal flag, and an unrecognised type gives UNKNOWN.
   */
  public QLevel getQuality()
  {
    if ( delegateInsp.getCertType() == null )
    {
      return QLevel.NONE;
    }
    if ( "accredited".equals( delegateInsp.getCertType() ) )
    {
      return QLevel.QCPPLUS_DE_ACCREDITED;
    }
    if ( "qualified".equals( delegateInsp.getCertType() ) )
    {
      if (isSeal) {
        return QLevel.QCPPLUSSEAL_DE;
      } else {
        return QLevel.QCPPLUS_DE;
      }
    }
    if ( "advanced".equals( delegateInsp.getCertType() ) )
    {
      if (isSeal) {
        return QLevel.SEAL;
      }
      return QLevel.NCP;
    }
    return QLevel.UNKNOWN;
  }
}
