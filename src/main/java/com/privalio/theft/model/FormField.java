/*
 * Enumerates seven form fields: contact details and a postal address.
 */
package com.privalio.theft.model;

public enum FormField {
    Name,
    Phone,
    Email,
    PostalCode,
    HouseNumber,
    Street,
    City
}
