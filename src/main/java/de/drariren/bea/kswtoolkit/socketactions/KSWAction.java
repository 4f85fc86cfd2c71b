package de.drariren.bea.kswtoolkit.socketactions;

import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An action of the toolkit: it takes a payload of type P and gives a result of type R.
 */
public abstract class KSWAction<P, R>
{

  protected final Logger logger = LogManager.getLogger(getClass());

  protected P payload;

  /**
   * The class the payload must be of.
   */
  protected abstract Class<? extends P> getPayloadClass();

  /**
   * @throws ClassCastException
   *           if the payload is not of the action's payload class
   */
  public KSWAction<P, R> initPayload(P payload)
  {
    this.payload = getPayloadClass().cast(payload);
    return this;
  }

  public abstract R executeAction() throws KSWToolkitException;
}
