package proto;

import common.Errors;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import java.util.Arrays;

public final class ScanSettingsMessage extends g1_2 implements w1_2 {
    private int bitField0;
    private int scanMode;
    private int reportDelay;
    private int thirdIntField;
    private int fourthIntField;
    private j1_2 floatsA;
    private j1_2 floatsB = floatsA = a1_2.Z;
    private static final ScanSettingsMessage DEFAULT_INSTANCE;

    public static ScanSettingsMessageBuilder newBuilder() {
        return (ScanSettingsMessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void addFloatA(ScanSettingsMessage message, float value) {
        j1_2 list = message.floatsA;
        // An immutable list is replaced by a mutable copy with room to grow.
        if (!((l0_2) list).W) {
            a1_2 floatList = (a1_2) list;
            int size = floatList.Y;
            int newCapacity;
            if (size == 0) {
                newCapacity = 10;
            } else {
                newCapacity = size + size;
            }
            if (newCapacity < size) {
                Errors.onCapacityOverflow();
                return;
            }
            message.floatsA = new a1_2(Arrays.copyOf(floatList.X, newCapacity), floatList.Y, true);
        }
        ((a1_2) message.floatsA).c(value);
    }

    public static void addFloatB(ScanSettingsMessage message, float value) {
        j1_2 list = message.floatsB;
        // An immutable list is replaced by a mutable copy with room to grow.
        if (!((l0_2) list).W) {
            a1_2 floatList = (a1_2) list;
            int size = floatList.Y;
            int newCapacity;
            if (size == 0) {
                newCapacity = 10;
            } else {
                newCapacity = size + size;
            }
            if (newCapacity < size) {
                Errors.onCapacityOverflow();
                return;
            }
            message.floatsB = new a1_2(Arrays.copyOf(floatList.X, newCapacity), floatList.Y, true);
        }
        ((a1_2) message.floatsB).c(value);
    }

    static {
        ScanSettingsMessage empty = new ScanSettingsMessage();
        DEFAULT_INSTANCE = empty;
        g1_2.h(ScanSettingsMessage.class, empty);
    }

    public static void setReportDelay(ScanSettingsMessage message, int value) {
        message.bitField0 |= 2;
        message.reportDelay = value;
    }

    public static void setScanMode(ScanSettingsMessage message, int value) {
        message.bitField0 |= 1;
        message.scanMode = value;
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object m(int i, g1_2 obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                d2_2 messageInfo = new d2_2(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 3:
                return new ScanSettingsMessage();
            case 4:
                return new ScanSettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
