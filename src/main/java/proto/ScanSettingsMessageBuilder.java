package proto;

import builders.MessageBuilder;

/** Builder of the scanner's settings: scan mode, report delay and the two repeated float fields. */
public final class ScanSettingsMessageBuilder extends MessageBuilder {
    public ScanSettingsMessageBuilder(ScanSettingsMessage defaultInstance) {
        super(defaultInstance);
    }

    public ScanSettingsMessageBuilder setScanMode(int value) {
        ScanSettingsMessage.setScanMode((ScanSettingsMessage) copyOnWrite(), value);
        return this;
    }

    public ScanSettingsMessageBuilder setReportDelay(int value) {
        ScanSettingsMessage.setReportDelay((ScanSettingsMessage) copyOnWrite(), value);
        return this;
    }

    public ScanSettingsMessageBuilder addFloatA(float value) {
        ScanSettingsMessage.addFloatA((ScanSettingsMessage) copyOnWrite(), value);
        return this;
    }

    public ScanSettingsMessageBuilder addFloatB(float value) {
        ScanSettingsMessage.addFloatB((ScanSettingsMessage) copyOnWrite(), value);
        return this;
    }
}
