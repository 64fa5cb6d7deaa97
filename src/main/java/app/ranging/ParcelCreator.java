package app.ranging;

import app.frame.MessageFrame;
import app.identity.ClientIdentity;
import app.keepalive.ParcelReader;
import app.location.LocationAvailabilityEntry;
import app.location.LocationBatch;
import app.location.LocationRequestInfo;
import app.location.ResultHolder;
import app.location.StatusResult;
import app.modules.ModuleInfo;
import app.result.PendingIntentHolder;
import app.result.PendingSenderHolder;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel src) {
        switch (kind) {
            case 0: {
                int start;
                int end = ParcelReader.readHeader(src);
                int channel = 0;
                int preambleId = 0;
                int rangingInterval = 0;
                int slotDuration = 0;
                int hopMode = 0;
                int rangingMode = 0;
                long startTime = 0L;
                long stopTime = 0L;
                long sessionTimeout = 0L;
                long deviceTimeout = 0L;
                float minRange = 0.0f;
                float maxRange = 0.0f;
                byte[] key = null;
                byte[] vendorData = null;
                while (src.dataPosition() < end) {
                    start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            channel = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            preambleId = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            rangingInterval = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0004': {
                            slotDuration = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0005': {
                            hopMode = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0006': {
                            startTime = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0007': {
                            stopTime = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\b': {
                            minRange = ParcelReader.readFloatField(start, src);
                            continue;
                        }
                        case '\t': {
                            maxRange = ParcelReader.readFloatField(start, src);
                            continue;
                        }
                        case '\n': {
                            deviceTimeout = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u000b': {
                            sessionTimeout = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\f': {
                            rangingMode = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\r': {
                            key = ParcelReader.readByteArray(start, src);
                            continue;
                        }
                        case '\u000e': {
                            vendorData = ParcelReader.readByteArray(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                            continue;
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                RangingParams rangingParams = new RangingParams();
                rangingParams.channel = channel;
                rangingParams.preambleId = preambleId;
                rangingParams.rangingInterval = rangingInterval;
                rangingParams.slotDuration = slotDuration;
                rangingParams.hopMode = hopMode;
                rangingParams.startTime = startTime;
                rangingParams.stopTime = stopTime;
                rangingParams.minRange = minRange;
                rangingParams.maxRange = maxRange;
                rangingParams.deviceTimeout = deviceTimeout;
                rangingParams.sessionTimeout = sessionTimeout;
                rangingParams.rangingMode = rangingMode;
                rangingParams.key = key;
                rangingParams.vendorData = vendorData;
                return rangingParams;
            }
            case 1: {
                int end = ParcelReader.readHeader(src);
                int scope = 0;
                Pose payload = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            payload = ParcelReader.readParcelable(src, start, Pose.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            scope = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                RangingScope rangingScope = new RangingScope();
                rangingScope.payload = payload;
                rangingScope.scope = scope;
                return rangingScope;
            }
            case 2: {
                int start;
                int end = ParcelReader.readHeader(src);
                int code = 0;
                OdometryConfig data = null;
                while (src.dataPosition() < end) {
                    start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            code = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            data = ParcelReader.readParcelable(src, start, OdometryConfig.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new SettingsResult(code, data);
            }
            case 3: {
                int end = ParcelReader.readHeader(src);
                Pose payload = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            payload = ParcelReader.readParcelable(src, start, Pose.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                ObjectParcel objectParcel = new ObjectParcel();
                objectParcel.payload = payload;
                return objectParcel;
            }
            case 4: {
                int end = ParcelReader.readHeader(src);
                Pose first = null;
                Anchor second = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            first = ParcelReader.readParcelable(src, start, Pose.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            second = ParcelReader.readParcelable(src, start, Anchor.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                PairParcel pairParcel = new PairParcel();
                pairParcel.first = first;
                pairParcel.second = second;
                return pairParcel;
            }
            case 5: {
                int end = ParcelReader.readHeader(src);
                Pose pose = null;
                int value = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            pose = ParcelReader.readParcelable(src, start, Pose.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            value = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                ObjectIntParcel objectIntParcel = new ObjectIntParcel();
                objectIntParcel.payload = pose;
                objectIntParcel.value = value;
                return objectIntParcel;
            }
            case 6: {
                int end = ParcelReader.readHeader(src);
                int first = 0;
                int second = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            first = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            second = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new IntPairParcel(first, second);
            }
            case 7: {
                int end = ParcelReader.readHeader(src);
                int first = 0;
                int second = 0;
                int third = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            first = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            second = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            third = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                IntTripleParcel intTripleParcel = new IntTripleParcel();
                intTripleParcel.first = first;
                intTripleParcel.second = second;
                intTripleParcel.third = third;
                return intTripleParcel;
            }
            case 8: {
                int end = ParcelReader.readHeader(src);
                int first = 0;
                int second = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            first = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            second = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                IntPairStateParcel intPairStateParcel = new IntPairStateParcel();
                intPairStateParcel.first = first;
                intPairStateParcel.second = second;
                return intPairStateParcel;
            }
            case 9: {
                int end = ParcelReader.readHeader(src);
                boolean isTracking = false;
                boolean isInitialized = false;
                boolean isLimited = false;
                boolean hasDepth = false;
                boolean hasLight = false;
                int featureCount = 0;
                int matchCount = 0;
                int[] featurePoints = null;
                int[] featureIds = null;
                int[] lowerBounds = null;
                int[] upperBounds = null;
                int[] indices = null;
                float scale = 0.0f;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            isTracking = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            isInitialized = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            isLimited = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u0004': {
                            featureCount = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0005': {
                            matchCount = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0006': {
                            featurePoints = ParcelReader.readIntArray(start, src);
                            continue;
                        }
                        case '\u0007': {
                            featureIds = ParcelReader.readIntArray(start, src);
                            continue;
                        }
                        case '\b': {
                            scale = ParcelReader.readFloatField(start, src);
                            continue;
                        }
                        case '\t': {
                            lowerBounds = ParcelReader.readIntArray(start, src);
                            continue;
                        }
                        case '\n': {
                            upperBounds = ParcelReader.readIntArray(start, src);
                            continue;
                        }
                        case '\u000b': {
                            indices = ParcelReader.readIntArray(start, src);
                            continue;
                        }
                        case '\f': {
                            hasDepth = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\r': {
                            hasLight = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                FrameDataParcel frameDataParcel = new FrameDataParcel();
                frameDataParcel.isTracking = isTracking;
                frameDataParcel.isInitialized = isInitialized;
                frameDataParcel.isLimited = isLimited;
                frameDataParcel.featureCount = featureCount;
                frameDataParcel.matchCount = matchCount;
                frameDataParcel.featurePoints = featurePoints;
                frameDataParcel.featureIds = featureIds;
                frameDataParcel.scale = scale;
                frameDataParcel.lowerBounds = lowerBounds;
                frameDataParcel.upperBounds = upperBounds;
                frameDataParcel.indices = indices;
                frameDataParcel.hasDepth = hasDepth;
                frameDataParcel.hasLight = hasLight;
                return frameDataParcel;
            }
            case 10: {
                int end = ParcelReader.readHeader(src);
                float weight = 0.0f;
                int value = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            value = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            weight = ParcelReader.readFloatField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                WeightedValue weightedValue = new WeightedValue();
                weightedValue.value = value;
                weightedValue.weight = weight;
                return weightedValue;
            }
            case 11: {
                int end = ParcelReader.readHeader(src);
                int type = 0;
                int count = 0;
                byte[] payloadA = null;
                byte[] payloadB = null;
                Pose pose = null;
                ComplexChannelParcel identifier = null;
                int mode = 0;
                Pose[] poses = null;
                int priority = 0;
                IntTripleParcel triple = null;
                int timeout = 0;
                int interval = 0;
                boolean enabled = false;
                IntPairStateParcel pairState = null;
                ClientIdentity client = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            type = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            count = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            payloadA = ParcelReader.readByteArray(start, src);
                            continue;
                        }
                        case '\u0004': {
                            identifier = ParcelReader.readParcelable(src, start, ComplexChannelParcel.CREATOR);
                            continue;
                        }
                        case '\u0005': {
                            mode = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0006': {
                            poses = (Pose[]) ParcelReader.readTypedArray(src, start, Pose.CREATOR);
                            continue;
                        }
                        case '\u0007': {
                            priority = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\b': {
                            payloadB = ParcelReader.readByteArray(start, src);
                            continue;
                        }
                        case '\t': {
                            pose = ParcelReader.readParcelable(src, start, Pose.CREATOR);
                            continue;
                        }
                        case '\n': {
                            triple = ParcelReader.readParcelable(src, start, IntTripleParcel.CREATOR);
                            continue;
                        }
                        case '\u000b': {
                            timeout = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\f': {
                            interval = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\r': {
                            enabled = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u000e': {
                            pairState = ParcelReader.readParcelable(src, start, IntPairStateParcel.CREATOR);
                            continue;
                        }
                        case '\u000f': {
                            client = ParcelReader.readParcelable(src, start, ClientIdentity.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                FullRequest fullRequest = new FullRequest();
                fullRequest.type = type;
                fullRequest.count = count;
                fullRequest.payloadA = payloadA;
                fullRequest.identifier = identifier;
                fullRequest.mode = mode;
                fullRequest.poses = poses;
                fullRequest.priority = priority;
                fullRequest.payloadB = payloadB;
                fullRequest.pose = pose;
                fullRequest.triple = triple;
                fullRequest.timeout = timeout;
                fullRequest.interval = interval;
                fullRequest.enabled = enabled;
                fullRequest.pairState = pairState;
                fullRequest.client = client;
                return fullRequest;
            }
            case 12: {
                int end = ParcelReader.readHeader(src);
                WeightedValue primary = null;
                WeightedValue secondary = null;
                WeightedValue tertiary = null;
                IntPairParcel pairHint = null;
                RangingParams rangingParams = null;
                long timestamp = 0L;
                int confidence = -128;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            primary = ParcelReader.readParcelable(src, start, WeightedValue.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            secondary = ParcelReader.readParcelable(src, start, WeightedValue.CREATOR);
                            continue;
                        }
                        case '\u0003': {
                            tertiary = ParcelReader.readParcelable(src, start, WeightedValue.CREATOR);
                            continue;
                        }
                        case '\u0004': {
                            timestamp = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0005': {
                            confidence = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0006': {
                            rangingParams = ParcelReader.readParcelable(src, start, RangingParams.CREATOR);
                            continue;
                        }
                        case '\u0007': {
                            pairHint = ParcelReader.readParcelable(src, start, IntPairParcel.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new Anchor(primary, secondary, tertiary, timestamp, confidence, rangingParams, pairHint);
            }
            case 13: {
                int end = ParcelReader.readHeader(src);
                int type = 0;
                byte[] address = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            address = ParcelReader.readByteArray(start, src);
                            continue;
                        }
                        case '\u0002': {
                            type = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                UwbAddressParcel uwbAddressParcel = new UwbAddressParcel();
                uwbAddressParcel.address = address;
                uwbAddressParcel.type = type;
                return uwbAddressParcel;
            }
            case 14: {
                int end = ParcelReader.readHeader(src);
                int channelNumber = 0;
                int preambleCode = 0;
                int sessionCode = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            channelNumber = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            preambleCode = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            sessionCode = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                ComplexChannelParcel complexChannelParcel = new ComplexChannelParcel();
                complexChannelParcel.channelNumber = channelNumber;
                complexChannelParcel.preambleCode = preambleCode;
                complexChannelParcel.sessionCode = sessionCode;
                return complexChannelParcel;
            }
            case 15: {
                int end = ParcelReader.readHeader(src);
                UwbAddressParcel address = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            address = ParcelReader.readParcelable(src, start, UwbAddressParcel.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                Pose pose = new Pose();
                pose.address = address;
                return pose;
            }
            case 16: {
                int end = ParcelReader.readHeader(src);
                int pollingRateHz = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            pollingRateHz = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new OdometryConfig(pollingRateHz);
            }
            case 17: {
                int end = ParcelReader.readHeader(src);
                FloatArrays data = null;
                long deadlineMs = 0L;
                int quality = 0;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            data = ParcelReader.readParcelable(src, start, FloatArrays.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            deadlineMs = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            quality = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new TimedRequest(data, deadlineMs, quality);
            }
            case 18: {
                int end = ParcelReader.readHeader(src);
                float[] first = null;
                float[] second = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            first = ParcelReader.readFloatArray(start, src);
                            continue;
                        }
                        case '\u0002': {
                            second = ParcelReader.readFloatArray(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new FloatArrays(first, second);
            }
            case 19: {
                int end = ParcelReader.readHeader(src);
                String id = null;
                String idToken = null;
                String displayName = null;
                String email = null;
                Uri photoUri = null;
                String familyName = null;
                String givenName = null;
                ArrayList scopes = null;
                String serverAuthCode = null;
                long expiration = 0L;
                String obfuscatedIdentifier = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0002': {
                            id = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\u0003': {
                            idToken = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\u0004': {
                            displayName = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\u0005': {
                            email = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\u0006': {
                            photoUri = ParcelReader.readParcelable(src, start, Uri.CREATOR);
                            continue;
                        }
                        case '\u0007': {
                            familyName = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\b': {
                            expiration = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\t': {
                            givenName = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\n': {
                            scopes = ParcelReader.readTypedList(src, start, Scope.CREATOR);
                            continue;
                        }
                        case '\u000b': {
                            serverAuthCode = ParcelReader.readString(start, src);
                            continue;
                        }
                        case '\f': {
                            obfuscatedIdentifier = ParcelReader.readString(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new GoogleSignInAccount(id, idToken, displayName, email, photoUri, familyName, expiration, givenName, scopes, serverAuthCode, obfuscatedIdentifier);
            }
            case 20: {
                src.getClass();
                int i = src.readInt();
                return new PendingIntentHolder((Intent)(src.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(src)), i);
            }
            case 21: {
                src.getClass();
                Parcelable readParcelable = src.readParcelable(IntentSender.class.getClassLoader());
                // Fails fast when the sender is missing.
                readParcelable.getClass();
                return new PendingSenderHolder((IntentSender)readParcelable, (Intent)src.readParcelable(Intent.class.getClassLoader()), src.readInt(), src.readInt());
            }
            case 22: {
                MessageFrame messageFrame = new MessageFrame(src);
                messageFrame.value = src.readInt();
                return messageFrame;
            }
            case 23: {
                int start;
                int end = ParcelReader.readHeader(src);
                long estimatedRemainingLifetimeMs = Long.MAX_VALUE;
                boolean decayOnUse = false;
                int callCount = 0;
                ModuleInfo moduleInfo = null;
                while (src.dataPosition() < end) {
                    start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            estimatedRemainingLifetimeMs = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            callCount = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            decayOnUse = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u0005': {
                            moduleInfo = ParcelReader.readParcelable(src, start, ModuleInfo.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new LocationRequestInfo(estimatedRemainingLifetimeMs, callCount, decayOnUse, moduleInfo);
            }
            case 24: {
                int end = ParcelReader.readHeader(src);
                int cellStatus = 1;
                int wifiStatus = 1;
                long elapsedRealtimeNs = 0L;
                int elapsedRealtimeUncertaintyNs = 1000;
                LocationAvailabilityEntry[] locationAvailabilityEntries = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            cellStatus = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            wifiStatus = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            elapsedRealtimeNs = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0004': {
                            elapsedRealtimeUncertaintyNs = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0005': {
                            locationAvailabilityEntries = (LocationAvailabilityEntry[]) ParcelReader.readTypedArray(src, start, LocationAvailabilityEntry.CREATOR);
                            continue;
                        }
                        case '\u0006': {
                            // Read and ignored.
                            ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new LocationAvailability(elapsedRealtimeUncertaintyNs, cellStatus, wifiStatus, elapsedRealtimeNs, locationAvailabilityEntries);
            }
            case 25: {
                int end = ParcelReader.readHeader(src);
                int priority = 102;
                long interval = 3600000L;
                long fastestInterval = 600000L;
                boolean explicitInterval = false;
                long maxWaitTime = Long.MAX_VALUE;
                int numUpdates = Integer.MAX_VALUE;
                float minDisplacement = 0.0f;
                long minRequiredUpdateInterval = 0L;
                boolean waitForAccurate = false;
                long maxUpdateDelay = Long.MAX_VALUE;
                int maxUpdates = 0;
                int quality = 0;
                long suspendTime = -1L;
                WorkSource workSource = new WorkSource();
                ModuleInfo moduleInfo = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            priority = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0002': {
                            interval = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            fastestInterval = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0005': {
                            maxWaitTime = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u0006': {
                            numUpdates = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u0007': {
                            minDisplacement = ParcelReader.readFloatField(start, src);
                            continue;
                        }
                        case '\b': {
                            minRequiredUpdateInterval = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\t': {
                            explicitInterval = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\n': {
                            maxUpdateDelay = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\u000b': {
                            suspendTime = ParcelReader.readLongField(start, src);
                            continue;
                        }
                        case '\f': {
                            maxUpdates = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\r': {
                            quality = ParcelReader.readIntField(start, src);
                            continue;
                        }
                        case '\u000f': {
                            waitForAccurate = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u0010': {
                            workSource = ParcelReader.readParcelable(src, start, WorkSource.CREATOR);
                            continue;
                        }
                        case '\u0011': {
                            moduleInfo = ParcelReader.readParcelable(src, start, ModuleInfo.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new LocationRequest(priority, interval, fastestInterval, minRequiredUpdateInterval, maxWaitTime, maxUpdateDelay, numUpdates, minDisplacement, explicitInterval, suspendTime, maxUpdates, quality, waitForAccurate, workSource, moduleInfo);
            }
            case 26: {
                int end = ParcelReader.readHeader(src);
                List locations = LocationResult.X;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            locations = ParcelReader.readTypedList(src, start, Location.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new LocationResult(locations);
            }
            case 27: {
                int start;
                int end = ParcelReader.readHeader(src);
                ArrayList locations = null;
                boolean hasOutstandingIntentRequests = false;
                boolean clearBatch = false;
                while (src.dataPosition() < end) {
                    start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            locations = ParcelReader.readTypedList(src, start, LocationRequest.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            hasOutstandingIntentRequests = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        case '\u0003': {
                            clearBatch = ParcelReader.readBooleanField(start, src);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new LocationBatch(locations, hasOutstandingIntentRequests, clearBatch);
            }
            default: {
                int end = ParcelReader.readHeader(src);
                Status status = null;
                ResultHolder result = null;
                while (src.dataPosition() < end) {
                    int start = src.readInt();
                    switch ((char) start) {
                        case '\u0001': {
                            status = ParcelReader.readParcelable(src, start, Status.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            result = ParcelReader.readParcelable(src, start, ResultHolder.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(start, src);
                        }
                    }
                }
                ParcelReader.finishHeader(end, src);
                return new StatusResult(status, result);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: {
                return new RangingParams[size];
            }
            case 1: {
                return new RangingScope[size];
            }
            case 2: {
                return new SettingsResult[size];
            }
            case 3: {
                return new ObjectParcel[size];
            }
            case 4: {
                return new PairParcel[size];
            }
            case 5: {
                return new ObjectIntParcel[size];
            }
            case 6: {
                return new IntPairParcel[size];
            }
            case 7: {
                return new IntTripleParcel[size];
            }
            case 8: {
                return new IntPairStateParcel[size];
            }
            case 9: {
                return new FrameDataParcel[size];
            }
            case 10: {
                return new WeightedValue[size];
            }
            case 11: {
                return new FullRequest[size];
            }
            case 12: {
                return new Anchor[size];
            }
            case 13: {
                return new UwbAddressParcel[size];
            }
            case 14: {
                return new ComplexChannelParcel[size];
            }
            case 15: {
                return new Pose[size];
            }
            case 16: {
                return new OdometryConfig[size];
            }
            case 17: {
                return new TimedRequest[size];
            }
            case 18: {
                return new FloatArrays[size];
            }
            case 19: {
                return new GoogleSignInAccount[size];
            }
            case 20: {
                return new PendingIntentHolder[size];
            }
            case 21: {
                return new PendingSenderHolder[size];
            }
            case 22: {
                return new MessageFrame[size];
            }
            case 23: {
                return new LocationRequestInfo[size];
            }
            case 24: {
                return new LocationAvailability[size];
            }
            case 25: {
                return new LocationRequest[size];
            }
            case 26: {
                return new LocationResult[size];
            }
            case 27: {
                return new LocationBatch[size];
            }
        }
        return new StatusResult[size];
    }
}
