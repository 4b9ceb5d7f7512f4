package dialogs;

/**
 * Told by ConfirmPasswordDialog when its cancel button closes it.
 */
public interface PasswordDialogTarget {
    void onPasswordCancelled();
}
