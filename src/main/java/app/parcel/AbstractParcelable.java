package app.parcel;

/** The same safe-parcel base under the name most of the parcel types use. */
public abstract class AbstractParcelable extends parcel.AbstractParcelable {}
