package dialogs;

/**
 * Told by ConfirmPasswordDialog when the password typed matches the PDF's (PreviewPdfFragment, OptionActionHandler).
 */
public interface PasswordAcceptedCallback {
    void onPasswordAccepted();
}
