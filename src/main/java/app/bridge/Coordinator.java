package app.bridge;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import app.channel.BinaryMessenger;
import app.channel.EventChannel;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.internal.ContextScope;
import position.FallbackPosition;
import position.InitPosition;
import position.PositionUpdate;
import session.State;
import start.StartResult;

/**
 * The position stream towards Dart. Sources push updates into {@link #positions}; each listen on
 * the event channel starts a new generation whose collector (a PositionEventSink) sends them on,
 * and a payload of an older generation is dropped. Runs on the main thread.
 */
public final class Coordinator implements EventChannel.StreamHandler {
  public static final String CHANNEL = "vn.antline.kien_tim/positions";

  public final Context context;
  public final MutableSharedFlow<PositionUpdate> positions =
      SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
  public final ContextScope scope;
  public State state;
  public int generation;

  public Coordinator(Context context, BinaryMessenger messenger) {
    this.context = context;
    Handler main = new Handler(Looper.getMainLooper());
    scope = new ContextScope(SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(main::post)));
    new EventChannel(messenger, CHANNEL).setStreamHandler(this);
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    StartResult result = start(events);
    if (!(result instanceof StartedState)) events.error(result.toString(), result.message, null);
  }

  @Override
  public void onCancel(Object arguments) {
    stop(false, null);
  }

  /** Starts a new generation unless Bluetooth or location permission is missing. */
  public StartResult start(EventChannel.EventSink events) {
    String bluetooth = Build.VERSION.SDK_INT >= 31 ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.BLUETOOTH;
    if (context.checkSelfPermission(bluetooth) != PackageManager.PERMISSION_GRANTED
        || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return NoTypes.INSTANCE;
    }
    try {
      if (state != null) state.job.cancel(null);
      State next = new State(++generation, events);
      state = next;
      next.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, completion) -> resumeFrom(this, completion));
      return StartedState.INSTANCE;
    } catch (RuntimeException e) {
      return new GenericError(String.valueOf(e.getMessage()));
    }
  }

  /** Ends the current generation; with fallback, Dart is first told to fall back, for the reason. */
  public void stop(boolean fallback, String reason) {
    // Undispatched: the generation to end is taken now, before a following listen replaces it.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
        (scope, completion) -> stopFrom(this, fallback, reason, completion));
  }

  /** Sends one payload to Dart if it comes from the current generation. */
  public static void emitPosition(Coordinator owner, int kind, Map<String, Object> payload) {
    State current = owner.state;
    if (current != null && current.generation == kind) current.events.success(payload);
  }

  /** Collects the position stream into a sink of the current generation, starting with init. */
  public static Object resumeFrom(Coordinator owner, Continuation<? super Unit> completion) {
    ResumeContinuation c;
    if (completion instanceof ResumeContinuation && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
      c = (ResumeContinuation) completion;
      c.label -= Integer.MIN_VALUE;
    } else {
      c = new ResumeContinuation(owner, (ContinuationImpl) completion);
    }
    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    switch (c.label) {
      case 0: {
        PositionEventSink sink = new PositionEventSink(owner, owner.generation);
        sink.emit(InitPosition.INSTANCE, c);
        c.label = 1;
        Object r = owner.positions.collect(sink, c);
        if (r == suspended) return suspended;
        break;
      }
      case 1:
        ResultKt.throwOnFailure(c.result);
        break;
      default:
        throw new IllegalStateException("call to 'resume' with 'await' or 'yield'");
    }
    return Unit.INSTANCE;
  }

  /** Cancels the current generation's collector and waits for it; with fallback, tells Dart first. */
  public static Object stopFrom(Coordinator owner, boolean fallback, String reason, Continuation<? super Unit> completion) {
    StopContinuation c;
    if (completion instanceof StopContinuation && (((StopContinuation) completion).label & Integer.MIN_VALUE) != 0) {
      c = (StopContinuation) completion;
      c.label -= Integer.MIN_VALUE;
    } else {
      c = new StopContinuation(owner, (ContinuationImpl) completion);
    }
    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    switch (c.label) {
      case 0: {
        State current = owner.state;
        if (current == null) return Unit.INSTANCE;
        if (fallback) new PositionEventSink(owner, current.generation).emit(new FallbackPosition(reason), c);
        c.state = current;
        c.label = 1;
        Object r = JobKt.cancelAndJoin(current.job, c);
        if (r == suspended) return suspended;
        break;
      }
      case 1:
        ResultKt.throwOnFailure(c.value);
        break;
      default:
        throw new IllegalStateException("call to 'resume' with 'await' or 'yield'");
    }
    if (owner.state == c.state) owner.state = null;
    return Unit.INSTANCE;
  }
}
