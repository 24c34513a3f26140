/*
 * Holds a single public int constant, FLAG_NONE, which the static initializer sets to zero the
 * first time the class is loaded.
 */
package app.func.receiver;

public final class AppConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        // Decoder results are not used
        app.core.text.codec.StringCodec.decode(new byte[]{}, 21);
        util.text.StringDecoder.decode(new byte[]{}, 208);
        app.core.text.codec.StringCodec.decode(new byte[]{},
                75);
        app.core.text.codec.StringCodec.decode(new byte[]{}, 4);
        util.text.StringDecoder.decode(new byte[]{},
                33);
    }
}
