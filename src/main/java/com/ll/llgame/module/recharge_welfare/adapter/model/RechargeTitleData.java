/*
 * Holds a title and subtitle for one row, both null until their chained setters run. Like the
 * card, pay and tip models, its d(), e() and f() return false; its g() returns 6, a value none of
 * the others use.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

public class RechargeTitleData extends com.chad.library.a.a.c.c_2 {

  private String title;
  private String subtitle;

  public String getTitle() {
    return title;
  }

  public RechargeTitleData setTitle(String title) {
    this.title = title;
    return this;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public RechargeTitleData setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public boolean d() {
    return false;
  }

  @Override
  public boolean e() {
    return false;
  }

  @Override
  public boolean f() {
    return false;
  }

  @Override
  public int g() {
    return 6;
  }
}
