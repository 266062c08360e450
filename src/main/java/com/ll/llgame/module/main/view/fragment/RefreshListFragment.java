/*
 * Extends BaseListFragment with refresh, which calls n() and then v() on the list's adapter once
 * one is set.
 */
package com.ll.llgame.module.main.view.fragment;

public class RefreshListFragment extends BaseListFragment {

  public void refresh() {
    if (binding.recyclerView != null && binding.recyclerView.getAdapter() != null) {
      ((com.chad.library.a.a.c_2) binding.recyclerView.getAdapter()).n();
      ((com.chad.library.a.a.c_2) binding.recyclerView.getAdapter()).v();
    }
  }
}
