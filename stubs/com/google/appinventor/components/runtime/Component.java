package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's runtime. */
public interface Component {
    Form $form();
}
