package de.pelvodor.pronext.secureframework.common.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Telemetry for the management system: how many signatures were validated.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ValidationCountInfo {

    private int count;
}
