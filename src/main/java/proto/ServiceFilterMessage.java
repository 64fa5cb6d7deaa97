package proto;

import builders.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufArrayList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLite;

public final class ServiceFilterMessage extends GeneratedMessageLite implements MessageLite {
    private ProtobufList entriesA = ProtobufArrayList.EMPTY;
    private ProtobufList entriesB = entriesA;
    private static final ServiceFilterMessage DEFAULT_INSTANCE;

    static {
        ServiceFilterMessage empty = new ServiceFilterMessage();
        DEFAULT_INSTANCE = empty;
        GeneratedMessageLite.registerDefaultInstance(ServiceFilterMessage.class, empty);
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", FilterEntryMessage.class, "", FilterEntryMessage.class};
                RawMessageInfo messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 3:
                return new ServiceFilterMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
