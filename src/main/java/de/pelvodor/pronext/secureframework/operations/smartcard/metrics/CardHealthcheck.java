/*
 * Probes the smart card behind a PcscDevice by sending a GET CHALLENGE command while holding the
 * device lock. It reports healthy if the transmit returns without throwing, and unhealthy
 * otherwise. A call made within five seconds of the last probe returns the stored result and does
 * not touch the card.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.metrics;

import com.codahale.metrics.health.HealthCheck;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;

import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.smartcardio.CommandAPDU;

public class CardHealthcheck extends HealthCheck {

   /**
    * Set at construction, but the cache test also needs lastResult to be non-null, so the first
    * call always probes.
    */
   private final AtomicReference<Instant> lastCheck = new AtomicReference<>(Instant.now());
   private Result lastResult;

   private final PcscDevice pcscDevice;

   public CardHealthcheck(PcscDevice pcscDevice) {

      this.pcscDevice = pcscDevice;
   }

   @Override
   protected Result check() throws Exception {

      // reuse the previous result for five seconds
      if(this.lastCheck.get().plusSeconds(5).isAfter(Instant.now()) && Objects.nonNull(this.lastResult)) {
         return this.lastResult;
      }
      try {
         // Stamped before transmitting, so the five-second window counts from the start of the
         // probe, even when the probe fails.
         this.lastCheck.set(Instant.now());
         // GET CHALLENGE as a lightweight probe of the card
         this.pcscDevice.withLock(() -> pcscDevice.transmit(new CommandAPDU(0, 0x84, 0, 0, new byte[2])));
         this.lastResult = Result.healthy();
      }
      catch(Exception e) {
         this.lastResult = Result.unhealthy("card not useable");
      }
      return this.lastResult;
   }
}
