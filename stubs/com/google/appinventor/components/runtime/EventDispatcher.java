package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's runtime. */
public final class EventDispatcher {

    /** Hands the event with its arguments to the screen that holds the component. */
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        // This always forwards to the screen and returns nothing; App Inventor's returns a
        // boolean.
        component.$form().dispatchEvent(component, eventName, args);
    }
}
