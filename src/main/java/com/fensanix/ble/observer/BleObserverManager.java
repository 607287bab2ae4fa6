/*
 * Holds one shared list of BleObserver instances, created lazily when getInstance first loads the
 * static holder class. register appends without checking for duplicates; unregister removes only
 * the first matching occurrence and ignores observers that are not listed.
 */
package com.fensanix.ble.observer;

import java.util.ArrayList;
import java.util.List;

//管理类
public class BleObserverManager {

    //创建一个list变量
    private List<BleObserver> observers = new ArrayList<>();

    //开始创建一个静态内部类
    private static class SingletonHolder {
        private static final BleObserverManager INSTANCE = new BleObserverManager();
    }

    //返回当前静态基类实例
    public static BleObserverManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //注册观察者
    public void register(BleObserver observer) {
        observers.add(observer);
    }

    //取消注册观察者
    public void unregister(BleObserver observer) {
        if (observers.indexOf(observer) >= 0) {
            observers.remove(observer);
        }
    }
}
