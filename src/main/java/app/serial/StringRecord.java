/*
 * Carries fourteen string values in a fixed positional order. Every field is final, so a record
 * cannot change after it is built.
 */
package app.serial;

/** Fourteen strings (MessageSerializer family 0, code 129). */
public final class StringRecord {
    /**
     * Any field may be null, since the constructor stores each argument as given without checking
     * it.
     */
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;
    public final String tenth;
    public final String eleventh;
    public final String twelfth;
    public final String thirteenth;
    public final String fourteenth;

    /**
     * Arguments are positional only, so swapping two strings in a call still compiles and silently
     * puts each into the wrong field.
     */
    public StringRecord(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
    }
}
