package app.serial;

import kotlin.jvm.functions.Function0;

/** Makes the codec of a pigeon API, chosen by kind. */
public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
            case 11:
                // the Bluetooth LE central and peripheral APIs share MessageSerializer's default family
                return new MessageSerializer(kind);
            default:
                throw new IllegalArgumentException("No codec of kind " + kind);
        }
    }
}
