package device.kubi.ble;

/** Scans for and connects to Kubi robots; reports to a {@link ManagerCallback}. */
public class KubiManager {
}
