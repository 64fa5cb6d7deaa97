package l3;

/** Position error codes; a() gives the description. */
public enum b_2 {
    locationServicesDisabled("Location services are disabled."),
    errorWhileAcquiringPosition("An error occurred while acquiring the device's position.");

    private final String description;

    b_2(String description) {
        this.description = description;
    }

    public String a() {
        return description;
    }
}
