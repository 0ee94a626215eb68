/*
 * Abstract class that declares no members, so subclasses inherit nothing from it.
 */
package com.braze.managers;

public abstract class v8 {
}
