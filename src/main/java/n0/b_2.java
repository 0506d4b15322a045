package n0;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class b_2 implements Resource {
    private final byte[] d;

    public b_2(byte[] data) {
        // Whatever checkNotNull returns is stored and later handed out by get() as the same array.
        this.d = (byte[])Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return d;
    }

    @Override
    public int getSize() {
        return d.length;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
    }
}
