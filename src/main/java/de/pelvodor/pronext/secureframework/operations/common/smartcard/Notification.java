/*
 * Carries a notification kind that is fixed at construction by the Lombok constructor for the
 * final field, plus a replaceable document collection that stays null until it is set.
 */
package de.pelvodor.pronext.secureframework.operations.common.smartcard;

import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;

import java.util.Collection;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class Notification {

	public static enum NotificationType {
		USER_CONFIRMATION, INFO_XML, PLAIN_DATA
	}

	private final NotificationType type;

	@Getter
	@Setter
	private Collection<DocumentData> documents;

	public NotificationType getType() {
		return this.type;
	}

}
