package com.google.appinventor.components.runtime;

import android.app.Activity;

/** Stand-in for App Inventor's runtime. */
public interface ComponentContainer {
    Form $form();
    Activity $context();
}
