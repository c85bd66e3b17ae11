/*
 * Implements MeasurementApi by handing each call to the wrapped MeasurementSdk as a task run on
 * its executor. Setters and exposure calls post a task and return at once. Getters pass a fresh
 * BundleResult into the task, then wait on it with a per-call timeout, from 50 ms up to 10000 ms,
 * and replace a null answer with a default. Only logEvent skips the executor and calls the
 * delegate directly.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import measurementapi.MeasurementApi;

import measurementsdk.BeginTask;
import measurementsdk.BundleResult;
import measurementsdk.BundleTask;
import measurementsdk.ClearTask;
import measurementsdk.EndTask;
import measurementsdk.LimitTask;
import measurementsdk.ListTask;
import measurementsdk.MeasurementSdk;
import measurementsdk.NameTask;
import measurementsdk.PropertiesTask;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Every method except logEvent posts its work to this object's executor; logEvent calls it
     * directly.
     */
    public final MeasurementSdk delegate;

    public AnalyticsBridge(MeasurementSdk delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void beginExposure(String name) {
        MeasurementSdk sdk = this.delegate;
        BeginTask task = new BeginTask(sdk, name, 0);
        // Fire-and-forget: the method returns as soon as the task is queued and reports no
        // outcome.
        sdk.executor.execute(task);
    }

    @Override
    public final long generateEventId() {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        BeginTask task = new BeginTask(sdk, result, 1);
        sdk.executor.execute(task);
        // The wait is bounded at 500 ms. Example of the fallback: with eventIdCounter at 4, the
        // counter becomes 5 and the result is a random long plus 5, so each fallback also advances
        // the counter.
        Long id = (Long) BundleResult.extract(result.waitForBundle(500L), Long.class);
        // Falls back to a locally generated id when the service does not answer in time.
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++sdk.eventIdCounter
                : id.longValue();
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        PropertiesTask task = new PropertiesTask(sdk, origin, name, includeInternal, result);
        sdk.executor.execute(task);
        // Waits up to 5000 ms; a null or empty bundle leads to the empty-map branch.
        Bundle bundle = result.waitForBundle(5000L);
        Map map;
        if (bundle != null && bundle.size() != 0) {
            HashMap<String, Object> properties = new HashMap<>(bundle.size());
            map = properties;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only Double, Long and String values are copied. A key holding any other type,
                // such as an Integer or a nested Bundle, is dropped from the result.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                properties.put(key, value);
            }
        } else {
            // The returned empty map is immutable, so callers must not try to add to it.
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final void endExposure(String name) {
        MeasurementSdk sdk = this.delegate;
        EndTask task = new EndTask(sdk, name, 0);
        sdk.executor.execute(task);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        LimitTask task = new LimitTask(sdk, origin, result);
        sdk.executor.execute(task);
        // Waits up to 10000 ms, the longest wait here. A null answer becomes 25.
        Integer limit = (Integer) BundleResult.extract(result.waitForBundle(10000L), Integer.class);
        return limit == null ? 25 : limit.intValue();
    }

    @Override
    public final String getInstanceId() {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        BundleTask task = new BundleTask(sdk, result, 1);
        sdk.executor.execute(task);
        // Waits only 50 ms, the shortest timeout in this class.
        return result.waitForString(50L);
    }

    @Override
    public final void setConditionalProperty(Bundle properties) {
        MeasurementSdk sdk = this.delegate;
        BundleTask task = new BundleTask(sdk, properties, 0);
        sdk.executor.execute(task);
    }

    @Override
    public final String getCurrentClass() {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        NameTask task = new NameTask(sdk, result, 1);
        sdk.executor.execute(task);
        return result.waitForString(500L);
    }

    @Override
    public final String getAppId() {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        EndTask task = new EndTask(sdk, result, 1);
        sdk.executor.execute(task);
        return result.waitForString(500L);
    }

    @Override
    public final void clearConditionalProperty(String origin, String name, Bundle params) {
        MeasurementSdk sdk = this.delegate;
        ClearTask task = new ClearTask(sdk, origin, name, params);
        sdk.executor.execute(task);
    }

    @Override
    public final String getCurrentName() {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        NameTask task = new NameTask(sdk, result, 0);
        sdk.executor.execute(task);
        return result.waitForString(500L);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // This call goes straight to the delegate rather than through a task built here.
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final List getConditionalProperties(String origin, String name) {
        MeasurementSdk sdk = this.delegate;
        BundleResult result = new BundleResult();
        ListTask task = new ListTask(sdk, origin, name, result);
        sdk.executor.execute(task);
        // An unchecked cast to a raw List; a null answer becomes an immutable empty list.
        List list = (List) BundleResult.extract(result.waitForBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }
}
