/*
 * Maps each detection category's JSON key, several containing a slash, to its own CallbackDetail
 * through Gson's SerializedName, so the Kotlin property names can differ freely from the wire
 * keys. A category missing from the JSON leaves its field null, so readers must null-check each
 * one before using its flags.
 */
package com.evriren.pgapp.pgapplication.ui.rasp.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson fills by
 * reflection; only signatureTamper is a var, so it alone can be reassigned after parsing.
 */
@Keep
data class Callbacks(
    @SerializedName("signature/tamper")
    var signatureTamper: CallbackDetail?=null,

    @SerializedName("jailbreak/rooted")
    val jailbreakRooted: CallbackDetail?=null,

    @SerializedName("debugger")
    val debugger: CallbackDetail?=null,

    @SerializedName("runtimeManipulation/hookDetection")
    val runtimeManipulationHookDetection: CallbackDetail?=null,

    @SerializedName("passcode/unlockedDevice")
    val passcodeUnlockedDevice: CallbackDetail?=null,

    @SerializedName("passcodeChange")
    val passcodeChange: CallbackDetail?=null,

    @SerializedName("simulator/emulator")
    val simulatorEmulator: CallbackDetail?=null,

    @SerializedName("missingSecureEnclave/hardwareBackedKeystore")
    val missingSecureEnclaveHardwareBackedKeystore: CallbackDetail?=null,

    @SerializedName("missingObfuscation")
    val missingObfuscation: CallbackDetail?=null,

    @SerializedName("deviceChangeOrDeviceId/deviceBinding")
    val deviceChangeOrDeviceIdDeviceBinding: CallbackDetail?=null,

    @SerializedName("unofficialStore/untrustedSource")
    val unofficialStoreUntrustedSource: CallbackDetail?=null,

    @SerializedName("systemVpn")
    val systemVPN: CallbackDetail?=null

)
