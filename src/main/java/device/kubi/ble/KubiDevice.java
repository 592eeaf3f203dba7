package device.kubi.ble;

/** A Kubi robot found over Bluetooth LE, as reported to a {@link ManagerCallback}. */
public class KubiDevice {
}
