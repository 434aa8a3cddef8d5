/*
 * Field encoder for MetricsSnapshot: the shared instance writes window, logSourceMetrics,
 * globalMetrics and appNamespace into a FieldSink under four static keys built once at class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ErrorConsumer {
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

    static {
        // Each key carries a frozen Metric annotation map from a factory numbered 1 to 4, in the
        // same order encode writes the fields; instance is created before this block runs and does
        // not need the keys to exist.
        HashMap map = StringBuilders.annotationMap(Metric.class, new FieldEncoderFactory(1));
        windowKey = new FieldKey("window", StringBuilders.frozenCopy(map));
        HashMap map2 = StringBuilders.annotationMap(Metric.class, new FieldEncoderFactory(2));
        logSourceMetricsKey = new FieldKey("logSourceMetrics", StringBuilders.frozenCopy(map2));
        HashMap map3 = StringBuilders.annotationMap(Metric.class, new FieldEncoderFactory(3));
        globalMetricsKey = new FieldKey("globalMetrics", StringBuilders.frozenCopy(map3));
        HashMap map4 = StringBuilders.annotationMap(Metric.class, new FieldEncoderFactory(4));
        appNamespaceKey = new FieldKey("appNamespace", StringBuilders.frozenCopy(map4));
    }

    public static final FieldKey appNamespaceKey;
    public static final FieldKey globalMetricsKey;
    public static final FieldKey logSourceMetricsKey;
    public static final FieldKey windowKey;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so a wrong type throws ClassCastException.
        MetricsSnapshot clientMetrics = (MetricsSnapshot) obj;
        FieldSink objectEncoderContext = (FieldSink) obj2;
        objectEncoderContext.add(windowKey, clientMetrics.window);
        objectEncoderContext.add(logSourceMetricsKey, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(globalMetricsKey, clientMetrics.globalMetrics);
        objectEncoderContext.add(appNamespaceKey, clientMetrics.appNamespace);
    }
}
