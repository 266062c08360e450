package com.ll.llgame.module.my_income.model;

/**
 * One income of the user's wallet, carried by GameModels.IncomeRecord. No caller reads a member
 * of it yet.
 */
public class IncomeInfo {
}
