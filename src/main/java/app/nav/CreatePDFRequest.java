package app.nav;

/**
 * A converted PDF to open: its file and password (CreatePDFFragment.createPdf).
 */
public final class CreatePDFRequest {
    public final String name;
    public final String password;

    public CreatePDFRequest(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
