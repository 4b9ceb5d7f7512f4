package pdf.view;

/**
 * The role PdfViewHolder plays for its PDF view (no member is called).
 */
public interface ClickHandler {
}
