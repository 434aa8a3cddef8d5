package unnamed;

/** NotificationQuietHours.normalizeTime under the name the settings screen calls it by. */
public final class InputNormalizer {
    private InputNormalizer() {
    }

    public static String normalize(String text) {
        return NotificationQuietHours.normalizeTime(text);
    }
}
