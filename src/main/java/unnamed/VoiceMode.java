package unnamed;

/**
 * How the node uses the microphone: off, a manual mic, or the talk-mode loop.
 */
public enum VoiceMode {
    Off, ManualMic, TalkMode
}
