package proto;

import builders.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

public final class ServiceFilterMessage extends g1_2 implements w1_2 {
    private l1_2 entriesA = c2_2.Z;
    private l1_2 entriesB = entriesA;
    private static final ServiceFilterMessage DEFAULT_INSTANCE;

    static {
        ServiceFilterMessage empty = new ServiceFilterMessage();
        DEFAULT_INSTANCE = empty;
        g1_2.h(ServiceFilterMessage.class, empty);
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object m(int i, g1_2 obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", FilterEntryMessage.class, "", FilterEntryMessage.class};
                d2_2 messageInfo = new d2_2(DEFAULT_INSTANCE, "", objects);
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
