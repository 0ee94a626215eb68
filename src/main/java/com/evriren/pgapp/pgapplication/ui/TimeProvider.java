package com.evriren.pgapp.pgapplication.ui;

import javax.inject.Provider;

/** Supplies a time value. */
public interface TimeProvider extends Provider<Long> {}
