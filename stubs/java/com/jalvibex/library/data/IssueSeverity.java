package com.jalvibex.library.data;

/** Stand-in for the Jalvibex SDK's report severities (the SDK is served by no registry). */
public enum IssueSeverity {
    Low, Medium, High, Critical
}
