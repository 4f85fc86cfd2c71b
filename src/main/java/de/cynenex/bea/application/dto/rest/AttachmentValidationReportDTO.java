/*
 * Record pairing an attachment name with its report string; Lombok rejects nulls for both.
 */
package de.cynenex.bea.application.dto.rest;

import lombok.Builder;
import lombok.NonNull;

@Builder
public record AttachmentValidationReportDTO(@NonNull String attachmentName, @NonNull String etsiReport) {}
