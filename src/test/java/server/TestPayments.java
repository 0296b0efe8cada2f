package server;

/** The tests' one switch of the billing stand-in: a test that needs a paid order sets paid and resets it after. */
public final class TestPayments {
    private TestPayments() {
    }

    /** Makes later orders count as paid (true) or unpaid again (false, as the server always answers otherwise). */
    public static void setPaid(boolean value) {
        Billing.paid = value;
    }
}
