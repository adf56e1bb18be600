// Stand-in for the BluetoothLE extension and the devices in range, since a real BLE link can't be had.
// Devices in range: the system property ble.devices, comma-separated "address name" entries.
// A connected device "receives" each write as a log line under tag BluetoothLE.
package edu.mit.appinventor.ble;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.List;

public class BluetoothLE implements Component
{
  private final Form form;
  private final List<String> found = new ArrayList<>();
  private boolean scanning;
  private String connected;

  public BluetoothLE(Form form)
  {
    this.form = form;
  }

  private static List<String> inRange()
  {
    List<String> devices = new ArrayList<>();
    for (String device : System.getProperty("ble.devices", "").split(","))
      if (!device.isBlank())
        devices.add(device.trim());
    return devices;
  }

  public void StartScanning()
  {
    scanning = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      for (String device : inRange())
        if (scanning && !found.contains(device))
        {
          found.add(device);
          EventDispatcher.dispatchEvent(form, this, "DeviceFound");
        }
    });
  }

  public void StopScanning()
  {
    scanning = false;
  }

  public List<String> DeviceList()
  {
    return new ArrayList<>(found);
  }

  public void ConnectWithAddress(String address)
  {
    for (String device : inRange())
      if (device.split(" ")[0].equals(address))
      {
        connected = address;
        EventDispatcher.dispatchEvent(form, this, "Connected");
        return;
      }
  }

  public boolean IsDeviceConnected()
  {
    return connected != null;
  }

  public void Disconnect()
  {
    if (connected == null)
      return;
    connected = null;
    EventDispatcher.dispatchEvent(form, this, "Disconnected");
  }

  public void WriteStrings(String serviceUuid, String characteristicUuid, boolean utf16, Object value)
  {
    if (connected != null)
      Log.i("BluetoothLE", connected + " " + characteristicUuid + " " + value);
  }
}
