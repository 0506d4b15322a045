package n0;

import f0.v_2;

import z0.k_2;

public class b_2 implements v_2 {
    private final byte[] d;

    public b_2(byte[] data) {
        // Whatever k_2.d returns is stored and later handed out by a() as the same array.
        this.d = (byte[])k_2.d(data);
    }

    @Override
    public byte[] a() {
        return d;
    }

    @Override
    public int c() {
        return d.length;
    }

    @Override
    public Class e() {
        return byte[].class;
    }

    @Override
    public void recycle() {
    }
}
