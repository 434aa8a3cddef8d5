package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

public final class TextToSpeechTask implements Runnable {
    public final int resultCode;
    public final int taskType;

    public TextToSpeechTask(int i, int i2) {
        this.taskType = i2;
        this.resultCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList = JarvisReader.speechQueue;
        int i = this.taskType;
        TextToSpeech textToSpeech = JarvisReader.tts;
        int i2 = this.resultCode;
        switch (i) {
            case 0:
                if (i2 != 0 || textToSpeech == null) {
                    arrayList.clear();
                    JarvisReader.tts = null;
                    JarvisReader.reportFailure("this phone has no working text-to-speech engine");
                    return;
                } else {
                    textToSpeech.setAudioAttributes(JarvisReader.speechAttributes);
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceListener());
                    JarvisReader.ttsReady = true;
                    // Run the requests queued while the engine was starting
                    Iterable pending = ListUtils.toList(arrayList);
                    arrayList.clear();
                    for (Callback callback : (Iterable<Callback>) pending) {
                        callback.call(textToSpeech);
                    }
                    return;
                }
            default:
                // Audio focus change: a transient loss pauses and remembers it, a full loss pauses, a regain resumes
                if (i2 != -3 && i2 != -2) {
                    if (i2 != -1) {
                        if (i2 == 1 && JarvisReader.wasStarted) {
                            JarvisReader.wasStarted = false;
                            JarvisReader.INSTANCE.resume();
                            return;
                        }
                        return;
                    }
                    JarvisReader.wasStarted = false;
                    if (JarvisReader.playing) {
                        JarvisReader.pause(false);
                        return;
                    }
                    return;
                }
                if (JarvisReader.playing) {
                    JarvisReader.pause(true);
                    JarvisReader.wasStarted = true;
                    return;
                }
                return;
        }
    }
}
