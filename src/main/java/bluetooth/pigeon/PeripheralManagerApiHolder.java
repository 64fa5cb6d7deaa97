package bluetooth.pigeon;

public interface PeripheralManagerApiHolder {
    /** The shared host API instance. */
    public final PeripheralManagerHostApi instance = PeripheralManagerHostApi.INSTANCE;
}
