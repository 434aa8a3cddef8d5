package unnamed;

/** The name the gateway form and the voice screen give the app's view model (NodeViewModel). */
public interface VoiceModeViewModel {
}
