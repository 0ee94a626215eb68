/*
 * Abstract holder of a static create that builds a DateDifferenceFormatter directly from a
 * translator and a date formatter, with no providers involved.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Provider;

public abstract class DateDifferenceFormatterFactory implements Provider {
   public static DateDifferenceFormatter create(TranslationStore translator,
       DateFormatter dateFormatter) {
      return new DateDifferenceFormatter(translator, dateFormatter);
   }
}
