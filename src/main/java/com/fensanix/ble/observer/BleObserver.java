package com.fensanix.ble.observer;

//缺少监听函数
public interface BleObserver {
}
