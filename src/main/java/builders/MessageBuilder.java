package builders;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;

/** A lite message's builder: edits a private copy, build() freezes and hands it out. */
public class MessageBuilder {
    public g1_2 instance;
    private boolean built;

    public MessageBuilder(g1_2 defaultInstance) {
        instance = (g1_2) defaultInstance.m(4, null);
    }

    /** The instance to edit, copied first when it was already handed out. */
    protected g1_2 copyOnWrite() {
        if (built) {
            instance = instance.mutableCopy();
            built = false;
        }
        return instance;
    }

    public g1_2 build() {
        instance.makeImmutable();
        built = true;
        return instance;
    }
}
