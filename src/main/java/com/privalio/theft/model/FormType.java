/*
 * Enumerates three kinds of form: bike, location and user.
 */
package com.privalio.theft.model;

public enum FormType {
    BikeForm,
    LocationForm,
    UserForm,
}
