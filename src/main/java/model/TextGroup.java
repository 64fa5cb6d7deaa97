package model;

/** Four strings (MessageSerializer family 1, code 131). */
public final class TextGroup {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public TextGroup(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
