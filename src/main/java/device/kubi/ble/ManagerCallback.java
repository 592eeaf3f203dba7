/*
 * Receives KubiManager events: a finished scan with its devices, each device found, a failure
 * code, and status changes from old to new.
 */
package device.kubi.ble;

import java.util.ArrayList;

public interface ManagerCallback {

    void kubiScanComplete(KubiManager manager, ArrayList<KubiDevice> devices);

    void kubiDeviceFound(KubiManager manager, KubiDevice device);

    void kubiManagerFailed(KubiManager manager, int errorCode);

    void kubiManagerStatusChanged(KubiManager manager, int oldStatus, int newStatus);
}
