package de.drariren.bea.beaToolkit.communication;

/**
 * Holds the communicator the toolkit reaches the server through.
 */
public final class CommunicatorFactory
{

  private static volatile Communicator communicator;

  private CommunicatorFactory()
  {
  }

  public static void setCommunicator(Communicator communicator)
  {
    CommunicatorFactory.communicator = communicator;
  }

  public static Communicator getCommunicator()
  {
    return communicator;
  }
}
