/*
 * Implements the calendar, appointment, access-rule, settings, free/busy, color and contact
 * operations of the client by building one request or command object per call, executing it, and
 * reading the result back from that same object. Every request is given `this`, so the
 * credentials, proxy and default address held by the base client are shared across calls. Some
 * operations chain several requests in a fixed order: creating a calendar inserts it, copies the
 * returned id onto the caller's object, then inserts its extended properties. Deleting a calendar
 * removes the resource and then its list entry, and creating a contact for an explicit address
 * also uploads any photo data.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.net.ProxyConfig;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

class ExtendedGmailClient extends GmailClient implements IGmailClient {

	/**
	 * All four constructors only forward to the base client; this class declares no fields of its
	 * own.
	 */
	public ExtendedGmailClient(String accessToken, String defaultEmail) {
		super(accessToken, defaultEmail);
	}

	public ExtendedGmailClient(String accessToken, ProxyConfig proxy, String defaultEmail) {
		super(accessToken, proxy, defaultEmail);
	}

	public ExtendedGmailClient(String clientId, String clientSecret, String customQueryToken, String defaultEmail) {
		super(clientId, clientSecret, customQueryToken, defaultEmail);
	}

	public ExtendedGmailClient(String clientId, String clientSecret, String customQueryToken, ProxyConfig proxy,
			String defaultEmail) {
		super(clientId, clientSecret, customQueryToken, proxy, defaultEmail);
	}

	@Override
	public ExtendedCalendar[] listCalendars() {
		// Defaults to role 0 with hidden calendars excluded.
		return listCalendars(0, false);
	}

	@Override
	public ExtendedCalendar[] listCalendars(int minAccessRole, boolean showHidden) {
		CalendarsRequest request = new CalendarsRequest(this);
		request.setRole(minAccessRole);
		// showHidden is forwarded to the request's show-deleted setting.
		request.setShowDeleted(showHidden);
		request.execute();

		return request.getCalendars();
	}

	public ExtendedCalendar insertExtendedCalendar(ExtendedCalendar calendar, boolean setColor) {
		ExtendedCalendarRequest request = new ExtendedCalendarRequest(this, calendar, setColor);
		request.execute();
		return request.getCalendar();
	}

	public Calendar insertCalendar(Calendar calendar) {
		CalendarRequest request = new CalendarRequest(this, calendar);
		request.execute();
		return request.getCalendar();
	}

	@Override
	public final String createCalendar(Calendar calendar) {
		return createCalendar(calendar, false);
	}

	@Override
	public final String createCalendar(Calendar calendar, boolean useColorRgbFormat) {
		// The null check runs before any request is sent, so a null argument never creates
		// anything remotely.
		if (calendar == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}),
					StringDecoder.decode(new byte[] {}));
		}

		// The base insert must come first: its returned id is written onto the caller's calendar
		// before conversion, so the extended request carries the newly assigned id.
		Calendar createdCalendar = insertCalendar(calendar);
		calendar.setId(createdCalendar.getId());

		// If conversion yields null, only the base calendar is created, and its id is still
		// returned.
		ExtendedCalendar extendedCalendar = ObjectConverter.convert(calendar, ExtendedCalendar.class);
		if (extendedCalendar != null) {
			insertExtendedCalendar(extendedCalendar, useColorRgbFormat);
		}
		// Return new calendar's ID.
		return createdCalendar.getId();
	}

	@Override
	public final void updateCalendar(Calendar calendar) {
		updateCalendar(calendar, false);
	}

	@Override
	public final void updateCalendar(Calendar calendar, boolean useColorRgbFormat) {
		if (calendar == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}),
					StringDecoder.decode(new byte[] {}));
		}

		// The base patch is always sent; the extended patch follows only when conversion succeeds
		// and the calendar has at least one default reminder.
		patchCalendar(calendar);

		ExtendedCalendar extendedCalendar = ObjectConverter.convert(calendar, ExtendedCalendar.class);
		if ((extendedCalendar != null) && (extendedCalendar.getDefaultReminders() != null)
				&& (extendedCalendar.getDefaultReminders().length > 0)) {
			patchExtendedCalendar(extendedCalendar, useColorRgbFormat);
		}
	}

	public Calendar patchCalendar(Calendar calendar) {
		GmailCalendarRequest request = new GmailCalendarRequest(this, calendar);
		request.execute();
		return request.getCalendar();
	}

	public ExtendedCalendar patchExtendedCalendar(ExtendedCalendar calendar, boolean setColor) {
		GmailExtendedCalendarRequest request = new GmailExtendedCalendarRequest(this, calendar, setColor);
		request.execute();
		return request.getCalendar();
	}

	@Override
	public final ExtendedCalendar fetchCalendar(String calendarId) {
		return getCalendarById(calendarId);
	}

	public ExtendedCalendar getCalendarById(String id) {
		CalendarFetchRequest request = new CalendarFetchRequest(this, id);
		request.execute();
		return request.getCalendar();
	}

	public void deleteCalendarResource(String id) {
		GmailRenameCommand command = new GmailRenameCommand(this, id);
		
		command.execute();
	}

	public void removeCalendarFromList(String id) {
		GmailLabelCommand command = new GmailLabelCommand(this, id);
		command.execute();
	}

	@Override
	public final void deleteCalendar(String calendarId) {
		// The resource is deleted before the list entry is removed; an exception from the first
		// call skips the second.
		deleteCalendarResource(calendarId);
		removeCalendarFromList(calendarId);
	}

	@Override
	public void clearCalendar(String calendarId) {
		// Executes the request and returns nothing from it.
		GmailSearchRequest request = new GmailSearchRequest(this, calendarId);
		request.execute();
	}

	@Override
	public Appointment[] listAppointments(String calendarId) {
		AppointmentsRequest request = new AppointmentsRequest(this, calendarId);
		request.execute();
		return request.getAppointments();
	}

	@Override
	public Appointment[] listAppointmentInstances(String calendarId, String appointmentId) {
		UserAppointmentRequest request = new UserAppointmentRequest(this, calendarId, appointmentId);
		request.execute();
		return request.getAppointments();
	}

	@Override
	public Appointment createAppointment(String calendarId, Appointment appointment) {
		AppointmentCreateRequest request = new AppointmentCreateRequest(this, calendarId, appointment);
		request.execute();
		return request.getAppointment();
	}

	@Override
	public Appointment importAppointment(String calendarId, Appointment appointment) {
		AppointmentImportRequest request = new AppointmentImportRequest(this, calendarId, appointment);
		request.execute();

		return request.getAppointment();
	}

	@Override
	public Appointment fetchAppointment(String calendarId, String appointmentId) {
		AppointmentRequest request = new AppointmentRequest(this, calendarId, appointmentId);
		request.execute();
		return request.getAppointment();
	}

	@Override
	public Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId) {
		// With no notification choice, a null Boolean is passed, so the request receives no
		// explicit value rather than false.
		AppointmentMoveRequest request = new AppointmentMoveRequest(this, sourceCalendarId, destinationCalendarId,
				appointmentId, (Boolean) null);
		request.execute();
		return request.getAppointment();
	}

	@Override
	public Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId,
			boolean sendNotifications) {
		AppointmentMoveRequest request = new AppointmentMoveRequest(this, sourceCalendarId, destinationCalendarId,
				appointmentId, Boolean.valueOf(sendNotifications));
		request.execute();
		return request.getAppointment();
	}

	@Override
	public Appointment updateAppointment(String calendarId, Appointment appointment) {
		GmailCalendarEventRequest request = new GmailCalendarEventRequest(this, calendarId, appointment);
		request.execute();
		return request.getAppointment();
	}

	@Override
	public void deleteAppointment(String calendarId, String appointmentId) {
		GmailUserFolderCommand request = new GmailUserFolderCommand(this, calendarId, appointmentId);
		request.execute();
	}

	@Override
	public AccessControlRule createAccessRule(String calendarId, AccessControlRule role) {
		AccessControlRuleRequest request = new AccessControlRuleRequest(this, calendarId, role);

		request.execute();
		return request.getRule();
	}

	@Override
	public AccessControlRule updateAccessRule(String calendarId, AccessControlRule role) {
		GmailAccessRuleRequest request = new GmailAccessRuleRequest(this, calendarId, role);
		request.execute();
		return request.getRule();
	}

	@Override
	public AccessControlRule fetchAccessRule(String calendarId, String roleId) {
		AccessRuleRequest request = new AccessRuleRequest(this, calendarId, roleId);
		request.execute();
		return request.getRule();
	}

	@Override
	public void deleteAccessRule(String calendarId, String roleId) {
		GmailFolderCommand request = new GmailFolderCommand(this, calendarId, roleId);
		request.execute();
	}

	@Override
	public AccessControlRule[] listAccessRules(String calendarId) {
		AccessControlRulesRequest request = new AccessControlRulesRequest(this, calendarId);
		request.execute();
		return request.getRules();
	}

	@Override
	public Dictionary<String, String> getSettings() {
		GetSettingsRequest request = new GetSettingsRequest(this);
		request.execute();
		return request.getSettings();
	}

	@Override
	public String getSetting(String setting) {
		GetSettingRequest request = new GetSettingRequest(this, setting);
		request.execute();
		return request.getValue();
	}

	@Override
	public FreebusyResponse getFreebusyInfo(FreebusyQuery query) {
		FreeBusyRequest request = new FreeBusyRequest(this, query);
		request.execute();
		return request.getResponse();
	}

	@Override
	public ColorsInfo getColors() {
		ColorsRequest request = new ColorsRequest(this);
		request.execute();
		return request.getColors();
	}

	@Override
	public ContactGroupCollection getAllGroups() {
		ContactGroupsCommand command = new ContactGroupsCommand(this);
		command.execute();

		// execute runs first, and the group collection comes from sendRequest afterwards.
		return command.sendRequest();
	}

	@Override
	public Contact getContact(Contact contact) {
		if (contact == null) {
			// A null contact is rejected here; a non-null contact must also have a non-null id,
			// whose Google id is forwarded to the string overload.
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		return getContact(contact.getId().getGoogleId());
	}

	@Override
	public Contact getContact(String contactUri) {
		// Null and empty URIs are rejected with the same exception type.
		if ((StringHelper.isNullOrEmpty(contactUri))) {
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		ContactCommand command = new ContactCommand(this, contactUri);

		command.execute();
		command.sendRequest();
		return command.sendRequest();
	}

	@Override
	public ContactPhoto getPhoto(ContactPhoto photo) {
		return null;
	}

	@Override
	public ContactPhoto getPhoto(String photoUri) {
		return null;
	}

	@Override
	public Contact[] getContactsFromGroup(String groupId) {
		// The group id must be non-null and non-empty before the fetch is built.
		if ((StringHelper.isNullOrEmpty(groupId))) {
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
					StringDecoder.decode(new byte[] {}));
		}

		FolderMessageFetcher command = new FolderMessageFetcher(this, groupId);
		command.execute();

		return command.getContacts();
	}

	@Override
	public Contact[] getAllContacts() {
		new List<String>();
		ContactListCommand command = new ContactListCommand(this);

		// The command is executed at least once and repeated while sendRequest returns a non-empty
		// string. The loop therefore ends on the first null or empty value, and contacts are read
		// only once, after the last pass.
		do {
			command.execute();
		} while (!StringHelper.isNullOrEmpty(command.sendRequest()));

		return command.getContacts();
	}

	@Override
	public String createContact(Contact contact) {
		// A null default address raises a null-argument exception and an empty one raises an
		// argument exception; both checks precede any request.
		if (getDefaultEmail() == null) {
			throw new AsposeArgumentNullException("Default email address is empty");
		}
		if ((StringHelper.isEqual(getDefaultEmail(), StringHelper.EMPTY))) {
			throw new AsposeArgumentException("Default email address is empty");
		}

		ContactRequest request = new ContactRequest(this, contact, getDefaultEmail());
		request.execute();
		// The id assigned by the service is written back into the caller's contact so the same
		// object can be used later for update or delete.
		String id = request.sendRequest().getId().getGoogleId();
		contact.getId().setGoogleId(id);

		return id;
	}

	@Override
	public String createContact(Contact contact, String emailAddress) {
		if (emailAddress == null) {
			throw new AsposeArgumentNullException("Email address is empty");
		}
		if ((StringHelper.isEqual(emailAddress, StringHelper.EMPTY))) {
			throw new AsposeArgumentException("Email address is empty");
		}

		ContactRequest request = new ContactRequest(this, contact, emailAddress);
		request.execute();

		String id = request.sendRequest().getId().getGoogleId();
		contact.getId().setGoogleId(id);

		// The photo is uploaded only when it has non-empty data, and only after the contact id is
		// set, because createContactPhoto copies that id onto the photo. createContactPhoto also
		// replaces the contact's photo object with the new one.
		if ((contact.getPhoto() != null) && (contact.getPhoto().getData() != null)
				&& (contact.getPhoto().getData().length > 0)) {

			ContactPhoto photo = createContactPhoto(contact, contact.getPhoto().getData());
			contact.getPhoto().getId().setGoogleId(photo.getId().getGoogleId());
		}

		return id;
	}

	@Override
	public final void deleteContact(String contactUri) {
		if (contactUri == null) {
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		// Null raises a null-argument exception and an empty string raises an argument exception.
		if (StringHelper.isEqual(contactUri, StringHelper.EMPTY)) {
			throw new AsposeArgumentException("Parameter can not be null");
		}

		ImapCreateFolderCommand command = new ImapCreateFolderCommand(this, contactUri);

		try {
			command.execute();
		} catch (GoogleClientException e) {
			// Errors whose message lacks a fixed marker text are rethrown unchanged. Otherwise the
			// contact is fetched by its URI and deletion is retried once using its Google id; a
			// failure of that retry propagates.
			if ((!StringHelper.contains(e.getMessage(), StringDecoder.decode(new byte[] {})))) {
				throw e;
			}

			Contact contact = getContact(contactUri);
			command = new ImapCreateFolderCommand(this, contact.getId().getGoogleId());
			command.execute();
		}
	}

	@Override
	public final Contact updateContact(Contact contact) {
		if (contact == null) {
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		GmailContactRequest request = new GmailContactRequest(this, contact);
		request.execute();

		if ((contact.getPhoto() != null) && (contact.getPhoto().getData() != null)
				&& (contact.getPhoto().getData().length > 0)) {

			// The photo is given the contact's Google id before upload, matching how
			// createContactPhoto keys photos; the result of the contact update is returned only
			// after the photo request finishes.
			contact.getPhoto().getId().setGoogleId(contact.getId().getGoogleId());

			updateContactPhoto(contact.getPhoto());
		}

		return request.sendRequest();
	}

	@Override
	public final void deleteContactPhoto(ContactPhoto contactPhoto) {
		// get photo ID
		String googleId = contactPhoto.getId().getGoogleId();

		ImapDeleteFolderCommand command = new ImapDeleteFolderCommand(this, googleId);
		command.execute();
	}

	@Override
	public final ContactPhoto createContactPhoto(Contact contact, byte[] imageData) {

		ContactPhoto photo = new ContactPhoto();
		photo.setData(imageData);
		photo.setPhotoImageFormat(-1);
		// The photo takes the contact's Google id, so the contact must already have one before an
		// image is attached.
		photo.getId().setGoogleId(contact.getId().getGoogleId());

		ContactPhotoRequest command = new ContactPhotoRequest(this, photo);

		command.execute();
		// The contact's photo is replaced only if the upload returns normally; a failing execute
		// leaves the contact unchanged.
		contact.setPhoto(photo);

		return photo;
	}

	@Override
	public final void updateContactPhoto(ContactPhoto contactPhoto) {
		// The photo is sent as given, so its Google id must already be set, as updateContact does
		// before calling here.
		ContactPhotoRequest request = new ContactPhotoRequest(this, contactPhoto);
		request.execute();
	}
}
