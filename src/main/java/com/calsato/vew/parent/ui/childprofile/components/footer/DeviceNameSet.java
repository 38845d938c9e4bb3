/*
 * Wraps a set of device names in a HashSet copy made at construction, so later edits to the
 * caller's set never show here.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import java.util.HashSet;
import java.util.Set;

public class DeviceNameSet
{
    private Set<String> deviceNames;

    DeviceNameSet(Set<String> deviceNames)
    {
        this.deviceNames = new HashSet<>(deviceNames);
    }

    public Set<String> getDeviceNames()
    {
        // Returns the internal copy itself, so changes made through this set do change the stored
        // names.
        return deviceNames;
    }
}
