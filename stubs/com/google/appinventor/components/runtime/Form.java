package com.google.appinventor.components.runtime;

import android.app.Activity;

/** Stand-in for App Inventor's runtime. */
public class Form extends Activity implements ComponentContainer {

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    /** Event handlers override this; a screen with none ignores the event. */
    public void dispatchEvent(Component component, String eventName, Object... args) {
    }
}
