/*
 * Serialises characteristic writes and reads on one BluetoothGatt so each request starts only
 * after the previous one's callback. Writes and their payloads sit in two parallel queues, added
 * and removed together, and are tried before reads. Callbacks post processNext to the Handler.
 */
package device.kubi.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.os.Handler;

import java.util.LinkedList;
import java.util.Queue;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class GattOperationQueue extends BluetoothGattCallback {

    private Queue<BluetoothGattCharacteristic> writeQueue = new LinkedList<BluetoothGattCharacteristic>();
    private Queue<BluetoothGattCharacteristic> readQueue = new LinkedList<BluetoothGattCharacteristic>();
    private Queue<byte[]> dataQueue = new LinkedList<byte[]>();
    /**
     * True means no request is in flight and the next enqueueWrite must start processing; it
     * returns to true when both queues empty or a write cannot be issued.
     */
    private boolean busy = true;

    /**
     * Must be set before enqueueWrite; while null, writes are dropped without being queued.
     */
    public BluetoothGatt gatt = null;

    /**
     * The no-argument Handler binds to the looper of the creating thread.
     */
    protected Handler handler = new Handler();

    protected void enqueueWrite(BluetoothGattCharacteristic characteristic, byte[] data) {
        if (gatt != null) {
            writeQueue.add(characteristic);
            dataQueue.add(data);
            if (busy) {
                busy = false;
                processWrites();
            }
        }
    }

    private void processWrites() {

        if (gatt != null) {
            // The head is only peeked; it leaves the queues in onCharacteristicWrite on success,
            // so a failed status makes processNext resend it.
            BluetoothGattCharacteristic characteristic = writeQueue.peek();
            if (characteristic != null) {
                byte[] data = dataQueue.peek();
                characteristic.setValue(data);
                if (!gatt.writeCharacteristic(characteristic)) {
                    new StringBuilder("Unable to write to characteristic ").append(characteristic.getUuid().toString());
                    busy = true;
                }
            }
        }
    }

    private void processReads() {

        if (gatt != null) {
            BluetoothGattCharacteristic characteristic = readQueue.peek();
            if (characteristic != null) {
                if (!gatt.readCharacteristic(characteristic)) {
                    new StringBuilder("Unable to write to characteristic ").append(characteristic.getUuid().toString());
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        if (characteristic == readQueue.peek()) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Both runnables go to one Handler, so onReadResult polls the head before
                // processNext peeks.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onReadResult(readQueue.poll());
                    }
                });
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                processNext();
            }
        });
    }

    protected abstract void onReadResult(BluetoothGattCharacteristic characteristic);

    private void processNext() {
        if (writeQueue.size() > 0) {
            processWrites();
        } else if (readQueue.size() > 0) {
            processReads();
        } else {
            busy = true;
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        // Identity comparison: another characteristic object leaves the queues untouched, yet
        // processNext still runs.
        if (characteristic == writeQueue.peek()) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeQueue.poll();
                dataQueue.poll();
            }
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                processNext();
            }
        });
    }
}
