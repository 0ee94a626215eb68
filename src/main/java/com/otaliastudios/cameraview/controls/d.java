/*
 * Holds the raw integer for each camera control, read from a styled attribute array, and turns
 * each one back into its enum constant on request. The constructor reads every attribute once and
 * falls back to that enum's default value when the attribute is absent. Each getter then passes
 * the stored integer to the matching enum's lookup, which returns that enum's default for an
 * unknown value. Facing is the exception on both sides: its fallback comes from f.a(context), and
 * its lookup f.f returns null when nothing matches.
 */
package com.otaliastudios.cameraview.controls;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads the control values from a styled attribute array, falling back to each
 * control's default, and maps the stored values back to their constants.
 */
public class d {

    private int a_4;
    private int b_3;
    private int c;
    private int d;
    private int e_3;
    private int f_3;
    private int g_3;
    private int h_3;
    private int i_2;
    private int j_2;
    private int k_3;
    private int l_2;

    public d(Context context, TypedArray array) {
        // With no preview attribute set, the stored value is GL_SURFACE's value, 2.
        a_4 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraPreview, l.e.f());
        // The fallback is not a fixed constant. It is BACK when the context is null or a back
        // camera is reported, FRONT when only a front camera is reported, and BACK otherwise.
        b_3 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFacing, f.a(context).k());
        c = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFlash, g.f.f());
        d = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraGrid, h.f.f());
        e_3 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraWhiteBalance, n.g.f());
        f_3 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraMode, j.d.f());
        g_3 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraHdr, i.d.f());
        h_3 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraAudio, a.f.f());
        i_2 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraVideoCodec, m.e.f());
        j_2 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraAudioCodec, b.f.f());
        k_3 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraEngine, e.d.f());
        l_2 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraPictureFormat, k.d.f());
    }

    public a a() {
        return a.a(h_3);
    }

    public b b() {
        return b.a(j_2);
    }

    public e c() {
        return e.a(k_3);
    }

    public f d() {
        // Unlike the other getters, this can return null, because f.f matches only the values 0
        // and 1 and has no default.
        return f.f(b_3);
    }

    public g e() {
        return g.a(c);
    }

    public h f() {
        return h.a(d);
    }

    public i g() {
        return i.a(g_3);
    }

    public j h() {
        return j.a(f_3);
    }

    public k i() {
        return k.a(l_2);
    }

    public l j() {
        return l.a(a_4);
    }

    public m k() {
        return m.a(i_2);
    }

    public n l() {
        return n.a(e_3);
    }
}
