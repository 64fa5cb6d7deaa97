package settings;

import java.util.Map;

/** Two flags and a value map (MessageSerializer family 2, code 129). */
public final class SettingsState {
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Map values;

    public SettingsState(Boolean firstFlag, Boolean secondFlag, Map values) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.values = values;
    }
}
