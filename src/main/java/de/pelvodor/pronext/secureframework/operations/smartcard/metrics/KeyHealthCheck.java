/*
 * Reports which keys a smart card holds as a health-check detail, but only after a separate card
 * check passes. check() runs that delegate first and returns unhealthy if it fails. Otherwise it
 * maps every KeyObject in the device's key map to a KeySummary of usage and certificate type, and
 * returns a healthy result with that array under "keys".
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.metrics;

import com.codahale.metrics.health.HealthCheck;

import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;

import java.util.Collection;
import java.util.Objects;

public class KeyHealthCheck  extends HealthCheck {


   private final PcscDevice device;
   private final HealthCheck cardCheck;

   public KeyHealthCheck(PcscDevice device, HealthCheck cardCheck) {

      this.device = device;
      this.cardCheck = cardCheck;
   }

   @Override
   protected Result check() throws Exception {

     // execute() runs the delegate's check; when the delegate is a CardHealthcheck, its
     // five-second cache applies here as well.
     if(!this.cardCheck.execute().isHealthy()) {
        return Result.unhealthy("card not usable");
      }

      Collection<KeyObject> keys = device.keyObjects().values();

      return Result.builder().healthy().withDetail("keys", keys.stream().map(KeySummary::new).toArray()).build();
   }

   public static class KeySummary {
      public final KeyObjectType usage;
      public final CertificateTypeType type;

      public KeySummary(KeyObject key) {

         usage = key.getKeyObjectType();
         // A key without a certificate type gets a null type instead of causing a failure.
         type = Objects.nonNull(key.getCertificateType())
                 ? key.getCertificateType().getType()
                 : null;
      }
   }
}
