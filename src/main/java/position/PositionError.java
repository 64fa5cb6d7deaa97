package position;

/** Position error codes; description() gives the description. */
public enum PositionError {
    locationServicesDisabled("Location services are disabled."),
    errorWhileAcquiringPosition("An error occurred while acquiring the device's position.");

    private final String description;

    PositionError(String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }
}
