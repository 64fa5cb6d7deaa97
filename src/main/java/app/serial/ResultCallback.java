package app.serial;

import core.Outcome;

/** Receives the outcome of an asynchronous host API call. */
public interface ResultCallback {
    void onResult(Outcome outcome);
}
