package de.pelvodor.licence.model.securitymanager.secureframework.management.options;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A client the management component accepts, by its id and certificate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApprovedClient {

        private String clientId;
        private byte[] certificate;
}
