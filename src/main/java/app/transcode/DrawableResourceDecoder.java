package app.transcode;

import android.content.res.Resources;

import c0.h_2;

import f0.v_2;

import m0.C_2;

import app.transcode.e_2;

import z0.k_2;

/**
 * Holds one Resources instance and passes it, with each input, to C_2.f.
 */
public class DrawableResourceDecoder implements e_2 {

    private final Resources resources;


    public DrawableResourceDecoder(Resources resources) {
        this.resources = k_2.d(resources);
    }

    @Override
    public v_2 a(v_2 toTranscode, h_2 options) {
        return C_2.f(resources, toTranscode);
    }
}
