package app.transcode;

import c0.h_2;

import f0.v_2;

import java.nio.ByteBuffer;

import app.transcode.e_2;

/**
 * Casts the payload to q0.c_2, so any other payload type throws ClassCastException.
 */
public class GifBufferTranscoder implements e_2 {


    @Override
    public v_2 a(v_2 toTranscode, h_2 options) {
        q0.c_2 gifData = (q0.c_2) toTranscode.a();
        ByteBuffer byteBuffer = gifData.c();

        return new n0.b_2(z0.a_2.d(byteBuffer));
    }
}
