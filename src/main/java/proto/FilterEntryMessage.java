package proto;

import builders.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

/** One entry of a service filter's repeated fields. */
public final class FilterEntryMessage extends g1_2 implements w1_2 {
    private static final FilterEntryMessage DEFAULT_INSTANCE = new FilterEntryMessage();

    static {
        g1_2.h(FilterEntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object m(int i, g1_2 obj) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 4:
                return new FilterEntryMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
