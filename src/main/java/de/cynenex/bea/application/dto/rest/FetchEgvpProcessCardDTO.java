package de.cynenex.bea.application.dto.rest;

/**
 * Handed through the communicator only; no member of it is read here.
 */
public class FetchEgvpProcessCardDTO
{
}
