/*
 * Wraps a single required variant string that has no default.
 */
package com.evriren.pgapp.api.requests

class HomeFeedParentingRequest(var variant: String)
