package com.jalvibex.library;

/** Stand-in for the Jalvibex SDK's callback of a video export (the SDK is served by no registry). */
public interface q_2 {
}
