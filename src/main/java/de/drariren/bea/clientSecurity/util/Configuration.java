package de.drariren.bea.clientSecurity.util;

import de.cynenex.bea.application.dto.rest.MessageConfigurationDTO;
import de.drariren.bea.beaToolkit.communication.CommunicatorFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * The server's message configuration of a session, loaded through the communicator once a session.
 */
public final class Configuration
{

  public enum ConfigurationEnum
  {
    ATTACHMENT_INCLUDE_ADDTIONAL_ATTACHMENT_BASE64_IN_OSCI_MESSAGE_FOR_VERIFY(
        MessageConfigurationDTO::isClientIncludeAdditionalAttachmentBase64InOSCIMessageForVerify),
    INITIALIZATION_VECTOR_LENGTH_FOR_SENDING_MESSAGES(
        MessageConfigurationDTO::getInitializationVectorLengthForSendingMessages);

    private final Function<MessageConfigurationDTO, Object> value;

    ConfigurationEnum(Function<MessageConfigurationDTO, Object> value)
    {
      this.value = value;
    }
  }

  private static final Map<String, Configuration> SESSIONS = new ConcurrentHashMap<>();

  private final MessageConfigurationDTO messageConfiguration;

  private Configuration(MessageConfigurationDTO messageConfiguration)
  {
    this.messageConfiguration = messageConfiguration;
  }

  public static Configuration getInstance(String sessionID)
  {
    return SESSIONS.computeIfAbsent(sessionID,
        id -> new Configuration(CommunicatorFactory.getCommunicator().loadMessageConfig(id)));
  }

  public <T> T getConfiguration(ConfigurationEnum key, Class<T> type)
  {
    return type.cast(key.value.apply(messageConfiguration));
  }
}
