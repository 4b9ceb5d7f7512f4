/*
 * Abstract input filter built with no underlying stream, whose subclasses must also provide an
 * Asn1Object.
 */
package asn1.oid;

import java.io.FilterInputStream;

public abstract class FilterStreamBase extends FilterInputStream {

    protected FilterStreamBase() {
        super(null);
    }

    public abstract Asn1Object asObject();
}
