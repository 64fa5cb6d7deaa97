package proto;

import builders.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w2_2;

public final class ScanConfigMessage extends g1_2 implements w1_2 {
    private int bitField0;
    private w2_2 subMessage;
    private t0_2 payload = t0_2.X;
    private int mode = 1;
    private float ratio = 0.75F;
    private boolean flag = true;
    private static final ScanConfigMessage DEFAULT_INSTANCE;

    static {
        ScanConfigMessage empty = new ScanConfigMessage();
        DEFAULT_INSTANCE = empty;
        g1_2.h(ScanConfigMessage.class, empty);
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object m(int i, g1_2 obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                d2_2 messageInfo = new d2_2(DEFAULT_INSTANCE, "", objects);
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
