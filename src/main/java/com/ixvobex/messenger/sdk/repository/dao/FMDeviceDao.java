/*
 * Storage contract for devices: single and bulk adds, deleting one device by id or all of them,
 * all devices as LiveData, a page selected by limit and offset, and a total count. In
 * DefaultImpls, the bulk body calls dao.addDeviceWithRelations for each element in list order, and
 * the single body calls dao.addDevice. An empty list adds nothing.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FMDeviceDao {

    void addDevice(@NotNull FMDevice device);

    void addDeviceWithRelations(@NotNull FMDevice device);

    void addDevicesWithRelations(@NotNull List<FMDevice> devices);

    void deleteDevice(@NotNull String deviceId);

    void deleteDevices();

    @NotNull
    LiveData<List<FMDevice>> getFMDevices();

    @NotNull
    List<FMDevice> getFMDevicesByPage(int limit, int offset);

    int getTotalDevicesCount();

    final class DefaultImpls {
        public static void addDeviceWithRelations(FMDeviceDao dao, @NotNull FMDevice device) {
            dao.addDevice(device);
        }

        public static void addDevicesWithRelations(FMDeviceDao dao, @NotNull List<FMDevice> devices) {
            for (FMDevice device : devices) {
                dao.addDeviceWithRelations(device);
            }
        }
    }
}
