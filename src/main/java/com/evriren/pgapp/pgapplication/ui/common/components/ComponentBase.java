/*
 * Declares an empty abstract base type with no members.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

public abstract class ComponentBase
{
}
