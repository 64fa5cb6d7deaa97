package proto;

import builders.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLite;

/** One entry of a service filter's repeated fields. */
public final class FilterEntryMessage extends GeneratedMessageLite implements MessageLite {
    private static final FilterEntryMessage DEFAULT_INSTANCE = new FilterEntryMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(FilterEntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int i, GeneratedMessageLite obj) {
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
