package com.jalvibex.library.contracts.exchange;

/** Stand-in for the Jalvibex SDK's report attachment (the SDK is served by no registry). */
public interface Attachment {
}
