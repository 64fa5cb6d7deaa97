package builders;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

/** A lite message's builder: edits a private copy, build() freezes and hands it out. */
public class MessageBuilder {
    public GeneratedMessageLite instance;
    private boolean built;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
    }

    /** The instance to edit, copied first when it was already handed out. */
    protected GeneratedMessageLite copyOnWrite() {
        if (built) {
            instance = instance.mutableCopy();
            built = false;
        }
        return instance;
    }

    public GeneratedMessageLite build() {
        instance.makeImmutable();
        built = true;
        return instance;
    }
}
