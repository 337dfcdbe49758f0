package com.whitecryption.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the protection vendor's annotation (no registry serves it).
 * Names the group (security, speed, highspeed) whose protection a member is built with.
 */
@Retention(RetentionPolicy.CLASS)
public @interface FunctionGroup {
    String name();
}
