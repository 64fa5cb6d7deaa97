package app.serial;

import java.util.Map;

/** A keyed StringRecord with a flag and a value map (MessageSerializer family 0, code 130). */
public final class RecordEntry {
    public final String key;
    public final StringRecord record;
    public final Boolean flag;
    public final Map values;

    public RecordEntry(String key, StringRecord record, Boolean flag, Map values) {
        this.key = key;
        this.record = record;
        this.flag = flag;
        this.values = values;
    }
}
