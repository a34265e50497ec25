/*
 * Annotation elements without any defaults.
 */
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/** Stand-in for App Inventor's runtime. */
public @interface DesignerComponent {
    int version();
    String description();
    ComponentCategory category();
    boolean nonVisible();
    String iconName();
}
