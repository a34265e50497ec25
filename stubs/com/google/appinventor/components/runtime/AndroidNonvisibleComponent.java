/*
 * Keeps the screen it is given.
 */
package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's runtime. */
public abstract class AndroidNonvisibleComponent implements Component {

    private final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }

    @Override
    public Form $form() {
        return form;
    }
}
