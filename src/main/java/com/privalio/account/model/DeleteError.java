package com.privalio.account.model;

/**
 * Lists three account-deletion error kinds: Errror400, Error500 and ErrorOther.
 */
public enum DeleteError {
    Errror400, Error500, ErrorOther
}
