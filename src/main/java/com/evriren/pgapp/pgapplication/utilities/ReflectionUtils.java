/*
 * Writes a value into a named field by reflection. The search starts at the object's runtime class
 * and moves up through each superclass, so the nearest declaration of that name wins.
 */
package com.evriren.pgapp.pgapplication.utilities;

import java.lang.reflect.Field;

public abstract class ReflectionUtils {

  /**
   * Set a declared field of the object or of one of its superclasses
   */
  public static boolean setPrivateField(final Object object, final String fieldName,
      final Object value) {
    boolean isSet = false;
    Class<?> cls = object.getClass();

    while (cls != null) {
      try {
        final Field filed = cls.getDeclaredField(fieldName);
        filed.setAccessible(true);
        filed.set(object, value);

        isSet = true;
        break;
      } catch (NoSuchFieldException e) {
        cls = cls.getSuperclass();
      } catch (Exception e) {
        // Any other failure, such as a value of the wrong type, stops the search and returns
        // false.
        break;
      }
    }

    return isSet;
  }

}
