package model;

/** Three flags (MessageSerializer family 1, code 133). */
public final class FlagSet {
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;

    public FlagSet(Boolean firstFlag, Boolean secondFlag, Boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
}
