package proto;

import builders.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.NestedMessage;

public final class ScanConfigMessage extends GeneratedMessageLite implements MessageLite {
    private int bitField0;
    private NestedMessage subMessage;
    private ByteString payload = ByteString.EMPTY;
    private int mode = 1;
    private float ratio = 0.75F;
    private boolean flag = true;
    private static final ScanConfigMessage DEFAULT_INSTANCE;

    static {
        ScanConfigMessage empty = new ScanConfigMessage();
        DEFAULT_INSTANCE = empty;
        GeneratedMessageLite.registerDefaultInstance(ScanConfigMessage.class, empty);
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                RawMessageInfo messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 3:
                return new ScanConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
