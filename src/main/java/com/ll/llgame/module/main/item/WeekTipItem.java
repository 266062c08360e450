package com.ll.llgame.module.main.item;

/** The weekly tip at the top of the 精选 page within seven days of the last update (a countdown row). */
public class WeekTipItem extends FeaturedCountdownData {
}
