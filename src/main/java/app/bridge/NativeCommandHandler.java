/*
 * Dispatches method calls from one platform channel to native Android services. The constructor's
 * kind picks the command group: permissions, a state read, diagnostics, device admin and tamper
 * records, command notifications, Bluetooth enabling, a bridge client, the keep-alive foreground
 * service, BLE advertising, alarm ringing, or motion arming. Every branch reads its collaborators
 * from the shared EngineHandle, so several handlers built over one handle see the same permission
 * helper, advertiser, ringtone and motion objects. Most branches reply at once. A permission
 * request, and the bridge enable, state and release calls, keep or pass on the reply so it can be
 * answered later.
 */
package app.bridge;

import app.keepalive.AutostartHelper;
import app.keepalive.ForegroundChecker;
import app.keepalive.Message;
import app.keepalive.ServiceStarter;

import app.channel.Reply;

import advertising.AdvertiserState;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Window;

import app.channel.CommandHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.antline.dinhvi.R;
import vn.antline.kien_tim.DeviceAdmin$Receiver;
import vn.antline.kien_tim.KeepAliveService;
import vn.antline.kien_tim.MainActivity;

/**
 * Handles calls of one platform channel; {@code kind} selects which group of commands this instance serves.
 */
public final class NativeCommandHandler implements CommandHandler {
    /**
     * Fixed at construction and switched on at every call, so one instance serves exactly one
     * group. Values 0 through 9 select the explicit branches. Every other value, negative ones
     * included, reaches the motion branch in default.
     */
    public final int kind;
    /**
     * Read afresh on each call rather than cached. Fields such as activity therefore reflect the
     * moment of the call and are null whenever no activity is attached then.
     */
    public final EngineHandle state;

    public NativeCommandHandler(EngineHandle engineHandle, int kind) {
        this.kind = kind;
        this.state = engineHandle;
    }

    /**
     * Routes first by kind and then by message.method, comparing method names exactly and
     * case-sensitively. An unrecognised name in any group gets notImplemented. Each branch returns
     * right after replying, so no other branch runs. A JSONException raised while reading stored
     * JSON in the diagnostics or tamper branches is not caught here and propagates out of handle
     * instead of becoming an error reply.
     */
    @Override
    public final void handle(Message message, Reply reply) throws JSONException {
        switch (this.kind) {
            // Permission groups. status returns every group's status from the helper. request
            // prompts the system only for permissions still missing from the named groups.
            case 0: {
                PermissionsHelper permissionsHelper = this.state.permissions;
                // Shared fallback for absent list arguments, both for the groups list and for a
                // group with no mapped permissions.
                Iterable emptyList = EmptyList.INSTANCE;
                String method = (String) message.method;
                if (method.equals("status")) {
                    reply.success(permissionsHelper.statuses());
                } else if (method.equals("request")) {
                    // A missing groups argument becomes an empty list. It then passes the checks
                    // below, finds nothing to ask, and replies with the current statuses.
                    Iterable groups = (List) message.argument("groups");
                    if (groups == null) {
                        groups = emptyList;
                    }
                    Context context = (Context) permissionsHelper.context;
                    Activity activity = (MainActivity) permissionsHelper.owner;
                    // A runtime permission dialog needs an activity, so without one the call fails
                    // at once with no_activity. Nothing is stored and nothing is prompted.
                    if (activity == null) {
                        reply.error("no_activity", "Mở app để cấp quyền", null);
                    } else if ((Reply) permissionsHelper.current != null) {
                        reply.error("busy", "Đang chờ trả lời một yêu cầu quyền khác", null);
                    } else if (groups.equals(CollectionsKt.listOf("battery"))) {
                        PowerManager powerManager = (PowerManager) context.getSystemService("power");
                        // The settings screen is opened only while the app is not yet exempt from
                        // battery optimisation. Either way the reply comes right away with the
                        // statuses, before the user has acted on the screen.
                        if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName()));
                            Object result;
                            try {
                                activity.startActivity(intent);
                                result = Unit.INSTANCE;
                            } catch (Throwable th) {
                                result = new Failure(th);
                            }
                            // If the per-app request screen can't be started, this falls back to
                            // the general optimisation list. A failure there is swallowed, because
                            // the reply still carries the current status.
                            if (result instanceof Failure) {
                                try {
                                    activity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        reply.success(permissionsHelper.statuses());
                    } else {
                        // A group is kept only when three things hold. It is not battery, its
                        // status reads denied, and it is not uwb with the uwb flag already stored
                        // in the permissions preferences. Once that flag is written below, uwb is
                        // skipped by every later request.
                        ArrayList deniedGroups = new ArrayList<>();
                        for (Object group : groups) {
                            String name = (String) group;
                            if (!Intrinsics.areEqual(name, "battery") && permissionsHelper.statusOf(name).equals("denied") && (!Intrinsics.areEqual(name, "uwb") || !context.getSharedPreferences("permissions", 0).getBoolean("uwb", false))) {
                                deniedGroups.add(group);
                            }
                        }
                        // Copied into a fresh list that the permission collection and the
                        // preference marking both walk, in the same order.
                        ArrayList groupsToAsk = new ArrayList<>(deniedGroups);
                        ArrayList missing = new ArrayList<>();
                        int groupCount = groupsToAsk.size();
                        int groupIndex = 0;
                        while (groupIndex < groupCount) {
                            Object group = groupsToAsk.get(groupIndex);
                            groupIndex++;
                            // attachment maps a group name to its permission names. A group with
                            // no entry contributes no permissions rather than failing.
                            Iterable groupPermissions = (List) ((MapBuilder) permissionsHelper.attachment).get((String) group);
                            if (groupPermissions == null) {
                                groupPermissions = emptyList;
                            }
                            ArrayList notGranted = new ArrayList<>();
                            for (Object permission : groupPermissions) {
                                // A permission whose check returns 0 (PERMISSION_GRANTED) is left
                                // out, so the dialog lists only what is still missing.
                                if (context.checkSelfPermission((String) permission) == 0) {
                                    continue;
                                }
                                notGranted.add(permission);
                            }
                            CollectionsKt.addAll(missing, notGranted);
                        }
                        // Groups can share permissions, so duplicates are removed before
                        // requesting. For example, two groups that both list one location
                        // permission produce a single entry.
                        List toRequest = CollectionsKt.toList(CollectionsKt.distinct(missing));
                        // A group can read as denied while each of its listed permissions is
                        // already granted. When nothing is left to ask, no dialog is shown and the
                        // statuses return immediately.
                        if (toRequest.isEmpty()) {
                            reply.success(permissionsHelper.statuses());
                        } else {
                            // Each group about to be prompted is marked true in the permissions
                            // preferences before the dialog opens. apply writes asynchronously. Of
                            // these marks, only uwb is read back, by the filter above.
                            SharedPreferences.Editor editor = context.getSharedPreferences("permissions", 0).edit();
                            int askedCount = groupsToAsk.size();
                            int askedIndex = 0;
                            while (askedIndex < askedCount) {
                                Object group = groupsToAsk.get(askedIndex);
                                askedIndex++;
                                editor.putBoolean((String) group, true);
                            }
                            editor.apply();
                            // The reply is parked in current instead of being answered. The dialog
                            // result comes back under request code 4207. Until something clears
                            // current, every later request is refused with busy.
                            permissionsHelper.current = reply;
                            activity.requestPermissions((String[]) toRequest.toArray(new String[0]), 4207);
                        }
                    }
                } else {
                    reply.notImplemented();
                }
                return;
            }
            // One read command, returning the engine's readState map. The same map is also
            // embedded under battery in the diagnostics snapshot.
            case 1: {
                EngineHandle engineHandle = this.state;
                String method = (String) message.method;
                if (method.equals("read")) {
                    reply.success(engineHandle.readState());
                } else {
                    reply.notImplemented();
                }
                return;
            }
            // Diagnostics. snapshot builds one flat map of build, power, location, network,
            // permission and service state, plus stored alarm times, push counters and the event
            // log. record appends a single event.
            case 2: {
                EngineHandle engineHandle = this.state;
                String method = (String) message.method;
                if (method.equals("snapshot")) {
                    EngineDiagnostics diagnostics = EngineDiagnostics.INSTANCE;
                    Context context = engineHandle.context;
                    LinkedHashMap permissions = engineHandle.permissions.statuses();
                    Map battery = engineHandle.readState();
                    MotionState motion = engineHandle.motion;
                    // A null sensor means the device has no sensor for motion triggering. armed
                    // and providers are reported as they currently stand on the shared motion
                    // state.
                    boolean hasSensor = motion.sensor != null;
                    Pair[] motionPairs = new Pair[3];
                    motionPairs[0] = new Pair("significant_sensor", hasSensor);
                    motionPairs[1] = new Pair("significant_armed", motion.armed);
                    motionPairs[2] = new Pair("distance_providers", motion.providers);
                    Map motionInfo = MapsKt.mapOf(motionPairs);
                    // Captured before any system service is queried. The value reflects whether an
                    // activity was attached when the call arrived.
                    boolean activityOpen = engineHandle.activity != null;
                    Context applicationContext = context.getApplicationContext();
                    PowerManager powerManager = (PowerManager) applicationContext.getSystemService("power");
                    LocationManager locationManager = (LocationManager) applicationContext.getSystemService("location");
                    NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
                    ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                    // With no active network, capabilities stay null and the snapshot reports
                    // network as null rather than an empty map.
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    NetworkCapabilities capabilities;
                    if (activeNetwork != null) {
                        capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    } else {
                        capabilities = null;
                    }
                    int sdk = Build.VERSION.SDK_INT;
                    // API 28 gates isBackgroundRestricted, getAppStandbyBucket and
                    // isLocationEnabled. Below that level these three are reported as null, not as
                    // false.
                    boolean atLeastP = sdk >= 28;
                    Pair packagePair = new Pair("package", applicationContext.getPackageName());
                    Pair sdkPair = new Pair("sdk", sdk);
                    Pair releasePair = new Pair("release", Build.VERSION.RELEASE);
                    Pair manufacturerPair = new Pair("manufacturer", Build.MANUFACTURER);
                    Pair modelPair = new Pair("model", Build.MODEL);
                    Pair processStartPair = new Pair("process_start_ms", EngineDiagnostics.processStartMs);
                    Pair uptimePair = new Pair("uptime_ms", SystemClock.elapsedRealtime());
                    Pair batteryUnrestrictedPair = new Pair("battery_unrestricted", powerManager.isIgnoringBatteryOptimizations(applicationContext.getPackageName()));
                    Pair powerSavePair = new Pair("power_save", powerManager.isPowerSaveMode());
                    Pair deviceIdlePair = new Pair("device_idle", powerManager.isDeviceIdleMode());
                    Pair screenOnPair = new Pair("screen_on", powerManager.isInteractive());
                    Boolean backgroundRestricted;
                    if (atLeastP) {
                        backgroundRestricted = ((ActivityManager) applicationContext.getSystemService("activity")).isBackgroundRestricted();
                    } else {
                        backgroundRestricted = null;
                    }
                    Pair backgroundRestrictedPair = new Pair("background_restricted", backgroundRestricted);
                    Integer standbyBucket;
                    if (atLeastP) {
                        standbyBucket = ((UsageStatsManager) applicationContext.getSystemService("usagestats")).getAppStandbyBucket();
                    } else {
                        standbyBucket = null;
                    }
                    Pair standbyBucketPair = new Pair("standby_bucket", standbyBucket);
                    boolean canScheduleExactAlarms;
                    // Before API 31 an app needs no special grant for exact alarms, so true is
                    // reported there.
                    if (sdk >= 31) {
                        canScheduleExactAlarms = ((AlarmManager) applicationContext.getSystemService("alarm")).canScheduleExactAlarms();
                    } else {
                        canScheduleExactAlarms = true;
                    }
                    Pair exactAlarmsPair = new Pair("exact_alarms", canScheduleExactAlarms);
                    Boolean locationEnabled = atLeastP ? Boolean.valueOf(locationManager.isLocationEnabled()) : null;
                    Pair locationEnabledPair = new Pair("location_enabled", locationEnabled);
                    // isProviderEnabled is wrapped because it can throw, for instance for a
                    // provider the device lacks. A throw becomes a Failure and is reported as
                    // null, so one provider can't abort the whole snapshot.
                    Object gpsResult;
                    try {
                        gpsResult = locationManager.isProviderEnabled("gps");
                    } catch (Throwable th) {
                        gpsResult = new Failure(th);
                    }
                    Pair gpsPair = new Pair("gps_provider", (Boolean) (gpsResult instanceof Failure ? null : gpsResult));
                    Object networkResult;
                    try {
                        networkResult = locationManager.isProviderEnabled("network");
                    } catch (Throwable th) {
                        networkResult = new Failure(th);
                    }
                    Pair networkProviderPair = new Pair("network_provider", (Boolean) (networkResult instanceof Failure ? null : networkResult));
                    Pair permissionsPair = new Pair("permissions", permissions);
                    Pair notificationsPair = new Pair("notifications_enabled", notificationManager.areNotificationsEnabled());
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) applicationContext.getSystemService("device_policy");
                    ComponentName adminComponent = new ComponentName(applicationContext, DeviceAdmin$Receiver.class);
                    // null when the admin receiver is not declared in the manifest
                    Boolean deviceAdmin;
                    // The outer lookup decides between null and a boolean. The inner repeat of the
                    // same lookup only guards isAdminActive: if that inner lookup fails, the value
                    // becomes false instead of null.
                    try {
                        applicationContext.getPackageManager().getReceiverInfo(adminComponent, 0);
                        boolean adminActive;
                        try {
                            applicationContext.getPackageManager().getReceiverInfo(adminComponent, 0);
                            adminActive = devicePolicyManager.isAdminActive(adminComponent);
                        } catch (PackageManager.NameNotFoundException e) {
                            adminActive = false;
                        }
                        deviceAdmin = adminActive;
                    } catch (PackageManager.NameNotFoundException e) {
                        deviceAdmin = null;
                    }
                    Pair deviceAdminPair = new Pair("device_admin", deviceAdmin);
                    Map network;
                    if (capabilities != null) {
                        // Capability 12 is NET_CAPABILITY_INTERNET and 16 is
                        // NET_CAPABILITY_VALIDATED. Transports are tested in the order Wi-Fi,
                        // cellular, ethernet, so a network carrying both Wi-Fi and cellular
                        // reports wifi.
                        Pair internetPair = new Pair("internet", capabilities.hasCapability(12));
                        Pair validatedPair = new Pair("validated", capabilities.hasCapability(16));
                        String transport = capabilities.hasTransport(1) ? "wifi"
                                : capabilities.hasTransport(0) ? "cellular"
                                : capabilities.hasTransport(3) ? "ethernet" : "other";
                        network = MapsKt.mapOf(internetPair, validatedPair, new Pair("transport", transport));
                    } else {
                        network = null;
                    }
                    Pair networkPair = new Pair("network", network);
                    // Uses the service's static instance, so service_running is true only while
                    // that field is non-null in this process.
                    Pair serviceRunningPair = new Pair("service_running", KeepAliveService.instance != null);
                    Pair activityOpenPair = new Pair("activity_open", activityOpen);
                    Pair autostartPair = new Pair("autostart", AutostartHelper.isAutostart(applicationContext));
                    Pair batteryPair = new Pair("battery", battery);
                    Pair motionPair = new Pair("motion", motionInfo);
                    // Collects the alarm entries from the diagnostics preferences. An entry counts
                    // only when its key starts with alarm_ and its value is a Long. An alarm_ key
                    // holding an int or a string is skipped.
                    Iterable diagnosticEntries = applicationContext.getApplicationContext()
                            .getSharedPreferences("diagnostics", 0).getAll().entrySet();
                    ArrayList alarmEntries = new ArrayList<>();
                    for (Object item : diagnosticEntries) {
                        Map.Entry entry = (Map.Entry) item;
                        Object key = entry.getKey();
                        if (StringsKt.startsWith((String) key, "alarm_", false) && entry.getValue() instanceof Long) {
                            alarmEntries.add(item);
                        }
                    }
                    // Initial capacity is derived from the entry count but never below 16.
                    // Capacity affects only allocation, not the contents.
                    int alarmCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(alarmEntries, 10));
                    Map alarms = new LinkedHashMap<>(alarmCapacity < 16 ? 16 : alarmCapacity);
                    int alarmCount = alarmEntries.size();
                    int alarmIndex = 0;
                    while (alarmIndex < alarmCount) {
                        Object item = alarmEntries.get(alarmIndex);
                        alarmIndex++;
                        Map.Entry entry = (Map.Entry) item;
                        Object key = entry.getKey();
                        // The prefix is stripped for the output key. A stored alarm_sync holding
                        // 12345 appears in the alarms map as sync with 12345.
                        String alarmName = StringsKt.removePrefix((String) key, "alarm_");
                        Object value = entry.getValue();
                        alarms.put(alarmName, (Long) value);
                    }
                    Pair alarmsPair = new Pair("alarms", alarms);
                    SharedPreferences diagnosticsPrefs = applicationContext.getApplicationContext()
                            .getSharedPreferences("diagnostics", 0);
                    // Iterates every known kind in pushKinds and reads push_ plus the kind as an
                    // int, defaulting to 0. The map therefore lists the full set of kinds even
                    // when some were never counted.
                    Iterable pushKinds = EngineDiagnostics.pushKinds;
                    int pushCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pushKinds, 10));
                    Map pushPriority = new LinkedHashMap<>(pushCapacity >= 16 ? pushCapacity : 16);
                    for (Object pushKind : pushKinds) {
                        pushPriority.put(pushKind, diagnosticsPrefs.getInt("push_" + (String) pushKind, 0));
                    }
                    Pair pushPriorityPair = new Pair("push_priority", pushPriority);
                    ArrayList events;
                    // The event log is read while holding the diagnostics singleton's lock. The
                    // read can't interleave with other code that synchronises on the same object.
                    synchronized (diagnostics) {
                        Object parsed;
                        try {
                            parsed = new JSONArray(applicationContext.getApplicationContext()
                                    .getSharedPreferences("diagnostics", 0).getString("events", "[]"));
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        JSONArray emptyArray = new JSONArray();
                        // Stored text that doesn't parse as a JSON array gives an empty events
                        // list. An element that isn't an object, or lacks t or e, throws
                        // JSONException out of handle instead.
                        JSONArray eventArray = (JSONArray) (parsed instanceof Failure ? emptyArray : parsed);
                        IntRange range = RangesKt.until(0, eventArray.length());
                        events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                        Iterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            Pair[] eventPairs = new Pair[2];
                            JSONObject jsonObject = eventArray.getJSONObject(((IntProgressionIterator) iterator).nextInt());
                            eventPairs[0] = new Pair("t", jsonObject.getLong("t"));
                            eventPairs[1] = new Pair("e", jsonObject.getString("e"));
                            events.add(MapsKt.mapOf(eventPairs));
                        }
                    }
                    Pair eventsPair = new Pair("events", events);
                    // Replies with a single map of 29 keys. permissions, battery, motion, alarms,
                    // push_priority and events are nested values, and network is nested or null.
                    reply.success(MapsKt.mapOf(packagePair, sdkPair, releasePair, manufacturerPair, modelPair,
                            processStartPair, uptimePair, batteryUnrestrictedPair, powerSavePair, deviceIdlePair,
                            screenOnPair, backgroundRestrictedPair, standbyBucketPair, exactAlarmsPair,
                            locationEnabledPair, gpsPair, networkProviderPair, permissionsPair, notificationsPair,
                            deviceAdminPair, networkPair, serviceRunningPair, activityOpenPair, autostartPair,
                            batteryPair, motionPair, alarmsPair, pushPriorityPair, eventsPair));
                } else if (method.equals("record")) {
                    // A missing event argument is recorded as an empty string rather than
                    // rejected. The reply is true whenever record returns normally.
                    String event = (String) message.argument("event");
                    EngineDiagnostics.record(engineHandle.context, event == null ? "" : event, 0L, 12);
                    reply.success(Boolean.TRUE);
                } else {
                    reply.notImplemented();
                }
                return;
            }
            // Device admin and tamper records. Tamper events live as a JSON array under events in
            // the tamper preferences. Admin state comes from the engine's AdminPolicy.
            case 3: {
                EngineHandle engineHandle = this.state;
                switch ((String) message.method) {
                    case "clearTamper": {
                        TamperRecorder tamperRecorder = TamperRecorder.INSTANCE;
                        Context context = engineHandle.context;
                        // This command takes its argument as a raw list, not as a named field.
                        // Non-string items are ignored, and an argument that isn't a list clears
                        // nothing.
                        Object arguments = message.arguments;
                        Iterable items;
                        if (arguments instanceof List) {
                            items = (List) arguments;
                        } else {
                            items = null;
                        }
                        Collection clearedEvents;
                        if (items != null) {
                            ArrayList names = new ArrayList<>();
                            clearedEvents = names;
                            for (Object item : items) {
                                if (item instanceof String) {
                                    names.add(item);
                                }
                            }
                        } else {
                            clearedEvents = EmptyList.INSTANCE;
                        }
                        // The read, filter and write run under the TamperRecorder lock, so the
                        // sequence isn't interleaved with other code holding that lock. For
                        // example, stored events a and b with argument [b] keep only a. Entries
                        // whose event names match nothing stay.
                        synchronized (tamperRecorder) {
                            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("tamper", 0);
                            JSONArray stored = new JSONArray(sharedPreferences.getString("events", "[]"));
                            JSONArray kept = new JSONArray();
                            int length = stored.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject jsonObject = stored.getJSONObject(index);
                                if (!clearedEvents.contains(jsonObject.optString("event"))) {
                                    kept.put(jsonObject);
                                }
                            }
                            sharedPreferences.edit().putString("events", kept.toString()).apply();
                        }
                        reply.success(null);
                        return;
                    }
                    case "status": {
                        // supported is computed independently of active. active short-circuits to
                        // false when admin is unsupported, without asking DevicePolicyManager.
                        Boolean supported = engineHandle.admin.isSupported();
                        AdminPolicy adminPolicy = engineHandle.admin;
                        boolean active = adminPolicy.isSupported() && ((DevicePolicyManager) adminPolicy.policyManager).isAdminActive((ComponentName) adminPolicy.component);
                        reply.success(MapsKt.mapOf(new Pair("supported", supported), new Pair("active", active)));
                        return;
                    }
                    case "tamper": {
                        TamperRecorder tamperRecorder = TamperRecorder.INSTANCE;
                        Context context = engineHandle.context;
                        ArrayList tamperEvents;
                        synchronized (tamperRecorder) {
                            JSONArray stored = new JSONArray(context.getApplicationContext()
                                    .getSharedPreferences("tamper", 0).getString("events", "[]"));
                            IntRange range = RangesKt.until(0, stored.length());
                            tamperEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                            Iterator iterator = range.iterator();
                            while (iterator.hasNext()) {
                                JSONObject jsonObject = stored.getJSONObject(((IntProgressionIterator) iterator).nextInt());
                                tamperEvents.add(MapsKt.mapOf(new Pair("event", jsonObject.optString("event")), new Pair("at_ms", jsonObject.optLong("at_ms"))));
                            }
                        }
                        reply.success(tamperEvents);
                        return;
                    }
                    case "lockNow": {
                        AdminPolicy adminPolicy = engineHandle.admin;
                        boolean locked = true;
                        // Locks only when admin is supported and active, and each successful lock
                        // is written to the diagnostics log. The reply says whether the lock call
                        // was made, not whether the screen actually locked.
                        if (adminPolicy.isSupported() && ((DevicePolicyManager) adminPolicy.policyManager).isAdminActive((ComponentName) adminPolicy.component)) {
                            ((DevicePolicyManager) adminPolicy.policyManager).lockNow();
                            EngineDiagnostics.record((Context) adminPolicy.context, "admin: khoá màn hình", 0L, 12);
                        } else {
                            locked = false;
                        }
                        reply.success(locked);
                        return;
                    }
                    case "request": {
                        AdminPolicy adminPolicy = engineHandle.admin;
                        Activity activity = engineHandle.activity;
                        boolean requested = true;
                        // The system add-admin screen needs an activity to launch from. true means
                        // the screen was started, not that the user granted admin.
                        if (activity != null) {
                            if (adminPolicy.isSupported()) {
                                activity.startActivity(new Intent("android.app.action.ADD_DEVICE_ADMIN").putExtra("android.app.extra.DEVICE_ADMIN", (ComponentName) adminPolicy.component).putExtra("android.app.extra.ADD_EXPLANATION", "Cho người tìm khoá màn hình máy này từ xa khi máy bị mất. Kiến Định Vị chỉ dùng quyền này để khoá màn hình."));
                            } else {
                                requested = false;
                            }
                        } else {
                            requested = false;
                        }
                        reply.success(requested);
                        return;
                    }
                    default:
                        break;
                }
                reply.notImplemented();
                return;
            }
            // Command notifications. show posts a tappable notice per command kind. takeTap hands
            // back the command stored for a tap. clear removes notices and their stored tap ids.
            case 4: {
                EngineHandle engineHandle = this.state;
                switch ((String) message.method) {
                    // The pending command is removed as it is read, so each tap's command is
                    // delivered once. A second call for the same kind returns null, as does a kind
                    // with nothing pending.
                    case "takeTap": {
                        CommandNotifier commandNotifier = CommandNotifier.INSTANCE;
                        String tapKind = (String) message.argument("kind");
                        if (tapKind == null) {
                            tapKind = "";
                        }
                        String command;
                        synchronized (commandNotifier) {
                            command = (String) CommandNotifier.pendingCommands.remove(tapKind);
                        }
                        reply.success(command);
                        return;
                    }
                    case "show": {
                        // id becomes the notification tag, so a repeated show with the same id
                        // replaces the earlier notice instead of adding another.
                        String id = (String) message.argument("id");
                        if (id == null) {
                            reply.error("args", "thiếu id", null);
                            return;
                        }
                        Context context = engineHandle.context;
                        String commandKind = (String) message.argument("kind");
                        if (commandKind == null) {
                            commandKind = "locate";
                        }
                        String command = (String) message.argument("command");
                        String reason = (String) message.argument("reason");
                        boolean shown = true;
                        // Only kinds present in commandCodes can be shown. An unknown kind replies
                        // false. The code becomes the PendingIntent request code, so different
                        // kinds keep separate pending intents.
                        Integer code = (Integer) ((Map) CommandNotifier.commandCodes).get(commandKind);
                        if (code != null) {
                            int requestCode = code;
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                            // Called on every show. Recreating an existing channel doesn't change
                            // the importance the user set. Importance 4 is IMPORTANCE_HIGH for a
                            // newly created channel.
                            notificationManager.createNotificationChannel(new NotificationChannel("commands", "Kiến Tìm tìm máy", 4));
                            if (notificationManager.areNotificationsEnabled()) {
                                NotificationChannel notificationChannel = notificationManager.getNotificationChannel("commands");
                                // A channel the user has turned off (importance 0,
                                // IMPORTANCE_NONE) makes the call reply false without posting.
                                if (notificationChannel == null || notificationChannel.getImportance() != 0) {
                                    String tapId = UUID.randomUUID().toString();
                                    // A fresh random tap id is stored under the kind, and the
                                    // command under kind.command. commit writes synchronously, so
                                    // both values are on disk before the notification can be
                                    // tapped.
                                    context.getApplicationContext().getSharedPreferences("command_notice", 0).edit().putString(commandKind, tapId).putString(commandKind.concat(".command"), command).commit();
                                    // 536870912 is FLAG_ACTIVITY_SINGLE_TOP. 201326592 combines
                                    // FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE, so a repeat show
                                    // for the same kind refreshes the extras of the existing
                                    // PendingIntent with the new tap id.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, new Intent(context, MainActivity.class).putExtra("command_tap", tapId).putExtra("command_tap_kind", commandKind).addFlags(536870912), 201326592);
                                    Pair content;
                                    // nearby commands get a Bluetooth hint chosen by reason:
                                    // bluetooth_permission gets one text and any other reason gets
                                    // the other. Every other kind uses the location texts.
                                    if (commandKind.equals("nearby")) {
                                        String hint = Intrinsics.areEqual(reason, "bluetooth_permission") ? "Chạm để cho phép Bluetooth." : "Chạm để bật Bluetooth.";
                                        content = new Pair("Kiến Tìm đang tìm máy này ở gần", hint);
                                    } else {
                                        content = new Pair("Kiến Tìm muốn biết máy này đang ở đâu", "Chạm để gửi vị trí.");
                                    }
                                    String title = (String) content.getFirst();
                                    String text = (String) content.getSecond();
                                    // Each command is posted under its id with numeric id 4, and a
                                    // second notification under the commands-summary tag is marked
                                    // as group summary. setGroupAlertBehavior(2) is
                                    // GROUP_ALERT_CHILDREN, so the summary itself stays silent.
                                    notificationManager.notify(id, 4, CommandNotifier.buildNotification(context, title, text, pendingIntent).build());
                                    notificationManager.notify("commands-summary", 4, CommandNotifier.buildNotification(context, title, text, pendingIntent).setGroupSummary(true).setGroupAlertBehavior(2).build());
                                } else {
                                    shown = false;
                                }
                            } else {
                                shown = false;
                            }
                        } else {
                            shown = false;
                        }
                        reply.success(shown);
                        return;
                    }
                    // Cancels every given tag with numeric id 4 before deciding about the summary.
                    // It then drops the stored tap id of every kind that prefixes a cleared id
                    // with a dash. For example, clearing locate-7 removes the locate entry.
                    case "clear": {
                        Context context = engineHandle.context;
                        Iterable ids = (List) message.argument("ids");
                        if (ids == null) {
                            ids = EmptyList.INSTANCE;
                        }
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        for (String notificationId : (Iterable<String>) ids) {
                            notificationManager.cancel(notificationId, 4);
                        }
                        CommandNotifier.cancelSummaryIfEmpty(notificationManager);
                        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("command_notice", 0).edit();
                        for (String notificationId : (Iterable<String>) ids) {
                            Iterable kinds = ((Map) CommandNotifier.commandCodes).keySet();
                            ArrayList matchingKinds = new ArrayList<>();
                            for (Object commandKind : kinds) {
                                if (StringsKt.startsWith(notificationId, (String) commandKind + "-", false)) {
                                    matchingKinds.add(commandKind);
                                }
                            }
                            int matchCount = matchingKinds.size();
                            int matchIndex = 0;
                            while (matchIndex < matchCount) {
                                Object commandKind = matchingKinds.get(matchIndex);
                                matchIndex++;
                                editor.remove((String) commandKind);
                            }
                        }
                        editor.apply();
                        reply.success(null);
                        return;
                    }
                    // Opens the settings page of the keep_alive channel. The activity is used when
                    // attached, otherwise the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK (268435456) is added. A missing screen or a
                    // SecurityException replies false.
                    case "channelSettings": {
                        Context context = engineHandle.context;
                        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", "keep_alive").addFlags(268435456);
                        boolean opened = true;
                        try {
                            Context activity = engineHandle.activity;
                            (activity != null ? activity : context).startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            opened = false;
                        }
                        reply.success(opened);
                        return;
                    }
                    default:
                        break;
                }
                reply.notImplemented();
                return;
            }
            // Bluetooth adapter controls. All three commands return a value rather than an error,
            // so callers must read false or a status string as the failure signal.
            case 5: {
                EngineHandle engineHandle = this.state;
                Context context = engineHandle.context;
                String method = (String) message.method;
                // The switch on hashCode only narrows the candidates. The equals check inside each
                // case guards against another string with the same hash, which breaks out to
                // notImplemented.
                switch (method.hashCode()) {
                    case -1298848381:
                        if (method.equals("enable")) {
                            boolean enabled = false;
                            int sdk = Build.VERSION.SDK_INT;
                            // The method only tries to switch Bluetooth on up to API 32. From 33
                            // it returns false without trying. On 31 and 32, BLUETOOTH_ADVERTISE
                            // and BLUETOOTH_CONNECT must both be granted first. State 12 is
                            // STATE_ON, so an adapter that is already on reports true without
                            // calling enable.
                            if (sdk <= 32) {
                                BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
                                BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                                if (adapter != null && (sdk < 31 || (context.checkSelfPermission("android.permission.BLUETOOTH_ADVERTISE") == 0 && context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0))) {
                                    try {
                                        if (adapter.getState() == 12 || adapter.enable()) {
                                            enabled = true;
                                        }
                                    } catch (SecurityException ignored) {
                                    }
                                }
                            }
                            reply.success(enabled);
                            return;
                        }
                        break;
                    case 137988397:
                        if (method.equals("bleStatus")) {
                            // null means ready to advertise, otherwise one reason string. Checks
                            // run in order: missing adapter or BLE feature, missing permission on
                            // API 31+, adapter off, and lack of multiple-advertisement support. A
                            // SecurityException during the checks counts as a permission problem.
                            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
                            BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                            Object status = null;
                            if (adapter != null && context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                                if (Build.VERSION.SDK_INT < 31 || (context.checkSelfPermission("android.permission.BLUETOOTH_ADVERTISE") == 0 && context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0)) {
                                    try {
                                        if (adapter.getState() != 12) {
                                            status = "bluetooth_off";
                                        } else if (!adapter.isMultipleAdvertisementSupported()) {
                                            status = "not_supported";
                                        }
                                    } catch (SecurityException e) {
                                        status = "bluetooth_permission";
                                    }
                                } else {
                                    status = "bluetooth_permission";
                                }
                            } else {
                                status = "not_supported";
                            }
                            reply.success(status);
                            return;
                        }
                        break;
                    case -729079755:
                        // Shows the system enable-Bluetooth dialog with request code 4208, only
                        // when an activity is attached, permissions allow it and the adapter is
                        // off. true means the dialog was launched, not that Bluetooth came on. An
                        // adapter that is already on gives false.
                        if (method.equals("askBluetooth")) {
                            boolean requested = false;
                            MainActivity mainActivity = engineHandle.activity;
                            if (mainActivity != null) {
                                BluetoothManager bluetoothManager = (BluetoothManager) mainActivity.getSystemService("bluetooth");
                                BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                                if (adapter != null && (Build.VERSION.SDK_INT < 31 || (mainActivity.checkSelfPermission("android.permission.BLUETOOTH_ADVERTISE") == 0 && mainActivity.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0))) {
                                    try {
                                        if (adapter.getState() != 12) {
                                            mainActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 4208);
                                            requested = true;
                                        }
                                    } catch (RuntimeException ignored) {
                                    }
                                }
                            }
                            reply.success(requested);
                            return;
                        }
                        break;
                }
                reply.notImplemented();
                return;
            }
            // Bridge commands. enable, state and release hand the reply to a StateCallback and
            // return without answering. The other commands answer at once.
            case 6: {
                EngineHandle engineHandle = this.state;
                Context context = engineHandle.context;
                switch ((String) message.method) {
                    case "enable": {
                        // Defaults are data true and location false when the arguments are absent.
                        // The same two values go both to the request and to the result handler.
                        Boolean dataArg = (Boolean) message.argument("data");
                        boolean useData = dataArg != null ? dataArg : true;
                        Boolean locationArg = (Boolean) message.argument("location");
                        boolean useLocation = locationArg != null ? locationArg : false;
                        StateCallback stateCallback = new StateCallback(engineHandle, reply, 1);
                        BridgeClient.send(context, 2, new EnableArgs(useData, useLocation), new ResultSink(11), new BridgeResultHandler(context, stateCallback, useData, useLocation));
                        return;
                    }
                    // Removes the notice posted by nudge, which always uses numeric id 4107.
                    // Replies true whether or not a notice was showing.
                    case "clearNudge": {
                        ((NotificationManager) context.getSystemService("notification")).cancel(4107);
                        reply.success(Boolean.TRUE);
                        return;
                    }
                    case "openSettings": {
                        // Launches an explicit activity of another package by class name. If that
                        // package or activity is absent, ActivityNotFoundException is swallowed
                        // and false is returned.
                        Intent intent = new Intent().setClassName("vn.antline.dinhvi.boost", "vn.antline.boost.MainActivity").addFlags(268435456);
                        boolean opened = false;
                        try {
                            Context activity = engineHandle.activity;
                            (activity != null ? activity : context).startActivity(intent);
                            opened = true;
                        } catch (ActivityNotFoundException ignored) {
                        }
                        reply.success(opened);
                        return;
                    }
                    case "nudge": {
                        // kind defaults to network and alert defaults to true. Only the exact kind
                        // location selects the location variant; any other kind gets the network
                        // texts.
                        String nudgeKind = (String) message.argument("kind");
                        if (nudgeKind == null) {
                            nudgeKind = "network";
                        }
                        Boolean alertArg = (Boolean) message.argument("alert");
                        boolean alert = alertArg != null ? alertArg : true;
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        // The reconnect channel is created only when missing. The check after it
                        // then sees either the new channel or the user's current settings.
                        if (notificationManager.getNotificationChannel("reconnect") == null) {
                            notificationManager.createNotificationChannel(new NotificationChannel("reconnect", "Mất mạng, tắt định vị", 4));
                        }
                        // With notifications off for the app, nothing is posted and false is
                        // returned.
                        if (!notificationManager.areNotificationsEnabled()) {
                            reply.success(Boolean.FALSE);
                            return;
                        }
                        NotificationChannel reconnectChannel = notificationManager.getNotificationChannel("reconnect");
                        // A channel set to importance 0 by the user also yields false, so the
                        // caller can tell the notice was not posted.
                        if (reconnectChannel != null && reconnectChannel.getImportance() == 0) {
                            reply.success(Boolean.FALSE);
                            return;
                        }
                        boolean locationOff = nudgeKind.equals("location");
                        // location opens the location source settings. Every other kind opens the
                        // internet connectivity panel on API 29+, or the wireless settings before
                        // that.
                        Intent settingsIntent = locationOff ? new Intent("android.settings.LOCATION_SOURCE_SETTINGS") : Build.VERSION.SDK_INT >= 29 ? new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY") : new Intent("android.settings.WIRELESS_SETTINGS");
                        settingsIntent.addFlags(268435456);
                        // Request code 4107 matches the notification id. The flags are the same
                        // update-current and immutable pair used for command notices.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 4107, settingsIntent, 201326592);
                        CharSequence appLabel = context.getApplicationInfo().loadLabel(context.getPackageManager());
                        String title = locationOff ? appLabel.toString() + ": định vị đang tắt" : appLabel.toString() + " chưa gửi được vị trí";
                        String text = locationOff ? "Bật định vị để người nhà thấy máy này." : "Máy đang tắt cả Wi-Fi lẫn dữ liệu. Bật mạng để người nhà thấy máy này.";
                        // The body tap and the single action share one PendingIntent. With alert
                        // false, setOnlyAlertOnce makes an update to an already showing nudge
                        // silent. setAutoCancel(false) keeps the notice after a tap, until
                        // clearNudge runs or the user dismisses it.
                        notificationManager.notify(4107, new Notification.Builder(context, "reconnect").setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).setSmallIcon(R.drawable.ic_stat_kien).setContentIntent(pendingIntent).addAction(new Notification.Action.Builder(null, locationOff ? "Bật định vị" : "Bật mạng", pendingIntent).build()).setOnlyAlertOnce(!alert).setAutoCancel(false).build());
                        reply.success(Boolean.TRUE);
                        return;
                    }
                    case "state": {
                        // When the bridge is unavailable, the callback gets null at once and
                        // answers the reply, instead of sending a request that could not complete.
                        StateCallback stateCallback = new StateCallback(reply, engineHandle);
                        if (!BridgeClient.isAvailable(context)) {
                            stateCallback.deliver(null);
                            return;
                        }
                        BridgeClient.send(context, 4, new ResultSink(9), new ResultSink(10), new ValueCallback(9, stateCallback));
                        return;
                    }
                    case "release": {
                        StateCallback stateCallback = new StateCallback(engineHandle, reply, 2);
                        BridgeClient.send(context, 3, new ResultSink(7), new ResultSink(8), new EventSender(3, context, stateCallback));
                        return;
                    }
                    default:
                        break;
                }
                reply.notImplemented();
                return;
            }
            // Keep-alive foreground service and window controls. Running state comes from the
            // service's static instance field.
            case 7: {
                EngineHandle engineHandle = this.state;
                String method = (String) message.method;
                switch (method.hashCode()) {
                    case -1700092180:
                        if (method.equals("serviceLocates")) {
                            boolean locates;
                            Service service = KeepAliveService.instance;
                            if (service == null) {
                                locates = false;
                            } else if (Build.VERSION.SDK_INT < 29) {
                                locates = true;
                            } else {
                                // 8 is FOREGROUND_SERVICE_TYPE_LOCATION. Before API 29 foreground
                                // types don't exist, so a running service counts as locating
                                // there.
                                locates = (service.getForegroundServiceType() & 8) != 0;
                            }
                            reply.success(locates);
                            return;
                        }
                        break;
                    case -1039690024:
                        if (method.equals("notice")) {
                            // sending is true only when the argument is exactly Boolean TRUE. null
                            // or any other value counts as false.
                            reply.success(ServiceStarter.start(engineHandle.context, Intrinsics.areEqual(message.argument("sending"), Boolean.TRUE)));
                            return;
                        }
                        break;
                    case -411607189:
                        if (method.equals("screenOn")) {
                            Activity activity = engineHandle.activity;
                            Window window = activity != null ? activity.getWindow() : null;
                            // 128 is FLAG_KEEP_SCREEN_ON. The reply reports whether a window was
                            // reachable, not the flag's earlier state. Without an activity the
                            // flag is left alone and false is returned.
                            if (Intrinsics.areEqual(message.argument("on"), Boolean.TRUE)) {
                                if (window != null) {
                                    window.addFlags(128);
                                }
                            } else if (window != null) {
                                window.clearFlags(128);
                            }
                            reply.success(window != null);
                            return;
                        }
                        break;
                    case 3540994:
                        if (method.equals("stop")) {
                            // Autostart is switched off before the service is stopped.
                            // Notification id 1 is then cancelled explicitly, after stopService.
                            AutostartHelper.setAutostart(engineHandle.context, false);
                            engineHandle.context.stopService(new Intent(engineHandle.context, KeepAliveService.class));
                            ((NotificationManager) engineHandle.context.getSystemService("notification")).cancel(1);
                            reply.success(Boolean.TRUE);
                            return;
                        }
                        break;
                    case 109757538:
                        if (method.equals("start")) {
                            // Boolean options default to false when absent. title, text and
                            // lostMessage pass through as given, including null.
                            String title = (String) message.argument("title");
                            String text = (String) message.argument("text");
                            Boolean wakeLockArg = (Boolean) message.argument("wakeLock");
                            boolean wakeLock = wakeLockArg != null ? wakeLockArg : false;
                            Boolean locationArg = (Boolean) message.argument("location");
                            boolean location = locationArg != null ? locationArg : false;
                            Boolean blockedArg = (Boolean) message.argument("blocked");
                            boolean blocked = blockedArg != null ? blockedArg : false;
                            Boolean lostArg = (Boolean) message.argument("lost");
                            boolean lost = lostArg != null ? lostArg : false;
                            String lostMessage = (String) message.argument("lostMessage");
                            KeepAliveService service = KeepAliveService.instance;
                            // A running service is reconfigured in place and no new start intent
                            // is sent. Its background argument is true when no activity is
                            // attached.
                            if (service != null) {
                                service.reconfigure(title, text, wakeLock, location, engineHandle.activity == null, blocked, lost, lostMessage, false);
                                AutostartHelper.setAutostart(engineHandle.context, true);
                                reply.success(Boolean.TRUE);
                                return;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            // On API 29+ the service needs at least one permitted foreground type.
                            // foregroundTypes returning 0 means none, so the start is refused with
                            // a permission error before anything is launched.
                            if (sdk >= 29 && ForegroundChecker.foregroundTypes(engineHandle.context, location, engineHandle.activity == null) == 0) {
                                reply.error("permission", "Chưa có quyền Bluetooth hay vị trí nên chưa giữ được chạy nền", null);
                                return;
                            }
                            MainActivity mainActivity = engineHandle.activity;
                            // On API 33+ with an attached activity, the notification permission is
                            // requested with request code 1. The start doesn't wait for the
                            // answer.
                            if (mainActivity != null && sdk >= 33 && mainActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                                mainActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                            }
                            Intent intent = new Intent(engineHandle.context, KeepAliveService.class).putExtra("title", title).putExtra("text", text)
                                    .putExtra("wakeLock", wakeLock).putExtra("location", location)
                                    .putExtra("blocked", blocked).putExtra("lost", lost)
                                    .putExtra("lostMessage", lostMessage).putExtra("background", engineHandle.activity == null);
                            // startForegroundService can throw, for example when a start from the
                            // background isn't allowed. The exception text goes back as
                            // start_failed, and autostart is set only after a successful call.
                            try {
                                engineHandle.context.startForegroundService(intent);
                                AutostartHelper.setAutostart(engineHandle.context, true);
                                reply.success(Boolean.TRUE);
                            } catch (Exception e) {
                                reply.error("start_failed", e.toString(), null);
                            }
                            return;
                        }
                        break;
                    case 789597813:
                        if (method.equals("privateRecents")) {
                            // The flag is stored on the handle even below API 33 or without an
                            // activity. The reply tells only whether the platform level supports
                            // hiding the recents screenshot.
                            boolean hideRecents = engineHandle.privateRecents = Intrinsics.areEqual(message.argument("on"), Boolean.TRUE);
                            int sdk = Build.VERSION.SDK_INT;
                            if (sdk >= 33) {
                                Activity activity = engineHandle.activity;
                                if (activity != null) {
                                    activity.setRecentsScreenshotEnabled(!hideRecents);
                                }
                            }
                            reply.success(sdk >= 33);
                            return;
                        }
                        break;
                }
                reply.notImplemented();
                return;
            }
            // BLE advertising. A non-null callback on the advertiser state means a set is running
            // or starting. advertisingSet is the live set used for data updates.
            case 8: {
                AdvertiserState advertiserState = this.state.advertiser;
                byte[] payloadArg = (byte[]) message.argument("payload");
                String method = (String) message.method;
                String missingPermission = "Thiếu quyền BLUETOOTH_ADVERTISE";
                String error;
                switch (method.hashCode()) {
                    case -838846263:
                        if (method.equals("update")) {
                            // A missing payload is sent as an empty byte array. Only the scan
                            // response data of the running set is replaced; the set keeps
                            // advertising.
                            byte[] payload = payloadArg == null ? new byte[0] : payloadArg;
                            AdvertisingSet advertisingSet = (AdvertisingSet) advertiserState.advertisingSet;
                            if (advertisingSet != null) {
                                // Permission is checked before touching the set. The error text is
                                // the same missing-permission message used by start and restart.
                                if (!advertiserState.canAdvertise()) {
                                    error = missingPermission;
                                } else {
                                    try {
                                        advertisingSet.setScanResponseData(advertiserState.buildData(payload));
                                        error = null;
                                    } catch (SecurityException e) {
                                        error = e.toString();
                                    }
                                }
                            } else {
                                error = "Set chưa chạy";
                            }
                            if (error == null) {
                                reply.success(Boolean.TRUE);
                            } else {
                                reply.error("advertiser", error, null);
                            }
                            return;
                        }
                        break;
                    case 109757538:
                        if (method.equals("start")) {
                            // The service argument must be a UUID string. A missing value becomes
                            // an empty string, and that or any malformed value makes
                            // ParcelUuid.fromString throw out of handle.
                            String serviceUuid = (String) message.argument("service");
                            if (serviceUuid == null) {
                                serviceUuid = "";
                            }
                            byte[] payload = payloadArg != null ? payloadArg : new byte[0];
                            if (!advertiserState.canAdvertise()) {
                                error = missingPermission;
                            } else if ((AdvertisingSetHandler) advertiserState.callback != null) {
                                error = "Đang quảng bá rồi";
                            } else {
                                advertiserState.serviceUuid = ParcelUuid.fromString(serviceUuid);
                                error = advertiserState.startAdvertising(payload);
                            }
                            if (error == null) {
                                reply.success(Boolean.TRUE);
                            } else {
                                reply.error("advertiser", error, null);
                            }
                            return;
                        }
                        break;
                    case 1097506319:
                        // Stores the new payload in pendingPayload and asks the platform to stop
                        // the current set. callback is left as it is, and this branch doesn't
                        // start a new set itself.
                        if (method.equals("restart")) {
                            byte[] payload = payloadArg == null ? new byte[0] : payloadArg;
                            AdvertisingSetHandler advertisingSetHandler = (AdvertisingSetHandler) advertiserState.callback;
                            if (advertisingSetHandler != null) {
                                if (!advertiserState.canAdvertise()) {
                                    error = missingPermission;
                                } else {
                                    advertiserState.pendingPayload = payload;
                                    try {
                                        BluetoothLeAdvertiser bluetoothLeAdvertiser = advertiserState.advertiser();
                                        if (bluetoothLeAdvertiser != null) {
                                            bluetoothLeAdvertiser.stopAdvertisingSet(advertisingSetHandler);
                                            error = null;
                                        } else {
                                            error = "Máy không có bộ quảng bá BLE";
                                        }
                                    } catch (SecurityException e) {
                                        error = e.toString();
                                    }
                                }
                            } else {
                                error = "Chưa quảng bá";
                            }
                            if (error == null) {
                                reply.success(Boolean.TRUE);
                            } else {
                                reply.error("advertiser", error, null);
                            }
                            return;
                        }
                        break;
                    case 3540994:
                        if (method.equals("stop")) {
                            // The fields are cleared before the platform stop, so the state reads
                            // as stopped even if stopping throws. The stopped event is sent only
                            // when something was running, but the reply is true either way.
                            AdvertisingSetHandler advertisingSetHandler = (AdvertisingSetHandler) advertiserState.callback;
                            if (advertisingSetHandler != null) {
                                advertiserState.pendingPayload = null;
                                advertiserState.callback = null;
                                advertiserState.advertisingSet = null;
                                try {
                                    if (advertiserState.canAdvertise()) {
                                        BluetoothLeAdvertiser bluetoothLeAdvertiser = advertiserState.advertiser();
                                        if (bluetoothLeAdvertiser != null) {
                                            bluetoothLeAdvertiser.stopAdvertisingSet(advertisingSetHandler);
                                        }
                                    }
                                } catch (SecurityException ignored) {
                                }
                                ((EventSender) advertiserState.events).send(Collections.singletonMap("type", "stopped"));
                            }
                            reply.success(Boolean.TRUE);
                            return;
                        }
                        break;
                }
                reply.notImplemented();
                return;
            }
            // Alarm ringing. start plays a ringtone for a bounded number of seconds and stop ends
            // it. Both go through release on the ringtone helper.
            case 9: {
                PermissionsHelper ringtones = this.state.ringtones;
                String method = (String) message.method;
                if (method.equals("start")) {
                    Integer secondsArg = (Integer) message.argument("seconds");
                    // Defaults to 30 seconds. The value later passes through Ranges.clamp with
                    // bounds 1 and 120 before being multiplied by 1000 for the delay.
                    int seconds = secondsArg != null ? secondsArg : 30;
                    // release runs before a new ringtone is chosen, so a second start first ends
                    // whatever the helper held.
                    ringtones.release();
                    Context context = (Context) ringtones.context;
                    boolean playing = false;
                    // Tries the alarm sound (type 4, TYPE_ALARM) first, then falls back to the
                    // default ringtone (type 1, TYPE_RINGTONE). When neither resolves, the reply
                    // is false.
                    Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, 4);
                    if (ringtoneUri == null) {
                        ringtoneUri = RingtoneManager.getDefaultUri(1);
                    }
                    if (ringtoneUri != null) {
                        Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
                        if (ringtone != null) {
                            // Usage 4 is USAGE_ALARM and content type 4 is
                            // CONTENT_TYPE_SONIFICATION, so playback goes through the alarm stream
                            // rather than the ringer.
                            ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(4).setContentType(4).build());
                            RingtoneSupport.prepare(ringtone);
                            ringtone.play();
                            // The ringtone is kept in current, and the helper's delayed runnable
                            // is posted on its handler. true means playback was started.
                            ringtones.current = ringtone;
                            ((Handler) ringtones.owner).postDelayed((Runnable) ringtones.attachment, RangesKt.coerceIn(seconds, 1, 120) * 1000L);
                            playing = true;
                        }
                    }
                    reply.success(playing);
                    return;
                }
                if (method.equals("stop")) {
                    ringtones.release();
                    reply.success(Boolean.TRUE);
                    return;
                }
                reply.notImplemented();
                return;
            }
            // Motion and distance tracking. arm registers a trigger sensor and location updates
            // around an anchor. disarm undoes them on the shared motion state.
            default: {
                MotionState motion = this.state.motion;
                String method = (String) message.method;
                if (method.equals("arm")) {
                    Double latitude = (Double) message.argument("lat");
                    Double longitude = (Double) message.argument("lon");
                    Number accuracyArg = (Number) message.argument("accuracy");
                    // accuracy defaults to 0 and radius to 150 when absent. Any numeric type is
                    // accepted and converted to float.
                    float accuracy = (accuracyArg == null ? Integer.valueOf(0) : accuracyArg).floatValue();
                    Number radiusArg = (Number) message.argument("radius");
                    float radius = (radiusArg == null ? Integer.valueOf(150) : radiusArg).floatValue();
                    Sensor sensor = motion.sensor;
                    // The trigger sensor is requested only when present and not yet armed. The
                    // request's boolean result becomes armed, so a refused request leaves armed
                    // false.
                    if (sensor != null && !motion.armed) {
                        motion.armed = motion.sensorManager.requestTriggerSensor(motion.triggerListener, sensor);
                    }
                    // The anchor and radius change only when both lat and lon are given. arm with
                    // neither only tries the sensor.
                    if (latitude != null && longitude != null) {
                        Location location = new Location("anchor");
                        location.setLatitude(latitude);
                        location.setLongitude(longitude);
                        location.setAccuracy(accuracy);
                        motion.anchor = location;
                        motion.radius = radius;
                        // Providers are registered only when none are active. Re-arming with a new
                        // anchor updates anchor and radius but keeps the existing registrations
                        // and their old distance threshold.
                        if (((List) motion.providers).isEmpty()) {
                            List candidates = CollectionsKt.createListBuilder();
                            candidates.add("passive");
                            // The network provider is added only when there is no trigger sensor.
                            // With a sensor, passive updates alone follow distance.
                            if (sensor == null) {
                                candidates.add("network");
                            }
                            List providerNames = CollectionsKt.build(candidates);
                            ArrayList startedProviders = new ArrayList<>();
                            ListIterator iterator = providerNames.listIterator(0);
                            while (true) {
                                ListIterator providerIterator = iterator;
                                if (!providerIterator.hasNext()) {
                                    break;
                                }
                                Object item = providerIterator.next();
                                String provider = (String) item;
                                try {
                                    // passive is always attempted, while other providers are
                                    // skipped when disabled. A RuntimeException while registering
                                    // skips only that provider, and it stays out of the started
                                    // list.
                                    if (!Intrinsics.areEqual(provider, "passive") && !motion.locationManager.isProviderEnabled(provider)) {
                                        continue;
                                    }
                                    // Passive uses interval 0 and network uses 60000 ms. The
                                    // minimum distance is half the radius, so the default radius
                                    // of 150 asks for updates every 75 m.
                                    long interval = Intrinsics.areEqual(provider, "passive") ? 0L : 60000L;
                                    LocationManager locationManager = motion.locationManager;
                                    Object value = motion.pendingIntent.getValue();
                                    locationManager.requestLocationUpdates(provider, interval, radius / 2, (PendingIntent) value);
                                } catch (RuntimeException e) {
                                    continue;
                                }
                                startedProviders.add(item);
                            }
                            // providers holds exactly the names whose registration succeeded. The
                            // log line is written only when at least one started.
                            motion.providers = startedProviders;
                            if (!startedProviders.isEmpty()) {
                                EngineDiagnostics.record(motion.context,
                                        "motion: theo dõi khoảng cách qua "
                                        .concat(CollectionsKt.joinToString((Iterable) motion.providers, ", ", "", "", -1, "...", null)), 0L, 12);
                            }
                        }
                    }
                    // Reports true when either mechanism is active. A sensor that armed counts
                    // even if no location provider could be started.
                    reply.success(motion.armed || !((Collection) motion.providers).isEmpty());
                } else if (method.equals("disarm")) {
                    // disarm replies null and never an error, whatever state the motion object was
                    // in.
                    motion.disarm();
                    reply.success(null);
                } else {
                    reply.notImplemented();
                }
                return;
            }
        }
    }
}
