package com.ll.llgame.manager.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells screens that show installed games (my games) when a game package was installed, updated or
 * removed, so they can refresh the rows of that package.
 */
public final class ObserverManager {

    /** A screen told of package changes. */
    public interface Observer {
        /** type: what happened to the package (install, update, remove), as the sender tells it. */
        void onGamePackageChanged(String pkgName, int type);
    }

    private static final ObserverManager INSTANCE = new ObserverManager();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    private ObserverManager() {
    }

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** Passes a package change to every observer, in the order they were added. */
    public void notifyGamePackageChanged(String pkgName, int type) {
        for (Observer o : observers) {
            o.onGamePackageChanged(pkgName, type);
        }
    }
}
