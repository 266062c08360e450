/*
 * Keeps a list of withdraw observers and passes each notified amount to every observer, in the
 * order they were added. The shared instance comes from Companion.getInstance, which reads the
 * Lazy built from InstanceFactory. There is no way to remove an observer, and adding the same one
 * twice makes it receive each notification twice.
 */
package com.ll.llgame.module.my_income.manager;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithdrawManager {
  private ArrayList<WithdrawObserver> withdrawObservers = new ArrayList<>();

  private WithdrawManager() {
  }

  public WithdrawManager(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public void addObserver(WithdrawObserver withdrawObserver) {
    withdrawObservers.add(withdrawObserver);
  }

  public void notifyWithdraw(int canWithdrawCent) {
    for (WithdrawObserver withdrawObserver : withdrawObservers) {
      // Adding an observer from inside onWithdraw changes the list during this loop, and the
      // ArrayList iterator then throws ConcurrentModificationException.
      withdrawObserver.onWithdraw(canWithdrawCent);
    }
  }

  public interface WithdrawObserver {
    ObserverCompanion EMPTY = ObserverCompanion.INSTANCE;

    void onWithdraw(int canWithdrawCent);

    final class ObserverCompanion {
      static final ObserverCompanion INSTANCE;

      private ObserverCompanion() {
      }

      static {
        ObserverCompanion f = new ObserverCompanion();
        INSTANCE = f;
      }
    }
  }

  public static final WithdrawManager.Companion Companion = new WithdrawManager.Companion(null);
  /**
   * LazyKt.lazy with a single function uses synchronized mode, so the factory runs at most once
   * even if several threads reach getInstance first.
   */
  private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

  public static final Lazy getLazy() {
    return instanceLazy;
  }

  public static final class Companion {
    public final WithdrawManager getInstance() {
      return (WithdrawManager) getLazy().getValue();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
