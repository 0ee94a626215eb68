package com.jalvibex.library.data;

/** Stand-in for the Jalvibex SDK's report types (the SDK is served by no registry). */
public enum IssueType {
}
