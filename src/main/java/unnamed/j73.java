package unnamed;

/** The switch map over ua4: 1 marks the notification listener. */
public final class j73 {
    public static final int[] $SwitchMap$unnamed$se3 = new int[ua4.values().length];

    static {
        $SwitchMap$unnamed$se3[ua4.NotificationListener.ordinal()] = 1;
    }

    private j73() {
    }
}
