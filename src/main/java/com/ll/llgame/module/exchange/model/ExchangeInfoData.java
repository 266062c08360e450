/*
 * Holds the income summary for the info page. The amount defaults to 0.0 and the explanation to an
 * empty string, and both setters return this for chaining.
 */
package com.ll.llgame.module.exchange.model;

/** The seller's income summary: the balance in yuan and how it is made up. */
public class ExchangeInfoData {
    private double amount;
    private String explanation = "";

    public double getAmount() {
        return amount;
    }

    public ExchangeInfoData setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public String getExplanation() {
        return explanation;
    }

    public ExchangeInfoData setExplanation(String explanation) {
        this.explanation = explanation;
        return this;
    }
}
