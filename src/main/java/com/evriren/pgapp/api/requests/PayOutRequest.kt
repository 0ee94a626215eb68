/*
 * A mutable holder for one verification code; as a plain class, its instances compare by identity.
 */
package com.evriren.pgapp.api.requests

class PayOutRequest(var verificationCode : String) {
}
