package de.drariren.bea.beaToolkit.cache;

import de.drariren.bea.beaToolkit.exceptions.BeaException;

/**
 * An attachment could not be kept or read back from the attachment cache.
 */
public class AttachmentCacheException extends BeaException
{

  private static final long serialVersionUID = 1L;

  public AttachmentCacheException(String message)
  {
    super(message);
  }
}
