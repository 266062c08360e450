/*
 * Keeps one set of pay choices for the whole process through a single instance, whose PayState the
 * pay page reads and writes. Setters only change fields and nothing reaches the listener until
 * refresh is called, so callers change several choices and then refresh once. Only one listener is
 * held, and setListener replaces the previous one.
 */
package com.ll.llgame.module.exchange.model;

/**
 * The pay page's choices: whether the balance is deducted, whether a third party (Alipay 1 /
 * WeChat 2) pays the rest, and which. A refresh tells the page's listener.
 */
public final class PayManager {
    public static final PayManager instance = new PayManager();

    /** Hears a change of the choices. */
    public interface Listener {
        void onPayStateChanged(PayState state);
    }

    /**
     * Created once with the manager, so every caller of getPayState sees and changes the same
     * state; reset returns it to the starting choices.
     */
    private final PayState payState = new PayState();
    private Listener listener;

    private PayManager() {
    }

    public PayState getPayState() {
        return payState;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final class PayState {
        private boolean balanceSelected;
        private boolean thirdPartySelected;
        /**
         * -1 means no third-party type is chosen; canPay treats any value not above 0 the same
         * way.
         */
        private int payType = -1;

        public boolean isBalanceSelected() {
            return balanceSelected;
        }

        public void setBalanceSelected(boolean balanceSelected) {
            this.balanceSelected = balanceSelected;
        }

        public boolean isThirdPartySelected() {
            return thirdPartySelected;
        }

        public void setThirdPartySelected(boolean thirdPartySelected) {
            this.thirdPartySelected = thirdPartySelected;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        /** Some way to pay is chosen. */
        public boolean canPay() {
            // Example: balance off, third party on and payType -1 gives false; the same with
            // payType 2 gives true. Balance alone is enough whatever payType holds.
            return balanceSelected || (thirdPartySelected && payType > 0);
        }

        /**
         * Calls the enclosing manager's listener, so a listener set after a change hears nothing
         * until the next refresh; with no listener this does nothing.
         */
        public void refresh() {
            if (listener != null) {
                listener.onPayStateChanged(this);
            }
        }

        /**
         * Does not notify the listener; call refresh afterwards if the page must redraw.
         */
        public void reset() {
            balanceSelected = false;
            thirdPartySelected = false;
            payType = -1;
        }
    }
}
