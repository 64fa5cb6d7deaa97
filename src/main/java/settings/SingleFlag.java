package settings;

/** One flag (MessageSerializer family 2, code 130). */
public final class SingleFlag {
    public final Boolean flag;

    public SingleFlag(Boolean flag) {
        this.flag = flag;
    }
}
