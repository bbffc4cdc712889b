/* Stand-in for the TTLock Bluetooth lock SDK 3.x ExtendedBluetoothDevice (com.ttlock.bl.sdk.api; not served by any
 * registry): written from this project's callers. One scan hit of a lock: its name, MAC and whether it was in
 * setting mode (ready to be initialised) at that moment. A new object per hit; identity equality. */
package com.ttlock.bl.sdk.api;

public class ExtendedBluetoothDevice {

    private final String name;
    private final String address;
    private final boolean settingMode;

    ExtendedBluetoothDevice(String name, String address, boolean settingMode) {
        this.name = name;
        this.address = address;
        this.settingMode = settingMode;
    }

    public String getName() {
        return name;
    }

    /** The lock's MAC. */
    public String getAddress() {
        return address;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    @Override
    public String toString() {
        return "ExtendedBluetoothDevice{name='" + name + "', address='" + address + "', settingMode=" + settingMode + "}";
    }
}
