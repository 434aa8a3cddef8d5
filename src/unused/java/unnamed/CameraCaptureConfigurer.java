/*
 * Fills a capture builder from a config in a fixed order. Values from an optional default capture
 * config are applied first, then a template value from the config, then an optional capture
 * callback, and finally the options gathered by walking the config. Later steps override or add to
 * earlier ones. The class keeps no state of its own, so the single INSTANCE can be reused.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CameraCaptureConfigurer {
    public static final CameraCaptureConfigurer INSTANCE = new CameraCaptureConfigurer();

    public void applyCaptureOptions(qz4 config, rn builder) {
        oa0 defaultCaptureConfig = (oa0) config.c(qz4.E, null);
        e93 options = e93.W;
        vp templateOption = oa0.f;
        HashSet hashSet = new HashSet();
        ey2 mutableOptions = ey2.f();
        ArrayList arrayList = new ArrayList();
        ni4 tagBundle = wy2.a();
        ArrayList arrayList2 = new ArrayList(hashSet);
        e93 optionsCopy = e93.d(mutableOptions);
        ArrayList arrayList3 = new ArrayList(arrayList);
        ni4 emptyTags = ni4.b;
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap tags = tagBundle.a;
        for (String key : (Set<String>) tags.keySet()) {
            arrayMap.put(key, tags.get(key));
        }
        ni4 tagsCopy = new ni4(arrayMap);
        // The template starts at -1 and takes the default config's value when one exists. The
        // config's own y20.W option can still override it, so -1 remains only when neither source
        // supplies a value.
        int templateType = -1;
        new oa0(arrayList2, optionsCopy, -1, arrayList3, tagsCopy);
        if (defaultCaptureConfig != null) {
            templateType = defaultCaptureConfig.c;
            builder.b(defaultCaptureConfig.d);
            // The options stay at e93.W unless a default capture config supplies its own.
            options = defaultCaptureConfig.b;
            ni4 configTags = defaultCaptureConfig.e;
            ((wy2) builder.Z).a.putAll((Map) configTags.a);
            Iterable surfaces = Collections.unmodifiableList(defaultCaptureConfig.a);
            // Every element of the default config's list is added to the builder's W set, so
            // duplicates are collapsed.
            for (dx0 surface : (Iterable<dx0>) surfaces) {
                ((HashSet) builder.W).add(surface);
            }
        }
        builder.X = ey2.s(options);
        new y20(config);
        Object template = config.c(y20.W, Integer.valueOf(templateType));
        builder.V = ((Number) template).intValue();
        // The capture callback is optional and is wrapped in u80 and added only when the config
        // holds one.
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config.c(y20.Z, null);
        if (captureCallback != null) {
            builder.c(new u80(captureCallback));
        }
        // The collector gathers whatever config.j visits, and the collected options are handed to
        // builder.d as the last step.
        dc0 collector = new dc0(0);
        config.j(new u30(1, collector, config));
        e93 collectedOptions = e93.d(collector.V);
        builder.d(new es3(collectedOptions));
    }
}
