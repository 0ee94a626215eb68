/*
 * Produces a signed token for an input string through a native bridge, serving as a ValueReader.
 * requestSignature reads the public key and signature from the config identity, builds a report
 * for the expiry time, takes the CRC32 of its UTF-8 bytes and passes key, signature, input,
 * XOR-masked report and checksum to FullNativesBridge.computeToken. A null result or one with a
 * fixed prefix becomes a Failure, anything else a Success; readValue unwraps a Success and returns
 * null otherwise. One shared instance is created lazily by getInstance.
 */
package com.zallador.talsec_security.security.runner;

import android.content.Context;

import com.zallador.talsec_security.security.api.SignatureResult;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.concurrent.CountDownLatch;
import java.util.zip.CRC32;

import app.certificate.ValueReader;
import app.gallalio.FullNativesBridge;
import app.gallalio.ReportBuilder;
import app.textcodec.TextCodec;
import app.security.util.StringUtil;

public class SignatureProvider implements ValueReader {

    public final RunnerConfig provider;
    public final Context context;
    public final ReportBuilder signer;
    /**
     * Count of one, exposed through getLatch; this class never counts it down or waits on it.
     */
    public final CountDownLatch ready;

    public static volatile SignatureProvider instance;
    // Placeholder for the XOR key applied to the report bytes
    public static final byte[] xorKey = new byte[64];

    public SignatureProvider(Context context, RunnerConfig provider, ReportBuilder signer) {
        this.provider = provider;
        this.context = context;
        this.signer = signer;

        ready = new CountDownLatch(1);
    }

    /**
     * Example: with a 64-byte key, input byte 70 is combined with key byte 6. The output has the
     * input's length and the input array is left unchanged.
     */
    public static byte[] xor(byte[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = (byte) (input[i] ^ xorKey[i % xorKey.length]);
        }
        return output;
    }

    /**
     * An unsigned 32-bit checksum held in a long, from 0 to 4294967295.
     */
    public static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /**
     * The first call's arguments win; context, provider and signer passed on later calls are
     * ignored.
     */
    public static SignatureProvider getInstance(Context context, RunnerConfig provider, ReportBuilder signer) {
        if (instance == null) {
            synchronized (SignatureProvider.class) {
                if (instance == null)
                    instance = new SignatureProvider(context, provider, signer);
            }
        }
        return instance;
    }


    @Override
    public String readValue(String input) {
        SignatureResult result = requestSignature(input);
        if (result instanceof SignatureResult.Success success) {
            return success.getValue();
        } else if (result instanceof SignatureResult.Failure failure) {
            // Both failure paths log through StringUtil and then return null.
            StringUtil.process("AFB9F4", "A084CA66E5A1D1C8ECCB0775E7E971AA5D5FBA7214E33236A8DD962551B9630F8D919377E4BADEDFE3D24E75E9F068B0471EA87A12E17734E7D8DF3D56FE69039085D271F4EE9B9A");
            failure.getError();
        } else {
            StringUtil.process("AFB9F4", "A084CA66E5A1D1C8ECCB0775E7E971AA5D5FBA7214E33236A8DD962551B9630F8D919377E4BADEDFE3D24E75E9F068B0471EA87A12E17734E9");
        }
        return null;
    }

    public SignatureResult requestSignature(String input) {
        RunnerConfig.Identity idCtx = provider.getIdentity();
        Key key = idCtx.getPublicKey();
        String sig = idCtx.getSignature();
        if (key == null || sig == null) {
            return new SignatureResult.Failure(TextCodec.decodeHex("A286C37FD2BCCFCAF9864979FCA462B04758A77C0EFF7734E9"));
        }

        String report;
        try {
            // Any exception while building the report is replaced by a fixed decoded value, so the
            // checksum and token are still computed.
            report = signer.buildReport(provider.getExpiry().getExpiresAt()).toString();
        } catch (Exception e) {
            report = TextCodec.decodeHex("");
        }

        byte[] rawDigest = report.getBytes(StandardCharsets.UTF_8);
        // The value passed on as timestamp is this CRC32 of the report bytes, not a clock reading.
        long timestamp = crc32(rawDigest);

        // input must be non-null, since its UTF-8 bytes are taken directly.
        String provided = FullNativesBridge.computeToken(context, key.getEncoded(), sig, input.getBytes(StandardCharsets.UTF_8), xor(rawDigest), timestamp);
        if (provided == null) {
            return new SignatureResult.Failure(TextCodec.decodeHex("AA98C773E3A0D7D6ADC5556FF8F06EB85B5FA33B1EFF603FB581"));
        } else if (provided.startsWith(TextCodec.decodeHex("AC86D664F0BADFD5E3864177E1E864BB0949A76F13"))) {
            return new SignatureResult.Failure(provided);
        }
        return new SignatureResult.Success(provided);
    }

    public CountDownLatch getLatch() {
        return ready;
    }
}
