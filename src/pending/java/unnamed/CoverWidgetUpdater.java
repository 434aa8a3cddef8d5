package unnamed;

/**
 * The app member of the pending CoverWidgetUpdater that no job calls yet; refreshWidget is in
 * src/main.
 */
public abstract class CoverWidgetUpdater {
    /**
     * Returns the id between "agent:" and the next ':' or the end, trimmed. " agent:main:chat "
     * gives "main". Returns null for null input, a missing prefix, or a blank id.
     */
    public static final String parseAgentId(String sessionKey) {
        String trim = sessionKey != null ? StringUtils.trim(sessionKey).toString() : "";
        if (!IntParser.startsWith(trim, "agent:", false)) {
            return null;
        }

        String removePrefix = StringUtils.removePrefix(trim, "agent:");
        int i = StringUtils.indexOf(removePrefix, ':', 0, 6);
        if (i != -1) {
            removePrefix = removePrefix.substring(0, i);
        }

        String obj = StringUtils.trim(removePrefix).toString();
        if (obj.length() == 0) {
            return null;
        }
        return obj;
    }
}
