package com.google.appinventor.components.common;

/** Stand-in for App Inventor's runtime. */
public enum ComponentCategory {
    /**
     * Only EXTENSION exists here; App Inventor's enum has many categories.
     */
    EXTENSION
}
