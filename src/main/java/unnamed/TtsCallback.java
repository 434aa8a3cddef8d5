/*
 * Serves three jobs for a SpeechBridge, picked by kind. Kind 0 passes a text straight to the
 * bridge's listener. Kind 1 posts the text to the bridge's handler inside a BridgeTask of kind 5.
 * Any other kind turns a list of Voice objects into a JSON event string and posts that in a
 * BridgeTask of kind 0.
 */
package unnamed;

import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class TtsCallback implements Callback {
    public final int kind;
    public final SpeechBridge bridge;

    public TtsCallback(SpeechBridge bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    /** Hands a text on as this callback does (the reader's state, kind 1). */
    public final void send(String text) {
        invoke(text);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SpeechBridge bridge = this.bridge;
        switch (this.kind) {
            case 0: {
                String text = (String) obj;
                TextListener listener = bridge.listener;
                // With no listener set, the text is dropped silently.
                if (listener != null) {
                    listener.onText(text);
                }
                return unit;
            }
            case 1: {
                String text = (String) obj;
                // The text is posted rather than handled here, so it runs later through the
                // bridge's handler.
                bridge.handler.post(new BridgeTask(bridge, text, 5));
                return unit;
            }
            default: {
                Iterable iterable = (List) obj;
                ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
                // Each Voice becomes one object with name, BCP 47 locale tag, quality, network and
                // installed.
                for (Voice voice : (Iterable<Voice>) iterable) {
                    JsonEntry[] entries = new JsonEntry[5];
                    entries[0] = new JsonEntry("name", JsonBuilder.ofString(voice.getName()));
                    entries[1] = new JsonEntry("locale", JsonBuilder.ofString(voice.getLocale().toLanguageTag()));
                    entries[2] = new JsonEntry("quality", JsonBuilder.ofNumber(voice.getQuality()));
                    entries[3] = new JsonEntry("network", JsonBuilder.ofBoolean(voice.isNetworkConnectionRequired()));
                    // installed is false only when the voice's feature set contains
                    // "notInstalled".
                    entries[4] = new JsonEntry("installed", JsonBuilder.ofBoolean(!voice.getFeatures().contains("notInstalled")));
                    Map map = MapFactory.of(entries);
                    arrayList.add(new JsonObject(map));
                }
                JsonArray voices = new JsonArray(arrayList);
                JsonEntry[] entries = new JsonEntry[2];
                // The event object has ev set to "voices" and list holding one object per voice,
                // in the input order.
                entries[0] = new JsonEntry("ev", JsonBuilder.ofString("voices"));
                entries[1] = new JsonEntry("list", voices);
                Map map = MapFactory.of(entries);
                String string = new JsonObject(map).toString();
                bridge.handler.post(new BridgeTask(bridge, string, 0));
                return unit;
            }
        }
    }
}
