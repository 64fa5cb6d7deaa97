package proto;

import common.Errors;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.FloatArrayList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.FloatList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AbstractProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLite;

import java.util.Arrays;

public final class ScanSettingsMessage extends GeneratedMessageLite implements MessageLite {
    private int bitField0;
    private int scanMode;
    private int reportDelay;
    private int thirdIntField;
    private int fourthIntField;
    private FloatList floatsA;
    private FloatList floatsB = floatsA = FloatArrayList.EMPTY;
    private static final ScanSettingsMessage DEFAULT_INSTANCE;

    public static ScanSettingsMessageBuilder newBuilder() {
        return (ScanSettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addFloatA(ScanSettingsMessage message, float value) {
        FloatList list = message.floatsA;
        // An immutable list is replaced by a mutable copy with room to grow.
        if (!((AbstractProtobufList) list).isMutable) {
            FloatArrayList floatList = (FloatArrayList) list;
            int size = floatList.size;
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
            message.floatsA = new FloatArrayList(Arrays.copyOf(floatList.array, newCapacity), floatList.size, true);
        }
        ((FloatArrayList) message.floatsA).addFloat(value);
    }

    public static void addFloatB(ScanSettingsMessage message, float value) {
        FloatList list = message.floatsB;
        // An immutable list is replaced by a mutable copy with room to grow.
        if (!((AbstractProtobufList) list).isMutable) {
            FloatArrayList floatList = (FloatArrayList) list;
            int size = floatList.size;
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
            message.floatsB = new FloatArrayList(Arrays.copyOf(floatList.array, newCapacity), floatList.size, true);
        }
        ((FloatArrayList) message.floatsB).addFloat(value);
    }

    static {
        ScanSettingsMessage empty = new ScanSettingsMessage();
        DEFAULT_INSTANCE = empty;
        GeneratedMessageLite.registerDefaultInstance(ScanSettingsMessage.class, empty);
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
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                RawMessageInfo messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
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
