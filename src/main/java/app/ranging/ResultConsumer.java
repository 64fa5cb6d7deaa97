/*
 * Consumer that turns each TimedRequest it receives into a task request and sends it through the
 * reporter.
 */
package app.ranging;

import app.handlers.TaskRequest;
import app.plugin.PluginHandler;
import feature.ApiFeature;
import features.UwbFeatures;

import java.util.function.Consumer;

public final class ResultConsumer
        implements Consumer {

    public final UwbClient reporter;

    public ResultConsumer(UwbClient reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void accept(final Object result) {
        // The result must be a TimedRequest; any other type makes the cast throw.
        TimedRequest event = (TimedRequest) result;
        TaskRequest builder = TaskRequest.builder();
        // PluginHandler kind 15 carries the event. The request requires UwbFeatures.REQUIRED and
        // is tagged with method key 1443 before it is sent with argument 1.
        PluginHandler task = new PluginHandler(15, event);
        builder.call = task;
        ApiFeature[] requirements = new ApiFeature[1];
        ApiFeature req = UwbFeatures.REQUIRED;
        requirements[0] = req;
        builder.features = requirements;
        builder.methodKey = 1443;
        TaskRequest request = builder.build();
        reporter.send(1, request);
    }
}
