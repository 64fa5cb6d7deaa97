package app.ranging;

/** The Play services client of the UWB service; i() gives the service interface. */
public class UwbApiClient extends com.google.android.gms.common.internal.BaseGmsClient {}
