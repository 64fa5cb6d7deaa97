/*
 * Receives Binder callbacks from the UWB ranging service and turns each reply into the outcome of
 * a pending task. The kind chosen at construction picks the interface descriptor and also decides
 * how a transaction is decoded. Kind 0 reads a boolean. Kind 1 reads a capabilities parcel and
 * converts it to RangingCapabilities. Any other kind reads a status code that completes the task
 * with null on success or fails it with an exception.
 */
package app.ranging;

import android.os.Parcel;

import app.api.ServiceException;
import app.keepalive.StatusCodes;
import app.tasks.TaskSource;
import app.uwb.RangingCapabilities;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class UwbCallbackStub extends BinderStub {

    /**
     * Listener kind: 0 boolean result, 1 ranging capabilities, anything else status-only; it must
     * match the kind passed to descriptorFor in the constructor.
     */
    public final int id2;

    public UwbCallbackStub(UwbClient session, TaskSource callback, int clazz) {
        super(descriptorFor(session, clazz), 0);

        this.id2 = clazz;
        this.callback = callback;
    }

    public final TaskSource callback;

    @Override
    public final boolean handleRequest(int id, Parcel data) {
        switch (id2) {
            case 0:
                // Boolean and capability listeners accept only transaction code 1; any other code
                // returns false and the parcel is left unread.
                if (id != 1) {
                    return false;
                }

                int i = ParcelHelper.flags;
                // The boolean arrives as an int, and any nonzero value counts as true.
                boolean result = data.readInt() != 0;
                ParcelHelper.checkNoDataAvail(data);
                callback.setResult(result);
                return true;
            case 1:
                if (id != 1) {
                    return false;
                }

                // The capability parcel's array fields go through UwbClient.toChannelList so the
                // RangingCapabilities gets lists rather than raw arrays, while flags and the
                // minimum interval are copied as they are.
                FrameDataParcel ft = (FrameDataParcel) ParcelHelper.createParcelable(data, FrameDataParcel.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                callback.setResult(new RangingCapabilities(ft.isTracking, ft.isInitialized, ft.isLimited,
                        ft.hasDepth, ft.featureCount, UwbClient.toChannelList(ft.featurePoints),
                        UwbClient.toChannelList(ft.featureIds), UwbClient.toChannelList(ft.lowerBounds),
                        UwbClient.toChannelList(ft.upperBounds), UwbClient.toChannelList(ft.indices),
                        ft.hasLight));
                return true;
            default:
                // Status listeners accept only transaction code 2.
                if (id != 2) {
                    return false;
                }
                int statusCode = data.readInt();
                ParcelHelper.checkNoDataAvail(data);
                // The missing-permission code becomes a plain SecurityException rather than a
                // ServiceException, so callers can catch it as a permission failure.
                if (statusCode == 42004) {
                    callback.setException(new SecurityException("Missing UWB_RANGING permission"));
                } else {
                    // Zero means success; every other code fails the task.
                    if (statusCode != 0) {
                        String statusName;
                        switch (statusCode) {
                            case 42000:
                                statusName = "SERVICE_NOT_AVAILABLE";
                                break;
                            case 42001:
                                statusName = "NULL_RANGING_DEVICE";
                                break;
                            case 42002:
                                statusName = "INVALID_API_CALL";
                                break;
                            case 42003:
                                statusName = "RANGING_ALREADY_STARTED";
                                break;
                            case 42004:
                                statusName = "MISSING_PERMISSION_UWB_RANGING";
                                break;
                            case 42005:
                                statusName = "UWB_SYSTEM_CALLBACK_FAILURE";
                                break;
                            case 42006:
                                statusName = "PRECISION_FINDING_NOT_AVAILABLE";
                                break;
                            case 42007:
                                statusName = "PRECISION_FINDING_HARDWARE_AOA_PRECEDENCE";
                                break;
                            case 42008:
                                statusName = "ARCORE_CAMERA_NOT_AVAILABLE";
                                break;
                            case 42009:
                                statusName = "ARCORE_MISSING_GL_CONTEXT";
                                break;
                            case 42010:
                                statusName = "ARCORE_MISSING_CAMERA_PERMISSION";
                                break;
                            case 42011:
                                statusName = "ARCORE_NOT_INSTALLED";
                                break;
                            case 42012:
                                statusName = "ARCORE_APK_TOO_OLD";
                                break;
                            case 42013:
                                statusName = "ARCORE_SDK_TOO_OLD";
                                break;
                            case 42014:
                                statusName = "ARCORE_DEVICE_NOT_COMPATIBLE";
                                break;
                            default:
                                // Codes outside 42000 to 42014 take their name from the shared
                                // status-code table; for example, 42003 becomes Status(42003,
                                // "RANGING_ALREADY_STARTED").
                                statusName = StatusCodes.describe(statusCode);
                                break;
                        }

                        callback.setException(new ServiceException(new Status(statusCode, statusName, null, null)));
                    } else {
                        // Success carries no value, so the task completes with null.
                        this.callback.setResult(null);
                    }
                }
                return true;
        }
    }

    // Binder interface descriptor for the listener kind this stub serves.
    private static String descriptorFor(UwbClient session, int id) {
        // Kind 1 maps to the capabilities listener and kind 2 to the generic result listener.
        // Every other value, including 0, maps to the boolean listener, which lines up with the
        // decoding in handleRequest.
        switch (id) {
            case 1:
                return "com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener";
            case 2:
                Objects.requireNonNull(session);
                return "com.google.android.gms.nearby.uwb.internal.IResultListener";
            default:
                return "com.google.android.gms.nearby.uwb.internal.IBooleanResultListener";
        }
    }
}
