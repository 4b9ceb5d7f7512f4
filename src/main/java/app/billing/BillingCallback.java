package app.billing;

/**
 * What {@link BillingHelper} reports to: the activity that owns it ({@link IapBaseActivity}).
 */
public interface BillingCallback {
}
