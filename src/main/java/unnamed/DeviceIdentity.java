package unnamed;

/** This phone as the door knows it: the device token pairing stored, or null. */
public interface DeviceIdentity {
    String deviceId();
}
