package de.pelvodor.pronext.secureframework.common.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Telemetry for the management system: how many signatures were created.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SignatureCountInfo {

    private int count;
}
