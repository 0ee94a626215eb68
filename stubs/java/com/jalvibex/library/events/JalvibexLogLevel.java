package com.jalvibex.library.events;

/** Stand-in for the Jalvibex SDK's log levels (the SDK is served by no registry). */
public enum JalvibexLogLevel {
    Verbose, Debug, Info, Warning, Error
}
