package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's runtime. */
public @interface SimpleEvent {
}
