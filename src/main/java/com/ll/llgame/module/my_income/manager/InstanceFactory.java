/*
 * invoke delegates to create, which calls the marker constructor of WithdrawManager.
 * WithdrawManager passes INSTANCE to LazyKt.lazy, so the manager is created on first access
 * instead of at class load.
 */
package com.ll.llgame.module.my_income.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy initializer that creates the WithdrawManager singleton. */
final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public final WithdrawManager create() {
      return new WithdrawManager(null);
    }

    @Override
    public Object invoke() {
      return this.create();
    }

    InstanceFactory() {
      // An arity of 0 matches Function0, which takes no arguments.
      super(0);
    }
  }
